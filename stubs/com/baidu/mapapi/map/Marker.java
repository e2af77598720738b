// Stands in for the Baidu map SDK class com.baidu.mapapi.map.Marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;
    BitmapDescriptor icon;
    final float anchorX, anchorY;
    final int yOffset;
    InfoWindow infoWindow;

    Marker(LatLng position, BitmapDescriptor icon, float anchorX, float anchorY, int yOffset) {
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.yOffset = yOffset;
    }

    /** The same LatLng object the options were given. */
    public LatLng getPosition() { return position; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) map.invalidate();
    }

    /** Shows the bubble that the map's InfoWindowAdapter builds for this marker (none without an adapter or content). */
    public void showInfoWindow() {
        if (map == null || map.infoWindowAdapter == null) return;
        // As BaiduMap.showInfoWindow: one bubble at a time, showing one hides the others.
        for (Overlay o : map.overlays) if (o instanceof Marker) ((Marker) o).infoWindow = null;
        InfoWindow w = map.infoWindowAdapter.getInfoWindow(this);
        infoWindow = w != null && w.descriptor != null ? w : null;
        map.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        if (map != null) map.invalidate();
    }

    /** The bubble shown for this marker, or null. */
    public InfoWindow getInfoWindow() { return infoWindow; }

    @Override
    public void remove() {
        infoWindow = null;
        super.remove();
    }
}
