// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.DrivingRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Only the listener's signature needs it: RoutePlanSearch makes no drive plans (the app never asks). */
public class DrivingRouteResult extends SearchResult {
}
