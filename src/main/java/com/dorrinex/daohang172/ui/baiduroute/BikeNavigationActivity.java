/*
 * Hosts bike navigation driven by the Baidu BikeNavigateHelper singleton. onCreate obtains the
 * helper, shows its view and starts guidance. The pause, resume and destroy callbacks hand off to
 * that same helper. The screen stays on only while the activity is resumed, and leaving takes two
 * back presses within one second.
 */
package com.dorrinex.daohang172.ui.baiduroute;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

import app.map.util.MapHelper;

public class BikeNavigationActivity extends Activity {

    public long lastBackPressTime;
    public BikeNavigateHelper navigateHelper;

    /**
     * Example: lastBackPressTime starts at 0, so the first press always shows the toast and stores
     * its time, say 5000. A press at 5600 comes 600 ms later and exits. A press at 6200 instead
     * comes 1200 ms later, so it shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigateHelper = BikeNavigateHelper.getInstance();
        View view = navigateHelper.onCreate(this);
        // The view is set only when the helper returns one; without it the zoom controls are left
        // alone, but guidance is still started below.
        if (view != null) {
            setContentView(view);
            MapHelper.hideZoomControls(navigateHelper.getNaviMap());
        }
        navigateHelper.startBikeNavi(this);
        // Every guidance callback has an empty body, so route, distance, arrival and GPS events
        // change nothing on this screen.
        navigateHelper.setRouteGuidanceListener(this, new IBRouteGuidanceListener() {
            @Override
            public void onRouteGuideIconUpdate(Drawable icon) {

            }

            @Override
            public void onRemainDistanceUpdate(CharSequence distance) {

            }

            @Override
            public void onRemainTimeUpdate(CharSequence time) {

            }

            @Override
            public void onGetRouteDetailInfo(BikeRouteDetailInfo bikeRouteDetailInfo) {

            }

            @Override
            public void onRoadGuideTextUpdate(CharSequence text, CharSequence others) {

            }

            @Override
            public void onArriveDest() {

            }

            @Override
            public void onRoutePlanYawing(CharSequence s, Drawable drawable) {

            }

            @Override
            public void onReRouteComplete() {
                
            }

            @Override
            public void onVibrate() {

            }

            @Override
            public void onGpsStatusChange(CharSequence charSequence, Drawable drawable) {

            }

            @Override
            public void onRouteFarAway(CharSequence s, Drawable drawable) {

            }

            @Override
            public void onRouteGuideIconInfoUpdate(IBRouteIconInfo iconInfo) {

            }

            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {

            }

            @Override
            public void onNaviLocationUpdate() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        navigateHelper.quit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag on pause lets the screen sleep while the activity is hidden; onResume
        // sets it again before resuming the helper.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        navigateHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        navigateHelper.resume();
    }
}
