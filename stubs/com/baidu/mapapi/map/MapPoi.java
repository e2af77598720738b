// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapPoi.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A labelled place tapped on the map; this stand-in draws no labels, so taps arrive as onMapClick.
 */
public final class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) { this.position = position; }

    public LatLng getPosition() { return position; }
}
