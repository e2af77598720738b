// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.PoiInfo.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public enum POITYPE { POINT, BUS_STATION, BUS_LINE, SUBWAY_STATION, SUBWAY_LINE }

    public String name;
    public String uid;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    public POITYPE type;
}
