// Stands in for the Baidu ride navigation SDK's IBRoutePlanListener.
package com.baidu.mapapi.bikenavi.adapter;

import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;

public interface IBRoutePlanListener {

    void onRoutePlanStart();

    void onRoutePlanSuccess();

    void onRoutePlanFail(BikeRoutePlanError error);
}
