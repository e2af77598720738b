// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.IndoorRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The app requests none.
 */
public class IndoorRouteResult extends SearchResult {
}
