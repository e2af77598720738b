// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.MassTransitRoutePlanOption.
package com.baidu.mapapi.search.route;

public class MassTransitRoutePlanOption {
    PlanNode from, to;

    public MassTransitRoutePlanOption from(PlanNode node) { from = node; return this; }

    public MassTransitRoutePlanOption to(PlanNode node) { to = node; return this; }
}
