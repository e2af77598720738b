// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.MassTransitRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.TaxiInfo;

import java.util.List;

public class MassTransitRouteResult extends SearchResult {
    List<MassTransitRouteLine> lines;
    TaxiInfo taxiInfo;
    TransitResultNode origin, destination;

    public List<MassTransitRouteLine> getRouteLines() { return lines; }

    public TaxiInfo getTaxiInfo() { return taxiInfo; }

    public TransitResultNode getOrigin() { return origin; }

    public TransitResultNode getDestination() { return destination; }
}
