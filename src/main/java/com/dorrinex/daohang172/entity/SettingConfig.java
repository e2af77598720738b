/*
 * Static accessors that read and write map settings through SharePreferenceUtils under fixed keys.
 * Each getter supplies a default used when nothing is stored. Nothing is cached here, so every
 * getter returns the current stored value and a setter takes effect on the very next read.
 */
package com.dorrinex.daohang172.entity;

import com.dorrinex.daohang172.net.util.SharePreferenceUtils;

/**
 * Map settings kept in preferences: map type tag (0 normal, 2 satellite), the 3D/overlook style
 * tag (1 on, 0 off) and the traffic, rotate, overlook and zoom-gesture switches.
 */
public class SettingConfig {

    /**
     * These strings are the stored names. Renaming one silently resets users' saved choice to the
     * getter's default.
     */
    private static final String KEY_MAP_TAG = "setting_map_tag";
    private static final String KEY_MAP_TAG_OVERLOOK = "setting_map_tag_overlook";
    private static final String KEY_TRAFFIC = "setting_traffic";
    private static final String KEY_ROTATE = "setting_rotate";
    private static final String KEY_OVERLOOK = "setting_overlook";
    private static final String KEY_ZOOM_GESTURES = "setting_zoom_gestures";

    public static int getMapTag() {
        // The cast unboxes whatever the store returns. The key must hold an int, as setMapTag
        // writes, or the cast throws ClassCastException.
        return (int) SharePreferenceUtils.get(KEY_MAP_TAG, 0);
    }

    public static void setMapTag(int tag) {
        SharePreferenceUtils.put(KEY_MAP_TAG, tag);
    }

    public static int getMapTagOverLook() {
        return (int) SharePreferenceUtils.get(KEY_MAP_TAG_OVERLOOK, 0);
    }

    public static void setMapTagOverLook(int tag) {
        SharePreferenceUtils.put(KEY_MAP_TAG_OVERLOOK, tag);
    }

    public static boolean isTrafficEnable() {
        // Traffic defaults to off, while rotate, overlook and zoom gestures all default to on.
        return (boolean) SharePreferenceUtils.get(KEY_TRAFFIC, false);
    }

    public static void setTrafficEnable(boolean enable) {
        SharePreferenceUtils.put(KEY_TRAFFIC, enable);
    }

    public static boolean isRotateEnable() {
        return (boolean) SharePreferenceUtils.get(KEY_ROTATE, true);
    }

    public static void setRotateEnable(boolean enable) {
        SharePreferenceUtils.put(KEY_ROTATE, enable);
    }

    public static boolean isOverlookEnable() {
        return (boolean) SharePreferenceUtils.get(KEY_OVERLOOK, true);
    }

    public static void setOverlookEnable(boolean enable) {
        SharePreferenceUtils.put(KEY_OVERLOOK, enable);
    }

    public static boolean isZoomGesturesEnabled() {
        return (boolean) SharePreferenceUtils.get(KEY_ZOOM_GESTURES, true);
    }

    public static void setZoomGesturesEnabled(boolean enable) {
        SharePreferenceUtils.put(KEY_ZOOM_GESTURES, enable);
    }
}
