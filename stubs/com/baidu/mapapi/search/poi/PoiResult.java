// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /** null when the page is empty (error is then RESULT_NOT_FOUND). */
    public List<PoiInfo> getAllPoi() { return pois; }

    /**
     * Always null; the Baidu SDK may suggest cities with matches.
     */
    public List<CityInfo> getSuggestCityList() { return null; }
}
