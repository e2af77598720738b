/*
 * Base for route drawings. Subclasses turn their route into overlay options, addToMap adds those
 * to the map and keeps the overlays it gets back, and both zoomToSpan and marker taps work on that
 * kept list. addToMap must run before the other two have anything to use. Calling it again removes
 * the previous drawing first, so a changed route needs only another addToMap.
 */
package app.navi.overlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.jiejieliu.gaoqingdaohang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a planned route on a map: its pieces as polylines plus start and end markers. Set it as the
 * map's marker listener so taps on its markers centre the map on them.
 */
public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener {
    protected final BaiduMap map;
    /**
     * Holds only what the latest addToMap added. onMarkerClick uses it to tell this overlay's
     * markers from others on the same map.
     */
    private final List<Overlay> drawn = new ArrayList<>();

    protected RouteOverlay(BaiduMap map) {
        this.map = map;
    }

    /** The options to draw; empty when no route is set. */
    protected abstract List<OverlayOptions> options();

    /** Replaces what this overlay drew before with the current route. */
    public final void addToMap() {
        // Old overlays are removed and forgotten before the new ones are added, so repeated calls
        // never leave stale lines or markers behind.
        for (Overlay o : drawn) o.remove();
        drawn.clear();
        for (OverlayOptions o : options()) drawn.add(map.addOverlay(o));
    }

    /** Moves and zooms the map so the whole route fits. */
    public void zoomToSpan() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (Overlay o : drawn) {
            // Markers add their point and polylines add every vertex, so the bounds enclose the
            // whole drawing.
            if (o instanceof Marker) b.include(((Marker) o).getPosition());
            if (o instanceof Polyline) b.include(((Polyline) o).getPoints());
        }
        LatLngBounds bounds = b.build();
        // When the builder gives null bounds the camera stays put. Otherwise the map jumps to the
        // bounds without animating.
        if (bounds != null) map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker this overlay didn't draw gets false, meaning the tap is not consumed here.
        if (!drawn.contains(marker)) return false;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
        return true;
    }

    /** A polyline through the points, dotted for walking pieces; nothing for fewer than two points. */
    protected static void addLine(List<OverlayOptions> out, List<LatLng> points, int color, boolean dotted) {
        // Every line is drawn at width 10. Null points or fewer than two points add nothing.
        if (points != null && points.size() >= 2) out.add(new PolylineOptions().points(points).width(10).color(color).dottedLine(dotted));
    }

    protected static void addEnds(List<OverlayOptions> out, LatLng start, LatLng end) {
        // The start marker is added before the end marker, at the positions as given.
        out.add(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        out.add(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }
}
