// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MyLocationConfiguration.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;
    /** Integer.MIN_VALUE means the default colour. */
    public final int accuracyCircleFillColor;
    public final int accuracyCircleStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.accuracyCircleFillColor = accuracyCircleFillColor;
        this.accuracyCircleStrokeColor = accuracyCircleStrokeColor;
    }
}
