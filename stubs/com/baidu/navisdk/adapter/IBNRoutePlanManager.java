// Stands in for the Baidu navigation SDK's IBNRoutePlanManager.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;

import java.util.ArrayList;
import java.util.List;

public interface IBNRoutePlanManager {

    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    /** obj: a Bundle (may hold "traffic_limit_info"). */
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    /** Sent after success: the plan is ready to be guided. */
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    interface RouteLinkDataListener {
        void onDataChange(ArrayList<Bundle> routeLinkDataList);
    }

    /** Plans driving routes between the first and last node; results are posted to handler. */
    void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);

    void setRouteLinkDataListener(RouteLinkDataListener listener);

    /** The last successful plan, or null. */
    BNRoutePlanInfos getRoutePlanInfo();

    int getSelectRouteId();
}
