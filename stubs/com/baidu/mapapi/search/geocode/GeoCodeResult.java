// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.GeoCodeResult.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Forward geocoding is not requested by the app.
 */
public class GeoCodeResult extends SearchResult {
}
