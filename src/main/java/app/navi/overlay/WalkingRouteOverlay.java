/*
 * Supplies RouteOverlay with one solid polyline that joins the way points of every walking step in
 * order, plus markers at its first and last points.
 */
package app.navi.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/** A walking route: one line through all steps, with start and end markers. */
public class WalkingRouteOverlay extends RouteOverlay {
    private WalkingRouteLine route;

    public WalkingRouteOverlay(BaiduMap map) {
        super(map);
    }

    public void setData(WalkingRouteLine route) {
        this.route = route;
    }

    @Override
    protected List<OverlayOptions> options() {
        List<OverlayOptions> out = new ArrayList<>();
        if (route == null || route.getAllStep() == null || route.getAllStep().isEmpty()) return out;
        List<LatLng> points = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : route.getAllStep()) {
            for (LatLng p : step.getWayPoints()) {
                // A point is dropped only when it is the same object as the previous one
                // (reference comparison, not equals). A shared point between steps appears once,
                // while equal copies are kept.
                if (points.isEmpty() || points.get(points.size() - 1) != p) points.add(p);
            }
        }
        addLine(out, points, 0xAA3385FF, false);
        // The markers sit on the first and last collected points, which are also the ends of the
        // line.
        addEnds(out, points.get(0), points.get(points.size() - 1));
        return out;
    }
}
