// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.BikingRoutePlanOption.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from, to;

    public BikingRoutePlanOption from(PlanNode node) { from = node; return this; }

    public BikingRoutePlanOption to(PlanNode node) { to = node; return this; }
}
