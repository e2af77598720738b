// Stands in for the Baidu map SDK class com.baidu.mapapi.map.PolygonOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private Stroke stroke = new Stroke(5, 0xff000000);
    private int fillColor = 0xff000000;

    /** Copied, so later changes to the caller's list do not move the polygon; like the SDK, fewer than three points throw. */
    public PolygonOptions points(List<LatLng> points) {
        if (points.size() < 3) throw new IllegalArgumentException("points count can not less than three");
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) { this.stroke = stroke; return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    @Override
    Overlay create() { return new Polygon(points, stroke, fillColor); }
}
