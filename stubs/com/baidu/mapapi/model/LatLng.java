// Stands in for the Baidu map SDK class com.baidu.mapapi.model.LatLng.
package com.baidu.mapapi.model;

import java.io.Serializable;

/**
 * BD09LL point.
 */
public final class LatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() { return "latitude: " + latitude + ", longitude: " + longitude; }
}
