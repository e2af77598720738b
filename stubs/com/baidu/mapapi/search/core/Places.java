// Stands in for the Baidu map SDK's map-data servers.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The small data file of real places (/stubdata/places.json) behind POI search, reverse geocoding,
 * location addresses and panoramas.
 */
public final class Places {
    /** One entry of the data file; lat/lng are BD09LL. */
    public static final class Place {
        public String uid, name, address, province, city, district, adcode, tag, phone;
        public double lat, lng;
        public boolean panorama;

        public LatLng location() { return new LatLng(lat, lng); }

        public PoiInfo poi() {
            PoiInfo p = new PoiInfo();
            p.name = name;
            p.uid = uid;
            p.address = address;
            p.city = city;
            p.phoneNum = phone;
            p.location = location();
            p.type = type();
            return p;
        }

        public PoiInfo.POITYPE type() {
            if (tag.contains("地铁站")) return PoiInfo.POITYPE.SUBWAY_STATION;
            if (tag.contains("公交车站")) return PoiInfo.POITYPE.BUS_STATION;
            return PoiInfo.POITYPE.POINT;
        }

        /** Lines serving a bus or subway station (its address lists them, ';'-separated). */
        public List<String> lines() {
            return type() == PoiInfo.POITYPE.POINT ? Collections.emptyList() : Arrays.asList(address.split(";"));
        }

        public boolean matches(String keyword) {
            String k = keyword.trim().toLowerCase(Locale.ROOT);
            return !k.isEmpty() && (name.toLowerCase(Locale.ROOT).contains(k) || tag.toLowerCase(Locale.ROOT).contains(k)
                    || address.toLowerCase(Locale.ROOT).contains(k));
        }

        public boolean inCity(String cityName) {
            String c = normCity(cityName);
            return !c.isEmpty() && (normCity(city).equals(c) || normCity(province).equals(c));
        }

        /** Province and city, the city once where they are the same (直辖市). */
        public String area() {
            return province.equals(city) ? city : province + city;
        }

        /** Full address as the SDK formats it: area, then the street address (district first). */
        public String fullAddress() {
            return area() + (address.startsWith(district) ? address : district + address);
        }
    }

    private static List<Place> places;

    /** Answers reach listeners on the main thread after the request call returns, as from a server. */
    public static void post(Runnable answer) { new Handler(Looper.getMainLooper()).post(answer); }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = open()) {
                places = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Place[].class)));
            } catch (Exception e) {
                throw new IllegalStateException("places data file not readable", e);
            }
        }
        return places;
    }

    private static InputStream open() throws Exception {
        InputStream in = Places.class.getResourceAsStream("/stubdata/places.json");
        return in != null ? in : new FileInputStream(new File("stubs/stubdata/places.json"));
    }

    /** The nearest place within maxMeters of p, or null. */
    public static Place nearest(LatLng p, double maxMeters) {
        Place best = null;
        double bestD = maxMeters;
        for (Place pl : all()) {
            double d = DistanceUtil.getDistance(p, pl.location());
            if (d <= bestD) { best = pl; bestD = d; }
        }
        return best;
    }

    /** Places within radius metres of p, nearest first. */
    public static List<Place> around(LatLng p, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place pl : all()) if (DistanceUtil.getDistance(p, pl.location()) <= radius) out.add(pl);
        out.sort((a, b) -> Double.compare(DistanceUtil.getDistance(p, a.location()), DistanceUtil.getDistance(p, b.location())));
        return out;
    }

    /** "深圳市" / "深圳" / "香港特别行政区" -> the bare name used for comparing cities. */
    public static String normCity(String c) {
        if (c == null) return "";
        c = c.trim();
        for (String suffix : new String[]{"特别行政区", "市", "省"}) if (c.endsWith(suffix) && c.length() > suffix.length()) return c.substring(0, c.length() - suffix.length());
        return c;
    }
}
