// Stands in for the Baidu navigation SDK's internal managers behind BaiduNaviManagerFactory (no navigation engine here).
package com.baidu.navisdk.adapter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.IBNCommonSettingManager;
import com.baidu.navisdk.adapter.IBNCruiserManager;
import com.baidu.navisdk.adapter.IBNMapManager;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.IBNRouteResultManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;
import com.baidu.platform.comapi.NaviGuide;
import com.baidu.platform.comapi.NaviRoute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Driving: a plan holds 1-3 routes computed from the two points (1 under 1 km, 2 under 3 km,
 * else 3), each its own shape and speed; the selected one is drawn on the shared navigation map
 * and guided by a {@link NaviGuide} that speaks through the app's outer TTS player.
 */
public final class BNEngine {

    /** m/s per route: 45, 38 and 52 km/h. Roads are taken 1.2x the legs' length. */
    private static final double[] SPEEDS = {12.5, 10.5, 14.5};
    private static final double WIND = 1.2;

    public static final IBaiduNaviManager NAVI = new Navi();
    public static final IBNTTSManager TTS = callback -> BNEngine.tts = callback;
    public static final IBNRoutePlanManager PLAN = new Plan();
    public static final IBNRouteResultManager RESULT = new Result();
    public static final IBNRouteGuideManager GUIDE = new Guide();
    public static final IBNMapManager MAP = new Map();
    public static final IBNCruiserManager CRUISER = new IBNCruiserManager() {
        @Override
        public boolean isCruiserStarted() {
            return false; // cruising (guidance without a route) is not offered
        }

        @Override
        public void stopCruise() {
        }
    };
    /** One route set is planned either way; the guidance panel shows only the selected one. */
    public static final IBNCommonSettingManager SETTING = enable -> { };

    private static Context context;
    private static volatile IBNTTSManager.IBNOuterTTSPlayerCallback tts;
    private static volatile List<NaviRoute> routes;
    private static volatile BNRoutePlanInfos infos;
    private static volatile int selected;
    private static IBNRouteResultManager.IRouteClickedListener routeClicked;
    private static MapView mapView;
    private static final List<Overlay> overlays = new ArrayList<>();

    private BNEngine() {
    }

    /** The app's outer TTS player given to initTTS, or null. */
    public static IBNTTSManager.IBNOuterTTSPlayerCallback getOuterTTSPlayer() {
        return tts;
    }

    /** Binds the engine to c's application; a new application (a new test) gets a new map. */
    static void useContext(Context c) {
        Context app = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        if (context == app) return;
        context = app;
        mapView = null;
        overlays.clear();
    }

    static void speak(String text) {
        IBNTTSManager.IBNOuterTTSPlayerCallback t = tts;
        if (t != null) t.playTTSText(text, "", 1, "navi");
    }

    static void select(int index) {
        List<NaviRoute> rs = routes;
        if (rs == null || index < 0 || index >= rs.size()) return;
        selected = index;
        drawRoutes();
    }

    /** All routes of the plan, the selected one on top and highlighted. */
    static void drawRoutes() {
        clearRoutes();
        List<NaviRoute> rs = routes;
        MapView m = MAP.getMapView();
        if (rs == null || m == null) return;
        for (int i = 0; i < rs.size(); i++) {
            if (i != selected) overlays.add(line(m, rs.get(i), 0xFF9DB7D9, 10));
        }
        overlays.add(line(m, rs.get(selected), 0xFF3385FF, 14));
    }

    private static Overlay line(MapView m, NaviRoute r, int color, int width) {
        return m.getMap().addOverlay(new PolylineOptions().points(r.points).width(width).color(color));
    }

    static void clearRoutes() {
        for (Overlay o : overlays) o.remove();
        overlays.clear();
    }

