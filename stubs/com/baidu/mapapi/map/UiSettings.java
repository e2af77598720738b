// Stands in for the Baidu map SDK class com.baidu.mapapi.map.UiSettings.
package com.baidu.mapapi.map;

/**
 * Gesture switches (the compass is not drawn).
 */
public final class UiSettings {
    private boolean zoomGestures = true, rotateGestures = true, overlookingGestures = true;

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public boolean isRotateGesturesEnabled() { return rotateGestures; }

    public void setOverlookingGesturesEnabled(boolean enabled) { overlookingGestures = enabled; }

    public boolean isOverlookingGesturesEnabled() { return overlookingGestures; }

    /**
     * Ignores its argument here; the Baidu SDK shows or hides the compass.
     */
    public void setCompassEnabled(boolean enabled) {
    }
}
