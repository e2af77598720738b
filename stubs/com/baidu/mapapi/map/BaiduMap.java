// Stands in for the Baidu map SDK class com.baidu.mapapi.map.BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map state a MapView holds (status, overlays, type, traffic, my-location, listeners). There is
 * no renderer behind it.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;
    static final float MIN_ZOOM = 4, MAX_ZOOM = 21;

    private final MapView view;
    // The SDK starts centred on Beijing at level 12.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled, myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    OnMapClickListener clickListener;
    OnMarkerClickListener markerClickListener;
    InfoWindowAdapter infoWindowAdapter;

    BaiduMap(MapView view) { this.view = view; }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public MapStatus getMapStatus() { return status; }

    public float getMaxZoomLevel() { return MAX_ZOOM; }

    public float getMinZoomLevel() { return MIN_ZOOM; }

    public Projection getProjection() { return new Projection(status, view); }

    /**
     * The status jumps at once with no animation, unlike the SDK, which moves the map over a short
     * animation and reports onMapStatusChange repeatedly along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    /** Applies the update at once (zoom clamped to 4..21, overlook to -45..0) and reports start, change and finish. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus old = status;
        MapStatus next = update.change.apply(old, getProjection());
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
                ((next.rotate % 360) + 360) % 360, Math.max(-45, Math.min(0, next.overlook)));
        view.invalidate();
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            l.onMapStatusChangeStart(old);
            l.onMapStatusChangeStart(old, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        }
    }

    public void setMapType(int type) { mapType = type; view.invalidate(); }

    public int getMapType() { return mapType; }

    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; view.invalidate(); }

    public boolean isTrafficEnabled() { return trafficEnabled; }

    /** The stand-in has no indoor maps. */
    public void setIndoorEnable(boolean enabled) {
    }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; view.invalidate(); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** In FOLLOWING and COMPASS modes the map also centres on the new location, as the SDK does. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        MyLocationConfiguration c = locationConfiguration;
        if (data != null && c != null && c.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(data.latitude, data.longitude)));
        }
        view.invalidate();
    }

    public MyLocationData getLocationData() { return locationData; }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) { locationConfiguration = configuration; view.invalidate(); }

    public MyLocationConfiguration getLocationConfiguration() { return locationConfiguration; }

    public UiSettings getUiSettings() { return uiSettings; }

    /** Controls (logo, scale) are not drawn by this stand-in, so padding has nothing to move. */
    public void setViewPadding(int left, int top, int right, int bottom) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        view.invalidate();
        return o;
    }

    void removeOverlay(Overlay o) {
        if (overlays.remove(o)) {
            o.map = null;
            view.invalidate();
        }
    }

    /** Overlays currently on the map, in drawing order (test-facing; not part of the SDK). */
    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    /** Removes every overlay and info window. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
            if (o instanceof Marker) ((Marker) o).infoWindow = null;
        }
        overlays.clear();
        view.invalidate();
    }

    void invalidate() { view.invalidate(); }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { loadedCallback = callback; }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public void setOnMapClickListener(OnMapClickListener listener) { clickListener = listener; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }
}
