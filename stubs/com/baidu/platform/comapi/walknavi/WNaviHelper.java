// Stands in for the Baidu walk/ride navigation SDK's internal engine shared by WalkNavigateHelper and BikeNavigateHelper.
package com.baidu.platform.comapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.tts.WNTTSManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.NaviGuide;
import com.baidu.platform.comapi.NaviRoute;

/**
 * One route from the two points at a constant speed, a guidance page with its own map, and voice
 * prompts through WNTTSManager's outer player.
 */
public abstract class WNaviHelper {

    public static final int PLAN_OK = 0, PLAN_TOO_NEAR = 1, PLAN_TOO_FAR = 2;

    private final double speed;
    private final int ttsScene;
    protected NaviRoute route;
    protected NaviGuide guide;
    private MapView map;

    protected WNaviHelper(double speed, int ttsScene) {
        this.speed = speed;
        this.ttsScene = ttsScene;
    }

    /** Keeps the old route unless the points are at least 5 m and at most maxMeters apart. */
    protected int plan(LatLng from, LatLng to, double maxMeters) {
        double d = DistanceUtil.getDistance(from, to); // -1 for a missing point
        if (d < 5) return PLAN_TOO_NEAR;
        if (d > maxMeters) return PLAN_TOO_FAR;
        route = new NaviRoute(from, to, 1, speed, 1.1);
        return PLAN_OK;
    }

    /** The guidance page: instruction, what remains, and the navigation map. */
    public View onCreate(Activity activity) {
        quit();
        map = new MapView(activity);
        guide = new NaviGuide(activity, map);
        return guide.view;
    }

    public MapView getNaviMap() {
        return map;
    }

    protected boolean start(NaviGuide.Listener listener) {
        return guide != null && guide.start(route, listener);
    }

    protected void speak(String text) {
        WNTTSManager.IWNOuterTTSPlayerCallback player = WNTTSManager.getInstance().getOuterTTSPlayer();
        if (player != null) player.playTTSText(text, 0, ttsScene);
    }

    public void pause() {
        if (map != null) map.onPause();
    }

    public void resume() {
        if (map != null) map.onResume();
    }

    /** Ends guidance and releases the page's map. */
    public void quit() {
        if (guide != null) guide.stop();
        guide = null;
        if (map != null) map.onDestroy();
        map = null;
    }
}
