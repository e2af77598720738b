// Stands in for the Baidu map SDK class com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    String address, sematicDescription;
    AddressComponent addressDetail;

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    public String getSematicDescription() { return sematicDescription; }

    public AddressComponent getAddressDetail() { return addressDetail; }

    public static class AddressComponent {
        public String province, city, district;
    }
}
