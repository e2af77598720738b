/*
 * Turns dp into the nearest whole pixel count; 10 dp at density 2.75 gives 28.
 */
package app.util;

import android.content.res.Resources;

/**
 * dp to px conversion with the system display density.
 */
public class DisplayUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
