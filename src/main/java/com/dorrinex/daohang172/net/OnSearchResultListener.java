/*
 * Callback pair a search reports to: one method takes the places found, the other the cities
 * offered instead.
 */
package com.dorrinex.daohang172.net;

import com.baidu.mapapi.search.core.CityInfo;
import com.dorrinex.daohang172.entity.PoiBean;

import java.util.List;

/**
 * Receives the results of SearchManager's searches.
 */
public interface OnSearchResultListener {
    /**
     * Receives the places found for the keyword.
     */
    void setSearchResult(List<PoiBean> list);

    /** Called instead of setSearchResult when the keyword is found in other cities. */
    void setSuggestCityList(List<CityInfo> list);
}
