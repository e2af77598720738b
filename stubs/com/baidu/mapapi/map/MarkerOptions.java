// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f, anchorY = 1f;
    private int yOffset;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions anchor(float x, float y) { anchorX = x; anchorY = y; return this; }

    public MarkerOptions yOffset(int offset) { yOffset = offset; return this; }

    @Override
    Overlay create() {
        // A null icon is accepted here and drawn as a plain pin, while the SDK rejects a marker
        // that has no icon.
        if (position == null) throw new IllegalArgumentException("BDMapSDKException: when you add marker, you must set the position");
        return new Marker(position, icon, anchorX, anchorY, yOffset);
    }
}
