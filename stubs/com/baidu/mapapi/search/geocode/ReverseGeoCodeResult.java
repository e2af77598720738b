// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address, sematicDescription;
    AddressComponent addressDetail;
    List<PoiInfo> poiList;

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    public String getSematicDescription() { return sematicDescription; }

    public AddressComponent getAddressDetail() { return addressDetail; }

    /** Places within the option's radius, nearest first (one page). */
    public List<PoiInfo> getPoiList() { return poiList; }

    public static class AddressComponent {
        public String province, city, district;
    }
}
