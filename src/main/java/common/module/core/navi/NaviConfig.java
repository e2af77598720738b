package common.module.core.navi;

import android.os.Environment;

/**
 * Settings for the navigation SDK.
 */
public class NaviConfig {
    /** Root folder where the navigation SDK keeps its data. */
    public static String sdcardRootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
