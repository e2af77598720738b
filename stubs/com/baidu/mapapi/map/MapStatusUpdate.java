// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapStatusUpdate.
package com.baidu.mapapi.map;

/**
 * A change computed from the current status.
 */
public final class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current, Projection projection);
    }

    final Change change;

    MapStatusUpdate(Change change) { this.change = change; }
}
