// Stand-in for the ad SDK behind BaseActivity.adControl (splash and banner ads); there is no ad network here, so every load reports "no ad".
package com.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.module.base.support.SplashAdListener;

public class AdControl {
    public static final String NO_AD = "no ad";
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The SDK is bound to the hosting activity. */
    public AdControl(Activity activity) {
    }

    /** Loads a splash ad into container; the listener hears onAdFail("no ad") on the main thread. */
    public void loadSplashAd(Activity activity, View container, View skipView, SplashAdListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onAdFail(NO_AD));
        }
    }

    /** Banner/feed loads: no ad, so the container is left empty. */
    public void showAd(View container, Activity activity) {
    }

    public void showBannerAd(View container, Activity activity) {
    }

    public void showBanner(View container, Activity activity) {
    }

    public void bindAdView(View container, Activity activity) {
    }

    public void loadBannerAd(View container, Activity activity) {
    }

    /** Drops pending callbacks. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
