/*
 * Supplies RouteOverlay with the drawing for a mass-transit route: one line per drawn step,
 * walking steps dotted and in their own colour, then start and end markers. Callers set the route
 * and the sameCity flag, then call addToMap. setZoomToSpan(true) fits the map only to what
 * addToMap has already drawn.
 */
package app.navi.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.MassTransitRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * A transit plan: one line per step (walking dotted), with start and end markers. Within one city
 * every step of a leg is drawn; across cities only the first (chosen) step of each leg.
 */
public class BusRouteOverlay extends RouteOverlay {
    private MassTransitRouteLine route;
    /**
     * Defaults to true, so every step of every leg is drawn until this is set to false.
     */
    private boolean sameCity = true;

    public BusRouteOverlay(BaiduMap map) {
        super(map);
    }

    public void setSameCity(boolean sameCity) {
        this.sameCity = sameCity;
    }

    public void setRouteLine(MassTransitRouteLine route) {
        this.route = route;
    }

    /**
     * Calling this before addToMap has nothing to fit, because zoomToSpan reads the overlays
     * already drawn.
     */
    public void setZoomToSpan(boolean zoom) {
        if (zoom) zoomToSpan();
    }

    @Override
    protected List<OverlayOptions> options() {
        List<OverlayOptions> out = new ArrayList<>();
        if (route == null || route.getNewSteps() == null) return out;
        List<MassTransitRouteLine.TransitStep> drawn = new ArrayList<>();
        for (List<MassTransitRouteLine.TransitStep> leg : route.getNewSteps()) {
            if (leg == null || leg.isEmpty()) continue;
            // Across cities only a leg's first step is drawn, so a leg holding three steps draws
            // one. Null and empty legs are skipped above, so subList(0, 1) always has an element
            // to take.
            for (MassTransitRouteLine.TransitStep step : sameCity ? leg : leg.subList(0, 1)) {
                boolean walk = step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK;
                addLine(out, step.getWayPoints(), walk ? 0xAA3385FF : 0xAA27BB89, walk);
                drawn.add(step);
            }
        }
        // The start marker uses the first drawn step's start and the end marker the last drawn
        // step's end. Both markers are left out when no step was drawn.
        if (!drawn.isEmpty()) addEnds(out, drawn.get(0).getStartLocation(), drawn.get(drawn.size() - 1).getEndLocation());
        return out;
    }
}
