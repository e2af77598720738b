// Stands in for the Baidu map SDK class com.baidu.mapapi.map.Projection.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * A north-up Web-Mercator projection around the status target (256 dp tiles; rotate/overlook are
 * kept but not drawn).
 */
public final class Projection {
    private final MapStatus status;
    private final MapView view;

    Projection(MapStatus status, MapView view) {
        this.status = status;
        this.view = view;
    }

    /** View size in px; before layout the screen size stands in. */
    int width() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
    }

    int height() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
    }

    private static double worldSize(float zoom, float density) { return 256.0 * density * Math.pow(2, zoom); }

    /** World width in px at the status zoom. */
    double world() { return worldSize(status.zoom, view.getResources().getDisplayMetrics().density); }

    static double mercX(double lng) { return (lng + 180.0) / 360.0; }

    static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng p) {
        double w = world();
        return new Point((int) Math.round(width() / 2.0 + (mercX(p.longitude) - mercX(status.target.longitude)) * w),
                (int) Math.round(height() / 2.0 + (mercY(p.latitude) - mercY(status.target.latitude)) * w));
    }

    public LatLng fromScreenLocation(Point p) {
        double w = world();
        double mx = mercX(status.target.longitude) + (p.x - width() / 2.0) / w;
        double my = mercY(status.target.latitude) + (p.y - height() / 2.0) / w;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, mx * 360.0 - 180.0);
    }

    /** Pixels that the given metres span at the target latitude. */
    public float metersToEquatorPixels(float meters) {
        return (float) (meters / (40075016.686 * Math.cos(Math.toRadians(status.target.latitude)) / world()));
    }

    float zoomToFit(LatLngBounds b, int w, int h, float fallback) {
        double dx = mercX(b.northeast.longitude) - mercX(b.southwest.longitude);
        double dy = mercY(b.southwest.latitude) - mercY(b.northeast.latitude);
        if (dx <= 0 && dy <= 0) return fallback;
        double scale = Math.min(dx > 0 ? w / dx : Double.MAX_VALUE, dy > 0 ? h / dy : Double.MAX_VALUE);
        return (float) (Math.log(scale / worldSize(0, view.getResources().getDisplayMetrics().density)) / Math.log(2));
    }
}
