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
 * Walk, ride, drive (1-3 routes) and transit plans computed by RouteMaker; answers arrive on the
 * main thread.
 */
public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) { this.listener = listener; }

    private static boolean tooNear(PlanNode from, PlanNode to) {
        return DistanceUtil.getDistance(from.getLocation(), to.getLocation()) < RouteMaker.TOO_NEAR;
    }

    public boolean walkingSearch(WalkingRoutePlanOption o) {
        if (o == null || o.from == null || o.to == null) return false;
        WalkingRouteResult r = new WalkingRouteResult();
        if (tooNear(o.from, o.to)) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            WalkingRouteLine line = new WalkingRouteLine();
            line.setSteps("步行", RouteMaker.steps(RouteMaker.path(o.from.getLocation(), o.to.getLocation(), 0), RouteMaker.WALK, "步行", WalkingRouteLine.WalkingStep::new));
            r.lines = new ArrayList<>(List.of(line));
        }
        Places.post(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(r);
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption o) {
        if (o == null || o.from == null || o.to == null) return false;
        BikingRouteResult r = new BikingRouteResult();
        if (tooNear(o.from, o.to)) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            BikingRouteLine line = new BikingRouteLine();
            line.setSteps("骑行", RouteMaker.steps(RouteMaker.path(o.from.getLocation(), o.to.getLocation(), 0), RouteMaker.RIDE, "骑行", BikingRouteLine.BikingStep::new));
            r.lines = new ArrayList<>(List.of(line));
        }
        Places.post(() -> {
            if (listener != null) listener.onGetBikingRouteResult(r);
        });
        return true;
    }

    /** One route under 1 km, two under 5 km, else three (different street-grid shapes and road speeds). */
    public boolean drivingSearch(DrivingRoutePlanOption o) {
        if (o == null || o.from == null || o.to == null) return false;
        DrivingRouteResult r = new DrivingRouteResult();
        LatLng a = o.from.getLocation(), b = o.to.getLocation();
        if (tooNear(o.from, o.to)) {
            r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
        } else {
            double d = DistanceUtil.getDistance(a, b);
            int n = d < 1000 ? 1 : d < 5000 ? 2 : 3;
            r.lines = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                DrivingRouteLine line = new DrivingRouteLine();
                line.setSteps("方案" + (i + 1), RouteMaker.steps(RouteMaker.path(a, b, i), RouteMaker.DRIVE * RouteMaker.DRIVE_FACTOR[i], "行驶", DrivingRouteLine.DrivingStep::new));
                r.lines.add(line);
            }
        }
        Places.post(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(r);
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
            double taxi = RouteMaker.length(RouteMaker.path(a, b, 0));
            long price = Math.round(10 + Math.max(0, taxi / 1000 - 2) * 2.7);
            r.taxiInfo = new TaxiInfo((int) Math.round(taxi), (int) Math.round(taxi / RouteMaker.DRIVE), price, "打车约" + price + "元");
        }
        Places.post(() -> {
            if (listener != null) listener.onGetMassTransitRouteResult(r);
        });
        return true;
    }

    public void destroy() { listener = null; }
}
