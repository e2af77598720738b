// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate((cur, p) -> status.over(cur));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate((cur, p) -> new MapStatus(target, cur.zoom, cur.rotate, cur.overlook));
    }

    /**
     * zoomTo, zoomIn and zoomOut accept any zoom level here, with no clamping. The SDK keeps the
     * zoom within the map's minimum and maximum levels.
     */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate((cur, p) -> new MapStatus(cur.target, zoom, cur.rotate, cur.overlook));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate((cur, p) -> new MapStatus(cur.target, cur.zoom + 1, cur.rotate, cur.overlook));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((cur, p) -> new MapStatus(cur.target, cur.zoom - 1, cur.rotate, cur.overlook));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 0, 0, 0, 0);
    }

    /** Centres the bounds and picks the largest zoom at which they fit inside the padded view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new MapStatusUpdate((cur, p) -> {
            if (bounds == null) return cur;
            float zoom = p.zoomToFit(bounds, Math.max(1, p.width() - left - right), Math.max(1, p.height() - top - bottom), cur.zoom);
            return new MapStatus(bounds.getCenter(), zoom, cur.rotate, cur.overlook);
        });
    }
}
