/*
 * Thin facade over NetworkHelper.fetch, so callers depend on a single GET method for JSON text.
 */
package com.dorrinex.daohang172.net.util;

import java.io.IOException;

import lib.net.core.util.NetworkHelper;

public class HttpUtil {

    /**
     * GETs the URL (through the JVM's proxy settings, if any) and returns the body as UTF-8 text.
     * A non-2xx answer throws IOException.
     */
    public static String getJson(String url) throws IOException {
        return NetworkHelper.fetch(url);
    }
}
