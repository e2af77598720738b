// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloaderBuilder.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** Set-up for {@link Downloader#init}: an application context. */
public class DownloaderBuilder {
    final Context context;

    public DownloaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Downloader build() {
        return new Downloader(this);
    }
}
