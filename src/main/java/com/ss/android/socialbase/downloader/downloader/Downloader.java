/*
 * Keeps one shared Downloader and passes setup to DownloadManagerHelper: getInstance builds it
 * from a Context, while init and initOrCover build it from a builder or, once it exists,
 * reconfigure the helper.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class Downloader extends DownloaderBase {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed object.
     */
    private volatile static Downloader instance;

    private Downloader(){
        super();
    }

    static {
        // Runs at class load, so a default config is in place before any caller gets the class.
        DownloadManagerHelper.init(new DefaultDownloadConfig());
        instance = null;
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    DownloadManagerHelper.init(context);
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public static synchronized void init(DownloaderBuilder builder) {
        initOrCover(builder,false);
    }

    public static synchronized void initOrCover(DownloaderBuilder builder,boolean cover) {
        if (builder == null){
            return;
        }
        if (instance == null) {
            instance = builder.build();
        }else {
            if (!DownloadManagerHelper.isInited()) {
                DownloadManagerHelper.init(builder);
            }else if (cover){
                DownloadManagerHelper.cover(builder);
            }
        }
    }

    /**
     * Configures the helper but does not replace the shared instance.
     */
    public Downloader(DownloaderBuilder builder) {
        DownloadManagerHelper.init(builder);
    }
}
