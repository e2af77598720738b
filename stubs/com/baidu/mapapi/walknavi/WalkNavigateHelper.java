// Stands in for the Baidu walk navigation SDK's WalkNavigateHelper.
package com.baidu.mapapi.walknavi;

import android.app.Activity;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.NaviGuide;
import com.baidu.platform.comapi.walknavi.WNaviHelper;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

/**
 * Walking guidance at 1.2 m/s along a route computed from the two points (at most 50 km).
 * Prompts go to WNTTSManager's outer player: one when guidance starts, one per step, one on
 * arrival, which also reports onNaviExit.
 */
public class WalkNavigateHelper extends WNaviHelper {

    /** The ordinary map mode; the AR mode needs a camera engine that is not here. */
    private static final int MODE_NORMAL = 1;
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private IWNaviStatusListener statusListener;

    private WalkNavigateHelper() {
        super(1.2, 0);
    }

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        // This always reports success at once and never calls engineInitFail, whereas the SDK
        // loads its engine first and can fail.
        listener.engineInitSuccess();
    }

    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        // The route is computed locally and both callbacks run inside this call, while the SDK
        // plans through its service and answers later.
        listener.onRoutePlanStart();
        int result = param.getStartNodeInfo() == null || param.getEndNodeInfo() == null ? PLAN_TOO_NEAR
                : plan(param.getStartNodeInfo().getLocation(), param.getEndNodeInfo().getLocation(), 50000);
        if (result == PLAN_OK) {
            listener.onRoutePlanSuccess();
        } else {
            listener.onRoutePlanFail(result == PLAN_TOO_NEAR ? WalkRoutePlanError.START_END_TOO_NEAR
                    : WalkRoutePlanError.DISTANCE_MORE_THAN_50KM);
        }
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {
        // The guidance page has no AR entry to show or hide.
    }

    /** Starts guidance on the page made by onCreate; false without a planned route. */
    public boolean startWalkNavi(Activity activity) {
        return start(new NaviGuide.Listener() {
            @Override
            public void onStep(int index, String speech) {
                speak(index == 0 ? "开始步行导航，" + speech : speech);
            }

            @Override
            public void onArrive(String speech) {
                speak(speech);
                if (statusListener != null) statusListener.onNaviExit();
            }
        });
    }

    public void setWalkNaviStatusListener(IWNaviStatusListener listener) {
        statusListener = listener;
    }

    public void switchWalkNaviMode(Activity activity, int mode, WalkNaviModeSwitchListener listener) {
        if (mode == MODE_NORMAL) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }
}
