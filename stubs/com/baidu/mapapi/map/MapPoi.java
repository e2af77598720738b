// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapPoi.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A labelled place of the data file tapped on the map (see MapView).
 */
public final class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) { this.position = position; }

    public LatLng getPosition() { return position; }
}
