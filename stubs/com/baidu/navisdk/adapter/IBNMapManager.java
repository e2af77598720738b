// Stands in for the Baidu navigation SDK's IBNMapManager.
package com.baidu.navisdk.adapter;

import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;

public interface IBNMapManager {

    /** The one navigation map, shared by route preview and guidance. */
    MapView getMapView();

    void attach(ViewGroup container);

    void detach(ViewGroup container);

    void onResume();

    void onPause();
}
