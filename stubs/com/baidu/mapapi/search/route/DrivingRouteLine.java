// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.DrivingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    public static class DrivingStep extends RouteStep {
    }
}
