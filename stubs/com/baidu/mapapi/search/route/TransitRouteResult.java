// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.TransitRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The app requests none.
 */
public class TransitRouteResult extends SearchResult {
}
