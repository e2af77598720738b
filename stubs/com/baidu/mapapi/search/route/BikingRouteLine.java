// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.BikingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    public static class BikingStep extends RouteStep {
    }
}
