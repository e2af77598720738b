// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.RoutePlanSearch.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.TaxiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Walk and transit plans computed by RouteMaker (the app plans drive and ride routes through the
 * navigation SDKs); answers arrive on the main thread.
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    /** Releases the search; results still pending are no longer delivered. */
    public void destroy() { listener = null; }

    private static boolean tooNear(PlanNode from, PlanNode to) {
        return DistanceUtil.getDistance(from.getLocation(), to.getLocation()) < RouteMaker.TOO_NEAR;
    }

    public boolean walkingSearch(WalkingRoutePlanOption o) {
        if (o == null || o.from == null || o.to == null) return false;
        // The plan is computed here on the device, not fetched from Baidu's route service; only
        // its delivery is deferred through Places.post.
        WalkingRouteResult r = new WalkingRouteResult();
        if (tooNear(o.from, o.to)) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            WalkingRouteLine line = new WalkingRouteLine();
            line.setSteps(RouteMaker.walkSteps(o.from.getLocation(), o.to.getLocation()));
            r.lines = new ArrayList<>(List.of(line));
        }
        Places.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(r);
        });
        return true;
    }

    /** Same-city plans from RouteMaker.transit plus a taxi estimate; other cities: RESULT_NOT_FOUND. */
    public boolean masstransitSearch(MassTransitRoutePlanOption o) {
        if (o == null || o.from == null || o.to == null) return false;
        MassTransitRouteResult r = new MassTransitRouteResult();
        LatLng a = o.from.getLocation(), b = o.to.getLocation();
        r.origin = RouteMaker.node(a);
        r.destination = RouteMaker.node(b);
        if (tooNear(o.from, o.to)) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else if (r.origin.getCityId() == 0 || r.origin.getCityId() != r.destination.getCityId()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.lines = RouteMaker.transit(a, b);
            if (r.lines.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            double taxi = RouteMaker.length(RouteMaker.path(a, b));
            // The taxi price comes from a fixed formula over the L-shaped path, not from the
            // service's estimate: 10 plus 2.7 per km beyond 2 km, so 5 km gives 10 + 3 × 2.7 =
            // 18.1, rounded to 18.
            long price = Math.round(10 + Math.max(0, taxi / 1000 - 2) * 2.7);
            r.taxiInfo = new TaxiInfo((int) Math.round(taxi), (int) Math.round(taxi / RouteMaker.DRIVE), price, "打车约" + price + "元");
        }
        Places.post(() -> {
            if (listener != null) listener.onGetMassTransitRouteResult(r);
        });
        return true;
    }
}
