// Stands in for the Baidu navigation SDK's IBNRouteResultManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public interface IBNRouteResultManager {

    interface ICalcRouteByViaListener {
        void onStart();

        void onSuccess();

        void onFailed(int errCode);
    }

    interface IRouteClickedListener {
        void routeClicked(int index);
    }

    void onCreate(Activity activity);

    /** Selects a route of the last plan and draws the plan on the navigation map. */
    void selectRoute(int index);

    void setCalcRouteByViaListener(ICalcRouteByViaListener listener);

    void setRouteClickedListener(IRouteClickedListener listener);

    void onResume();

    void onPause();
}
