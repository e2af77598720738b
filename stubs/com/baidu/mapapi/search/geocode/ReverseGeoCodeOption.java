// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.ReverseGeoCodeOption.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }

    /** Radius in metres within which the nearest place gives the street address and description. */
    public ReverseGeoCodeOption radius(int radius) { this.radius = radius; return this; }

    /** The answer carries no poi list (the app reads none), so there is nothing to page. */
    public ReverseGeoCodeOption pageNum(int pageNum) { return this; }

    /**
     * Also ignored; the Baidu SDK pages the result's poi list with it.
     */
    public ReverseGeoCodeOption pageSize(int pageSize) { return this; }
}
