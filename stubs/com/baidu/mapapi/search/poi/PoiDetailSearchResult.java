// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiDetailSearchResult.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The app requests none.
 */
public class PoiDetailSearchResult extends SearchResult {
}
