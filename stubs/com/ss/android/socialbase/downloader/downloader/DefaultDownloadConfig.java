// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DefaultDownloadConfig.
package com.ss.android.socialbase.downloader.downloader;

/** Download settings (none that anything here reads). */
public class DefaultDownloadConfig {
}
