/*
 * Events a splash ad reports to its screen while it loads, counts down and ends.
 */
package app.module.base.support;

/**
 * Callbacks of a splash ad load.
 */
public interface SplashAdListener {
    void onAdFail(String msg);

    void onAdLoaded();

    void onAdCountdown(long millisUntilFinished);

    void onAdDismiss();

    void onAdClick();
}
