// Stands in for the Baidu map SDK class com.baidu.mapapi.map.PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5, color = 0xff000000;
    private boolean dotted;

    public PolylineOptions points(List<LatLng> points) {
        // Only the lower bound is checked here, while the Baidu SDK also rejects more than 10000
        // points.
        if (points == null || points.size() < 2) throw new IllegalArgumentException("BDMapSDKException: points count can not less than 2");
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) { this.width = width; return this; }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions dottedLine(boolean dotted) { this.dotted = dotted; return this; }

    @Override
    Overlay create() {
        if (points == null) throw new IllegalStateException("BDMapSDKException: when you add polyline, you must at least supply 2 points");
        return new Polyline(points, width, color, dotted);
    }
}
