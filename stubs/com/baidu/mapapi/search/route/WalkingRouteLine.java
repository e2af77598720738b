// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.WalkingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    public static class WalkingStep extends RouteStep {
    }
}
