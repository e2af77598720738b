// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiCitySearchOption.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city = "", keyword = "", tag = "";
    boolean cityLimit = true;
    int pageNum, pageCapacity = 10;

    public PoiCitySearchOption city(String city) { this.city = city; return this; }

    public PoiCitySearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public PoiCitySearchOption tag(String tag) { this.tag = tag; return this; }

    /** false: when the city has no match, places in other cities are returned. */
    public PoiCitySearchOption cityLimit(boolean cityLimit) { this.cityLimit = cityLimit; return this; }

    /** Administrative codes are always known here; kept for the call. */
    public PoiCitySearchOption extendAdcode(boolean extend) { return this; }

    public PoiCitySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }

    public PoiCitySearchOption pageCapacity(int pageCapacity) { this.pageCapacity = pageCapacity; return this; }
}
