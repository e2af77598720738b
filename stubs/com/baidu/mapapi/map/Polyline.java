// Stands in for the Baidu map SDK class com.baidu.mapapi.map.Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width, color;
    final boolean dotted;

    Polyline(List<LatLng> points, int width, int color, boolean dotted) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.dotted = dotted;
    }

    public List<LatLng> getPoints() { return points; }
}
