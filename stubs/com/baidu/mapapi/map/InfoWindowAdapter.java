// Stands in for the Baidu map SDK interface com.baidu.mapapi.map.InfoWindowAdapter.
package com.baidu.mapapi.map;

import android.view.View;

public interface InfoWindowAdapter {
    InfoWindow getInfoWindow(Marker marker);

    View getInfoWindowView(Marker marker);

    int getInfoWindowViewYOffset();
}
