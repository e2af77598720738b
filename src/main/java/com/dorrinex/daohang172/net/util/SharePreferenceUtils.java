/*
 * Typed wrapper over one private SharedPreferences file: put picks the editor method from the
 * value's runtime type, and get picks the reader from the default's type. A key must be written
 * and read with the same type, since the platform's getters fail when the stored type differs,
 * such as an Integer read with a String default.
 */
package com.dorrinex.daohang172.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Key/value settings in the app's preferences file. get returns a value of the default's type
 * (String, Integer, Boolean, Float or Long), so callers cast it to that type.
 */
public class SharePreferenceUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs() {
        // Looks the file up through the app context on each call, so no Context has to be passed
        // in.
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings and any other object type are stored as their toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while a get right after still sees the new value
        // from memory.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any default not matched above is read as a String, so it must be a String or null.
        return sp.getString(key, (String) defaultValue);
    }
}
