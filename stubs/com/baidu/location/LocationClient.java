// Stands in for the Baidu location SDK class com.baidu.location.LocationClient.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fixes come from Android's LocationManager (GPS / network; WGS84 as on a device), converted to the
 * option's coordinate type, with the address of the nearest place in the places data file.
 */
public final class LocationClient {
    /** With no fix by then, a failed location (no coordinates) is reported. */
    static final long FIX_TIMEOUT_MS = 10000;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final Pattern STREET = Pattern.compile("^.*?(大道|路|街|道)");

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener updates = this::deliver;
    private final Runnable timeout = () -> report(new BDLocation());

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The flag is ignored, so a client here starts whether or not privacy was agreed, unlike the
     * SDK, where a LocationClient cannot be created before agreement is given.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) { listeners.remove(listener); }

    public boolean isStarted() { return started; }

    /**
     * Reports the newest last-known GPS/network location at once (posted); otherwise waits for an
     * update. With a scan span of 1 s or more and not once-location, keeps reporting updates.
     */
    public void start() {
        if (started) return;
        started = true;
        try {
            Location last = null;
            for (String p : PROVIDERS) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(p)) continue;
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            boolean continuous = !option.onceLocation && option.scanSpan >= 1000;
            if (last == null || continuous) {
                for (String p : PROVIDERS) {
                    if (!option.openGps && LocationManager.GPS_PROVIDER.equals(p)) continue;
                    if (manager.getAllProviders().contains(p)) manager.requestLocationUpdates(p, Math.max(1000, option.scanSpan), 0, updates, Looper.getMainLooper());
                }
            }
            if (last != null) {
                Location fix = last;
                handler.post(() -> deliver(fix));
            } else {
                handler.postDelayed(timeout, FIX_TIMEOUT_MS);
            }
        } catch (SecurityException e) {
            handler.post(() -> report(new BDLocation()));
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        try {
            manager.removeUpdates(updates);
        } catch (SecurityException ignored) {
        }
    }

    private void deliver(Location l) {
        if (!started) return;
        handler.removeCallbacks(timeout);
        if (option.onceLocation || option.scanSpan < 1000) manager.removeUpdates(updates);
        report(toBd(l));
    }

    private void report(BDLocation b) {
        if (!started) return;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(b);
    }

    private BDLocation toBd(Location l) {
        LatLng wgs = new LatLng(l.getLatitude(), l.getLongitude()), gcj = CoordinateConverter.wgsToGcj(wgs);
        LatLng bd = CoordinateConverter.gcjToBd(gcj);
        String type = option.coorType == null ? "gcj02" : option.coorType;
        // Any type starting with "bd09" gives BD09LL degrees here, including plain "bd09", which
        // the SDK returns as Baidu Mercator coordinates; an unknown type falls back to GCJ-02.
        LatLng out = type.startsWith("bd09") ? bd : "wgs84".equals(type) ? wgs : gcj;
        BDLocation b = new BDLocation();
        b.latitude = out.latitude;
        b.longitude = out.longitude;
        b.altitude = l.getAltitude();
        b.radius = l.getAccuracy();
        Places.Place near = option.needAddress ? Places.nearest(bd, 50000) : null;
        if (near != null) {
            // Street-level parts only come from a place within 1 km; city and district from within 50 km.
            boolean close = DistanceUtil.getDistance(bd, near.location()) <= 1000;
            String rest = near.address.startsWith(near.district) ? near.address.substring(near.district.length()) : near.address;
            Matcher m = STREET.matcher(rest);
            String street = close && m.find() ? m.group() : "";
            String addr = "中国" + (close ? near.fullAddress() : near.area() + near.district);
            b.address = new Address(addr, near.province, near.city, near.district, street, near.adcode);
        }
        return b;
    }
}
