/*
 * Thin Toast wrappers: each call makes and shows a new toast at once, short unless a duration is
 * given. showResId takes a string resource instead of text.
 */
package app.map.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts; duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public class ToastUtils2 {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showResId(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
