// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DownloaderBase, the base class of Downloader.
package com.ss.android.socialbase.downloader.downloader;

/** The base class Downloader extends; Downloader itself sets up DownloadManagerHelper. */
public abstract class DownloaderBase {
}
