// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.BikingRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Only the listener's signature needs it: RoutePlanSearch makes no ride plans (the app never asks). */
public class BikingRouteResult extends SearchResult {
}
