// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.GeoCoder.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Reverse geocoding from the places data file (the administrative area of the nearest place within
 * 50 km).
 */
public class GeoCoder {
    static final double AREA_RADIUS = 50000;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    /**
     * Address: province, city and the nearest place's street address when that place is within the
     * radius, else its district. Description: "<place>附近<n>米" for a place within the radius.
     * Nothing within 50 km: RESULT_NOT_FOUND.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption o) {
        if (o == null || o.location == null) return false;
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = o.location;
        Places.Place near = Places.nearest(o.location, AREA_RADIUS);
        if (near == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double d = DistanceUtil.getDistance(o.location, near.location());
            boolean close = d <= o.radius;
            r.address = close ? near.fullAddress() : near.area() + near.district;
            r.sematicDescription = close ? near.name + "附近" + Math.round(d) + "米" : near.district;
            r.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            r.addressDetail.province = near.province;
            r.addressDetail.city = near.city;
            r.addressDetail.district = near.district;
        }
        Places.post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() { listener = null; }
}
