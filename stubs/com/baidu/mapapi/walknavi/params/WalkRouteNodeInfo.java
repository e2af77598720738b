// Stands in for the Baidu walk navigation SDK's WalkRouteNodeInfo.
package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

public class WalkRouteNodeInfo {

    private LatLng location;

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