    /** A tap near a route that is not selected reports it to the route-clicked listener. */
    static void onMapTap(LatLng p) {
        List<NaviRoute> rs = routes;
        if (rs == null || routeClicked == null) return;
        int best = -1;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < rs.size(); i++) {
            for (NaviRoute.Step s : rs.get(i).steps) {
                double d = distanceToLeg(p, s.start, s.end);
                if (d < bestD) {
                    bestD = d;
                    best = i;
                }
            }
        }
        if (best >= 0 && best != selected && bestD <= Math.max(100, rs.get(0).length * 0.05)) {
            routeClicked.routeClicked(best);
        }
    }

    /** Meters from p to segment ab, on a local flat projection around p. */
    private static double distanceToLeg(LatLng p, LatLng a, LatLng b) {
        double kx = 111320 * Math.cos(Math.toRadians(p.latitude)), ky = 110540;
        double ax = (a.longitude - p.longitude) * kx, ay = (a.latitude - p.latitude) * ky;
        double bx = (b.longitude - p.longitude) * kx, by = (b.latitude - p.latitude) * ky;
        double dx = bx - ax, dy = by - ay, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len));
        return Math.hypot(ax + t * dx, ay + t * dy);
    }

    static final class Navi implements IBaiduNaviManager {
        private volatile boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context c, BNaviInitConfig config) {
            useContext(c);
            INaviInitListener l = config == null ? null : config.getNaviInitListener();
            if (l != null) {
                l.initStart();
                // No app key is checked here, so authorization always succeeds with status 0. The
                // real SDK authorizes the app's key before reporting onAuthResult.
                l.onAuthResult(0, "");
            }
            inited = true;
            if (l != null) l.initSuccess();
        }

        @Override
        public void enableOutLog(boolean enable) {
        }
    }

    static final class Plan implements IBNRoutePlanManager {
        @Override
        public void routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_START).sendToTarget();
            LatLng from = null, to = null;
            // Only the first and last nodes are used, so via nodes, the preference and the extras
            // have no effect, and each route is built from straight legs. The real SDK plans over
            // its road network and honours via points and the route preference.
            if (nodes != null && nodes.size() >= 2) {
                BNRoutePlanNode a = nodes.get(0), b = nodes.get(nodes.size() - 1);
                from = new LatLng(a.getLatitude(), a.getLongitude());
                to = new LatLng(b.getLatitude(), b.getLongitude());
            }
            double d = DistanceUtil.getDistance(from, to); // -1 without two nodes
            if (d < 10) { // start and end are the same place
                routes = null;
                infos = null;
                handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_FAILED).sendToTarget();
                return;
            }
            int count = d < 1000 ? 1 : d < 3000 ? 2 : 3;
            ArrayList<NaviRoute> rs = new ArrayList<>();
            ArrayList<BNRoutePlanItem> tabs = new ArrayList<>();
            ArrayList<ArrayList<BNRouteDetail>> details = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<LatLng>>> shapes = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                NaviRoute r = new NaviRoute(from, to, i, SPEEDS[i], WIND);
                NaviRoute first = i == 0 ? r : rs.get(0);
                String label = i == 0 ? "推荐" : r.length < first.length ? "距离短"
                        : r.duration < first.duration ? "时间少" : SPEEDS[i] > SPEEDS[0] ? "大路多" : "方案" + "一二三".charAt(i);
                int lights = (int) (r.length / (SPEEDS[i] > 13 ? 2000.0 : 800.0));
                tabs.add(new BNRoutePlanItem(label, r.length, r.duration, lights));
                ArrayList<BNRouteDetail> steps = new ArrayList<>();
                ArrayList<ArrayList<LatLng>> shape = new ArrayList<>();
                for (NaviRoute.Step s : r.steps) {
                    steps.add(new BNRouteDetail(s.instruction, s.distance));
                    shape.add(new ArrayList<>(Arrays.asList(s.start, s.end)));
                }
                details.add(steps);
                shapes.add(shape);
                rs.add(r);
            }
            selected = 0;
            infos = new BNRoutePlanInfos(tabs, details, shapes);
            routes = rs;
            handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS, new Bundle()).sendToTarget();
            handler.obtainMessage(MSG_NAVI_ROUTE_PLAN_TO_NAVI).sendToTarget();
        }

        @Override
        public void setRouteLinkDataListener(RouteLinkDataListener listener) {
            // No traffic link data here, so it is never called.
        }

        @Override
        public BNRoutePlanInfos getRoutePlanInfo() {
            return infos;
        }

        @Override
        public int getSelectRouteId() {
            return selected;
        }
    }

    static final class Result implements IBNRouteResultManager {
        @Override
        public void onCreate(Activity activity) {
            useContext(activity);
        }

        @Override
        public void selectRoute(int index) {
            select(index);
        }

        @Override
        public void setCalcRouteByViaListener(ICalcRouteByViaListener listener) {
            // Plans have no via points, so there is no via recalculation to report.
        }

        @Override
        public void setRouteClickedListener(IRouteClickedListener listener) {
            routeClicked = listener;
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }
    }

    static final class Map implements IBNMapManager {
        @Override
        public MapView getMapView() {
            if (mapView == null && context != null) {
                mapView = new MapView(context);
                mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        onMapTap(latLng);
                    }

                    @Override
                    public void onMapPoiClick(MapPoi mapPoi) {
                        onMapTap(mapPoi.getPosition());
                    }
                });
            }
            return mapView;
        }

        @Override
        public void attach(ViewGroup container) {
            useContext(container.getContext());
            MapView m = getMapView();
            if (m.getParent() == container) return;
            if (m.getParent() != null) ((ViewGroup) m.getParent()).removeView(m);
            container.addView(m, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void detach(ViewGroup container) {
            if (mapView != null && mapView.getParent() == container) container.removeView(mapView);
        }

        @Override
        public void onResume() {
            if (mapView != null) mapView.onResume();
        }

        @Override
        public void onPause() {
            if (mapView != null) mapView.onPause();
        }
    }

    static final class Guide implements IBNRouteGuideManager {
        private NaviGuide guide;
        private IBNaviListener listener;
        private boolean ended;

        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            if (guide != null) guide.stop();
            useContext(activity);
            Bundle params = config == null ? null : config.getParams();
            boolean addMap = params != null && params.getBoolean("add_map", false);
            guide = new NaviGuide(activity, addMap ? MAP.getMapView() : null);
            ended = false;
            return guide.view;
        }

        @Override
        public void selectRoute(int index) {
            select(index);
        }

        @Override
        public void setNaviListener(IBNaviListener listener) {
            this.listener = listener;
        }

        @Override
        public void setNaviViewListener(IBNaviViewListener listener) {
            // The plain panel has no buttons, floating view or map gestures to report.
        }

        @Override
        public void onStart() {
        }

        /** Guidance along the selected route starts the first time the page is resumed. */
        @Override
        public void onResume() {
            if (guide == null || ended) return;
            List<NaviRoute> rs = routes;
            NaviRoute route = rs == null ? null : rs.get(selected);
            if (route != null) clearRoutes();
            guide.start(route, new NaviGuide.Listener() {
                @Override
                public void onStep(int index, String speech) {
                    speak(index == 0 ? "开始导航，" + speech : speech);
                    if (listener == null) return;
                    NaviRoute.Step s = route.steps.get(index);
                    listener.onLocationChange(new BNaviLocation(s.start.latitude, s.start.longitude,
                            (float) s.distance / s.duration));
                    listener.onGuideInfoUpdate(new BNaviInfo(s.instruction, s.turnName(), s.distance),
                            new GuidePanelMessage(guide.remainText()));
                    listener.onRemainInfoUpdate(guide.remainDistance(), guide.remainTime());
                }

                @Override
                public void onArrive(String speech) {
                    speak(speech);
                    if (listener != null) listener.onArriveDestination();
                    end();
                }
            });
        }

        /** Ends guidance once: onNaviGuideEnd goes to the listener. */
        private void end() {
            if (ended) return;
            ended = true;
            if (guide != null) guide.stop();
            if (listener != null) listener.onNaviGuideEnd();
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isQuit) {
            if (guide != null) guide.stop();
            guide = null;
            listener = null;
        }

        @Override
        public void onBackPressed(boolean isFromMapPage, boolean showDialog) {
            end();
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
