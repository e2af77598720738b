// Stands in for the Baidu map SDK class com.baidu.mapapi.utils.CoordinateConverter.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * WGS84/GCJ02 -> BD09LL.
 */
public class CoordinateConverter {
    public enum CoordType { GPS, COMMON }

    private CoordType from = CoordType.COMMON;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) { from = type; return this; }

    public CoordinateConverter coord(LatLng point) { coord = point; return this; }

    public LatLng convert() {
        if (coord == null) return null;
        return gcjToBd(from == CoordType.GPS ? wgsToGcj(coord) : coord);
    }

    private static final double A = 6378245.0, EE = 0.00669342162296594323, X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng wgsToGcj(LatLng p) {
        if (p.longitude < 72.004 || p.longitude > 137.8347 || p.latitude < 0.8293 || p.latitude > 55.8271) return p;
        double x = p.longitude - 105.0, y = p.latitude - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(p.latitude), magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat), sq = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sq) * Math.PI);
        dLng = (dLng * 180.0) / (A / sq * Math.cos(radLat) * Math.PI);
        return new LatLng(p.latitude + dLat, p.longitude + dLng);
    }

    public static LatLng gcjToBd(LatLng p) {
        double x = p.longitude, y = p.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
