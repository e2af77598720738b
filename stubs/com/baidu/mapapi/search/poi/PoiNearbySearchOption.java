// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiNearbySearchOption.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword = "", tag = "";
    LatLng location;
    int radius = 1000, pageNum, pageCapacity = 10;
    PoiSortType sortType = PoiSortType.comprehensive;

    public PoiNearbySearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public PoiNearbySearchOption tag(String tag) { this.tag = tag; return this; }

    public PoiNearbySearchOption location(LatLng location) { this.location = location; return this; }

    public PoiNearbySearchOption radius(int radius) { this.radius = radius; return this; }

    public PoiNearbySearchOption sortType(PoiSortType sortType) { this.sortType = sortType; return this; }

    public PoiNearbySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) { this.pageCapacity = pageCapacity; return this; }
}
