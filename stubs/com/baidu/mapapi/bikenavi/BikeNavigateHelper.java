// Stands in for the Baidu ride navigation SDK's BikeNavigateHelper.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;

import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.NaviGuide;
import com.baidu.platform.comapi.NaviRoute;
import com.baidu.platform.comapi.walknavi.WNaviHelper;

/**
 * Ride guidance at 4 m/s along a route computed from the two points (at most 100 km). Plan with
 * routePlanWithRouteNode before the guidance page is opened. Prompts go to
 * WNTTSManager's outer player; step callbacks to the IBRouteGuidanceListener.
 */
public class BikeNavigateHelper extends WNaviHelper {

    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private IBRouteGuidanceListener guidanceListener;

    private BikeNavigateHelper() {
        super(4.0, 1);
    }

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Plans the route locally through WNaviHelper.plan, capped at 100000 m, unlike the Baidu SDK,
     * which asks its online route service; a missing start or end node is reported as
     * START_END_TOO_NEAR.
     */
    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        listener.onRoutePlanStart();
        int result = param.getStartNodeInfo() == null || param.getEndNodeInfo() == null ? PLAN_TOO_NEAR
                : plan(param.getStartNodeInfo().getLocation(), param.getEndNodeInfo().getLocation(), 100000);
        if (result == PLAN_OK) {
            listener.onRoutePlanSuccess();
        } else {
            listener.onRoutePlanFail(result == PLAN_TOO_NEAR ? BikeRoutePlanError.START_END_TOO_NEAR
                    : BikeRoutePlanError.DISTANCE_MORE_THAN_100KM);
        }
    }

    /** Starts guidance on the page made by onCreate; false without a planned route. */
    public boolean startBikeNavi(Activity activity) {
        final NaviRoute r = route;
        return start(new NaviGuide.Listener() {
            @Override
            public void onStep(int index, String speech) {
                speak(index == 0 ? "开始骑行导航，" + speech : speech);
                IBRouteGuidanceListener l = guidanceListener;
                if (l == null) return;
                if (index == 0) l.onGetRouteDetailInfo(new BikeRouteDetailInfo(r.length, r.duration));
                NaviRoute.Step s = r.steps.get(index);
                l.onRouteGuideKind(RouteGuideKind.values()[s.turn]);
                l.onRoadGuideTextUpdate(s.instruction, guide.remainText());
                l.onRemainDistanceUpdate(NaviRoute.distanceText(guide.remainDistance()));
                l.onRemainTimeUpdate(NaviRoute.timeText(guide.remainTime()));
                l.onNaviLocationUpdate();
            }

            @Override
            public void onArrive(String speech) {
                speak(speech);
                IBRouteGuidanceListener l = guidanceListener;
                if (l == null) return;
                l.onRouteGuideKind(RouteGuideKind.NE_Maneuver_Kind_Dest);
                l.onArriveDest();
            }
        });
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
        guidanceListener = listener;
    }
}
