// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloaderBuilder.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** Set-up for {@link Downloader#init}: an application context and a download config. */
public class DownloaderBuilder {
    final Context context;
    DefaultDownloadConfig config = new DefaultDownloadConfig();

    public DownloaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DownloaderBuilder config(DefaultDownloadConfig config) {
        this.config = config;
        return this;
    }

    public Downloader build() {
        return new Downloader(this);
    }
}
