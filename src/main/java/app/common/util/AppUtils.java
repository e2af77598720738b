/*
 * Static helpers that share no state: reading a manifest meta-data value as a string, the launcher
 * icon id, a fallback store page built from the package name, hiding the soft keyboard, and
 * half-up decimal rounding and formatting through BigDecimal.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small app-wide helpers: manifest meta-data, keyboard, number formatting.
 */
public class AppUtils {

    /** The value of a manifest application meta-data entry, or null. */
    public static String getMetaData(Context context, String key) {
        // Any meta-data type comes back as text through String.valueOf. An unknown package, a
        // missing meta-data bundle, a null key and an absent entry all give null.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || key == null) {
                return null;
            }
            Object value = info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's launcher icon resource. */
    public static int getLogoResId(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** App store page of this package, used when the backend gives no download address. */
    public static String getDefaultDownloadUrl(Context context) {
        return "https://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName();
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view is null or the input service is unavailable.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same behaviour as hideKeyboard.
     */
    public static void hideSoftKeyboard(View view, Activity activity) {
        hideKeyboard(view, activity);
    }

    /** Rounds half up to the given number of decimals. */
    public static double round(double value, int scale) {
        // BigDecimal.valueOf starts from the double's shortest decimal string. So round(2.675, 2)
        // gives 2.68, not the 2.67 that the exact binary value would round to.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** Formats with exactly the given number of decimals, rounding half up. */
    public static String formatNumber(double value, int scale) {
        // toPlainString keeps trailing zeros and never uses exponent form. formatNumber(1.5, 2)
        // gives "1.50", and formatNumber(1e7, 0) gives "10000000".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
