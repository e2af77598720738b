// Stand-in for the downloader SDK (com.ss.android.socialbase.downloader) DefaultDownloadConfig.
package com.ss.android.socialbase.downloader.downloader;

/** Download settings used until a builder supplies others. */
public class DefaultDownloadConfig {
    public int maxThreads = 3;
    public int retryCount = 3;
    public String saveDir;
}
