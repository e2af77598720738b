/*
 * Hosts turn-by-turn car navigation from the Baidu navigation SDK. onCreate asks the route guide
 * manager for its view, selects the route index passed in the launching intent, shows the view and
 * then registers listeners. The lifecycle, permission, activity-result, configuration and key
 * callbacks are each forwarded to that same manager. Most guidance events only re-run hideLogos,
 * which keeps the logos and zoom controls hidden. When guidance ends the activity finishes with
 * result code 1010; on destroy it releases the manager and posts a RefreshMapManagerEvent.
 */
package com.dorrinex.daohang172.ui.baiduroute;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;
import com.dorrinex.daohang172.entity.RefreshMapManagerEvent;
import com.jiejieliu.gaoqingdaohang.R;

import app.map.util.MapHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DriverNavigationActivity extends FragmentActivity {

    public View guideView;
    /**
     * Full class name, used as the log tag in onMapMoved.
     */
    public static final String TAG = DriverNavigationActivity.class.getName();

    private IBNaviListener.DayNightMode currentNavTheme = IBNaviListener.DayNightMode.DAY;

    public IBNRouteGuideManager routeGuideManager;

    // 隐藏界面不必要的元素
    public final void hideLogos() {
        // Zoom controls come from the map manager's map view rather than from guideView, so this
        // step runs even when guideView is null.
        MapHelper.hideZoomControls(BaiduNaviManagerFactory.getMapManager().getMapView());
        if (guideView != null) {
            View logo1 = guideView.findViewById(R.id.bnav_rg_baidu_map_logo);
            View logo2 = guideView.findViewById(R.id.app_name);
            // Either logo id may be absent from the guide layout, so each lookup is checked for
            // null before hiding. INVISIBLE keeps the space the logos took, so the layout does not
            // shift.
            if (logo1 != null) {
                logo1.setVisibility(View.INVISIBLE);
            }

            if (logo2 != null) {
                logo2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add_map flag reaches the SDK inside the BNGuideConfig params when the guide view is
        // created.
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_map", true);
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        BNGuideConfig config = new BNGuideConfig.Builder().params(bundle).build();
        guideView = routeGuideManager.onCreate(this, config);
        // selectRoute defaults to 0 when the launching intent has no such extra, so route index 0
        // is guided; the selection is made only after the manager's onCreate.
        if (getIntent() != null) {
            int routeIndex = getIntent().getIntExtra("selectRoute", 0);
            routeGuideManager.selectRoute(routeIndex);
        }
        // Without a view nothing is shown and hideLogos is skipped, but the listeners are still
        // registered below.
        if (guideView != null) {
            setContentView(guideView);
            hideLogos();
        }

        setupNaviListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager also receives the permission results.
        routeGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void setupNaviListeners() {
        // This local manager is fetched from the factory again and shadows the field of the same
        // name.
        IBNRouteGuideManager routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        routeGuideManager.setNaviListener(new IBNaviListener() {


            // Each guidance event below re-runs hideLogos, so any logo the SDK shows again after
            // an update is hidden at the next event.
            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                hideLogos();
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bNaviInfo, GuidePanelMessage message) {
                hideLogos();
            }

            @Override
            public void onRemainInfoUpdate(int i, int i1) {
                hideLogos();
            }

            @Override
            public void onRoadNameUpdate(String s) {
                hideLogos();
            }

            @Override
            public void onArrivedWayPoint(int i) {
                hideLogos();
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                hideLogos();
            }

            @Override
            public void onNaviGuideEnd() {
                // Result code 1010 tells whichever activity started this one for a result that
                // guidance ran to its end, and then the screen closes.
                setResult(1010);
                finish();
            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {
                hideLogos();
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String nextRoadName, int distance, String directionImageId, Bitmap image, SpannableStringBuilder list) {
                hideLogos();
            }

            @Override
            public void onSpeedUpdate(int currentSpeed, int target) {
                hideLogos();
            }

            // Arrival alone does not close the screen; only onNaviGuideEnd does.
            @Override
            public void onArriveDestination() {
                hideLogos();
            }

            @Override
            public void onStartYawing(String httpResponse) {
                hideLogos();
            }

            @Override
            public void onYawingSuccess() {
                hideLogos();
            }

            @Override
            public void onHeavyTraffic() {
                hideLogos();
            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String distance, int type, String wayName) {
                hideLogos();
            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {
                hideLogos();
            }

            @Override
            public void onOverSpeed(int speed, int overSpeedPerciont) {
                hideLogos();
            }

            @Override
            public void onViaListRemainInfoUpdate(int[] ints, int[] ints1) {
                hideLogos();
            }

            @Override
            public void onPreferChanged(int type) {
                hideLogos();
            }

            @Override
            public void onLocationChange(BNaviLocation bNaviLocation) {
                hideLogos();
            }

            @Override
            public void onMainSideBridgeUpdate(int status) {
                hideLogos();
            }

            @Override
            public void onNotificationShow(String s) {
                hideLogos();
            }

            @Override
            public void onYawingArriveViaPoint(int i) {
                hideLogos();

            }


        });

        // Most view events are ignored here; only a map move is logged and only a float view tap
        // takes action.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(new IBNaviViewListener() {
            @Override
            public void onMapMoved() {
                Log.e(TAG, "onMapMoved");
            }

            @Override
            public void onZoomLevelChange(int i) {

            }

            @Override
            public void onNaviBackClick() {

            }

            @Override
            public void onNaviTurnClick() {

            }

            @Override
            public void onNaviSettingClick() {

            }

            @Override
            public void onFullViewWindowClick(boolean b) {

            }

            @Override
            public void onFullViewButtonClick(boolean b) {

            }

            @Override
            public void onMapClicked(double v, double v1) {

            }

            @Override
            public void onBottomBarClick(Action action) {

            }

            @Override
            public void onRefreshBtnClick() {

            }

            @Override
            public void onMainInfoPanCLick() {

            }

            @Override
            public void onFloatViewClicked() {
                try {
                    // Relaunches this same activity class by name within this package, flagged
                    // NEW_TASK and RESET_TASK_IF_NEEDED so the navigation task is brought to the
                    // front when the floating view is tapped.
                    Intent intent = new Intent();
                    intent.setPackage(getPackageName());
                    intent.setClass(DriverNavigationActivity.this, Class.forName(DriverNavigationActivity.class.getName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 默认开启屏幕常亮
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        routeGuideManager.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        routeGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        routeGuideManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        routeGuideManager.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so what back does is left entirely to the manager with these two
        // arguments.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause reaches the manager before the keep-screen-on flag is cleared, while onResume sets
        // the flag first, mirroring this order.
        routeGuideManager.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        routeGuideManager.onConfigurationChanged(newConfig);
        // Logos are hidden again after the manager has handled the new configuration.
        hideLogos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled once the manager is destroyed, and the event is posted on the
        // default EventBus for any subscribers of RefreshMapManagerEvent.
        routeGuideManager.onDestroy(false);
        routeGuideManager = null;
        EventBus.getDefault().post(new RefreshMapManagerEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manager sees each key first; true means it consumed the key, otherwise the normal
        // activity handling runs.
        if (!routeGuideManager.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    // Orientation requests are ignored
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }
}
