// Stands in for the Baidu map SDK class com.baidu.mapapi.utils.DistanceUtil.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Haversine distance.
 */
public class DistanceUtil {
    static final double EARTH_RADIUS = 6378137.0;

    /** Great-circle distance in metres; -1 when a point is missing, as the SDK does. */
    public static double getDistance(LatLng a, LatLng b) {
        if (a == null || b == null) return -1;
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
