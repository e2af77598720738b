// Stands in for the Baidu map SDK class com.baidu.mapapi.SDKInitializer.
package com.baidu.mapapi;

import android.content.Context;

/**
 * No engine to start; remembers initialisation.
 */
public class SDKInitializer {
    private static boolean initialized;

    public static void setApiKey(String key) {
    }

    /**
     * The choice is ignored here, while the SDK refuses to initialise before privacy is agreed.
     */
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) { initialized = true; }

    /** Coordinates are always BD09LL here. */
    public static void setCoordType(CoordType type) {
    }

    /** Whether initialize was called (test-facing; not part of the SDK). */
    public static boolean isInitialized() { return initialized; }
}
