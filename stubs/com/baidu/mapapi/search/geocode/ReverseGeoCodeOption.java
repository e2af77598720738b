// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.ReverseGeoCodeOption.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000, pageNum, pageSize = 10;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }

    /** Radius in metres for the nearby places (pois) of the answer. */
    public ReverseGeoCodeOption radius(int radius) { this.radius = radius; return this; }

    public ReverseGeoCodeOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }

    public ReverseGeoCodeOption pageSize(int pageSize) { this.pageSize = pageSize; return this; }
}
