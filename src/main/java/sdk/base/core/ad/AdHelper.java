/*
 * Static switches read by callers. The four ad queries all return adEnabled, the three VIP queries
 * return vipRequired and the three first-use queries return firstUsePass, so changing one public
 * field flips its whole group.
 */
package sdk.base.core.ad;

import android.content.Context;

/**
 * The app's ad and feature switches. Without a remote ad configuration every switch keeps the
 * setting of a free, ad-supported build: ad slots are shown (the ad SDK reports "no ad"), paid
 * features stay behind the VIP checks and no trial or first-use pass is handed out.
 */
public class AdHelper {

    /** Server-side ad settings; {@code url} is a suggestion URL template (keyword, city). */
    public static class AdConfig {
        public String url;
    }

    /** Null until a configuration is supplied, so callers use their built-in defaults. */
    public static AdConfig adConfig;
    /** Whether ad slots are shown. */
    public static boolean adEnabled = true;
    /** Whether the paid features are gated behind VIP (no free use). */
    public static boolean vipRequired = true;
    /** Whether a one-time first-use pass is offered for gated features. */
    public static boolean firstUsePass = false;

    /** Nothing to set up without a remote ad configuration. */
    public static void init(Context context) {
    }

    /**
     * Takes no action; the name and application arguments are not used.
     */
    public static void init(Context context, String name, Object application) {
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static boolean isAdVisible() {
        return adEnabled;
    }

    public static boolean isBottomBarEnabled() {
        return adEnabled;
    }

    public static boolean isFeatureViewShown() {
        return adEnabled;
    }

    /** Copyright text supplied with the ad configuration; none without one. */
    public static String getAdCopyright(Context context) {
        return null;
    }

    /** Callers read this, isVipMember and isNavigationLimited as "the feature needs VIP". */
    public static boolean isVipUser() {
        // With vipRequired at its default of true, every gated feature reports that it needs VIP.
        return vipRequired;
    }

    public static boolean isVipMember() {
        return vipRequired;
    }

    public static boolean isNavigationLimited() {
        return vipRequired;
    }

    public static boolean isFirstNavigationVip() {
        // False by default, so no first navigation or trial is handed out unless the field is set.
        return firstUsePass;
    }

    public static boolean isTrialAvailable() {
        return firstUsePass;
    }

    public static boolean isFirstNavigationFree() {
        return firstUsePass;
    }
}
