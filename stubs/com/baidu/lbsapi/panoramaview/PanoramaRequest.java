// Stands in for the Baidu panorama SDK class com.baidu.lbsapi.panoramaview.PanoramaRequest.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

/**
 * A panorama exists where a place of the data file with panorama=true lies within 300 m.
 */
public class PanoramaRequest {
    static final double PANO_RADIUS = 300;
    private static PanoramaRequest instance;

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) instance = new PanoramaRequest();
        return instance;
    }

    /** BD09LL, longitude first as in the SDK. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        for (Places.Place pl : Places.around(new LatLng(lat, lng), PANO_RADIUS)) {
            if (pl.panorama) return new BaiduPanoData(pl.uid, pl.name);
        }
        return new BaiduPanoData(null, null);
    }
}
