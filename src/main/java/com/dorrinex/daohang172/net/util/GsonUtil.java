/*
 * Wraps one shared Gson instance for parsing; parse errors are printed and turned into null
 * instead of being thrown.
 */
package com.dorrinex.daohang172.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one is reused for every call.
     */
    private static final Gson GSON = new Gson();

    /** Null for null or malformed JSON. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
