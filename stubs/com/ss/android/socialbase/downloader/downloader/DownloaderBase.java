// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloaderBase, the base class of Downloader.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

/** Gives a Downloader access to the shared download set-up. */
public abstract class DownloaderBase {

    public Context getContext() {
        return DownloadManagerHelper.getContext();
    }
}
