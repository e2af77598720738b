// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloadManagerHelper: the shared download set-up.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** Holds the context and config; initialised once a context (directly or by a builder) is given. */
public class DownloadManagerHelper {
    private static Context context;
    private static DefaultDownloadConfig config = new DefaultDownloadConfig();

    /** Default config, before any context is known. */
    public static synchronized void init(DefaultDownloadConfig defaults) {
        if (defaults != null) {
            config = defaults;
        }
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
        config = builder.config;
    }

    public static synchronized boolean isInited() {
        return context != null;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized DefaultDownloadConfig getConfig() {
        return config;
    }
}
