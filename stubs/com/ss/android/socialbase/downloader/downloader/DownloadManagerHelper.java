// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloadManagerHelper: the shared download set-up.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** Holds the context; initialised once a context (directly or by a builder) is given. */
public class DownloadManagerHelper {
    private static Context context;

    /** Default config, before any context is known (no download here reads a setting). */
    public static synchronized void init(DefaultDownloadConfig defaults) {
    }

    public static synchronized void init(Context ctx) {
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static synchronized void init(DownloaderBuilder builder) {
        if (context == null) {
            cover(builder);
        }
    }

    /** Replaces the set-up with the builder's. */
    public static synchronized void cover(DownloaderBuilder builder) {
        context = builder.context;
    }

    public static synchronized boolean isInited() {
        return context != null;
    }
}
