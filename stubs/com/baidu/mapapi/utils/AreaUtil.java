// Stands in for the Baidu map SDK class com.baidu.mapapi.utils.AreaUtil.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Spherical polygon area.
 */
public class AreaUtil {
    /** Area in square metres of the closed polygon through the points; 0 for fewer than three. */
    public static double calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0;
        double sum = 0;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            LatLng p1 = points.get(i), p2 = points.get((i + 1) % n);
            sum += Math.toRadians(p2.longitude - p1.longitude)
                    * (2 + Math.sin(Math.toRadians(p1.latitude)) + Math.sin(Math.toRadians(p2.latitude)));
        }
        return Math.abs(sum * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS / 2);
    }
}
