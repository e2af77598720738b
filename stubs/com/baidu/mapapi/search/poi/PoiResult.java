// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;
    private final int totalPoiNum, totalPageNum, currentPageNum;

    PoiResult(List<PoiInfo> pois, int total, int pageNum, int pageCapacity) {
        this.pois = pois;
        totalPoiNum = total;
        currentPageNum = pageNum;
        totalPageNum = (total + pageCapacity - 1) / pageCapacity;
    }

    /** null when the page is empty (error is then RESULT_NOT_FOUND). */
    public List<PoiInfo> getAllPoi() { return pois; }

    public List<CityInfo> getSuggestCityList() { return null; }

    public int getTotalPoiNum() { return totalPoiNum; }

    public int getTotalPageNum() { return totalPageNum; }

    public int getCurrentPageNum() { return currentPageNum; }
}
