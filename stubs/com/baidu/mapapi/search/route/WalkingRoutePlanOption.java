// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.WalkingRoutePlanOption.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    PlanNode from, to;

    public WalkingRoutePlanOption from(PlanNode node) { from = node; return this; }

    public WalkingRoutePlanOption to(PlanNode node) { to = node; return this; }
}
