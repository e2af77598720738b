// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float rotate, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
    }

    /** Fields left unset in a Builder (null / NaN) keep the values of base. */
    MapStatus over(MapStatus base) {
        return new MapStatus(target != null ? target : base.target, Float.isNaN(zoom) ? base.zoom : zoom,
                Float.isNaN(rotate) ? base.rotate : rotate, Float.isNaN(overlook) ? base.overlook : overlook);
    }

    @Override
    public String toString() {
        return "target: " + target + " zoom: " + zoom + " rotate: " + rotate + " overlook: " + overlook;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN, rotate = Float.NaN, overlook = Float.NaN;

        public Builder target(LatLng target) { this.target = target; return this; }

        public Builder zoom(float zoom) { this.zoom = zoom; return this; }

        public Builder rotate(float rotate) { this.rotate = rotate; return this; }

        public Builder overlook(float overlook) { this.overlook = overlook; return this; }

        public MapStatus build() { return new MapStatus(target, zoom, rotate, overlook); }
    }
}
