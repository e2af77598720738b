/*
 * Hosts the Baidu turn-by-turn route guide inside a fragment. onCreateView asks the shared route
 * guide manager to build the guide view from a config bundle, turns on multi-route display,
 * attaches the view to the inflated root and registers a navigation listener. The guide view can
 * show its logo and app-name views again as it updates, so every listener callback except
 * onNaviGuideEnd re-runs hideMapBranding, and guide end pops the fragment off the back stack. Each
 * lifecycle and activity-result callback is forwarded to the route guide manager. The host's
 * isGuideFragment flag and the keep-screen-on window flag are set and cleared around the
 * fragment's life.
 */
package com.dorrinex.daohang172.ui.baiduroute;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;
import com.dorrinex.daohang172.ui.BaseActivity;
import com.jiejieliu.gaoqingdaohang.R;

import app.map.util.MapHelper;

import java.util.List;

public class DriverNavigationFragment extends Fragment {

    // 导航页面View
    public View guideView;

    /**
     * Views looked up inside guideView on each hideMapBranding call; they stay null until the
     * first call and when guideView has no view with that id.
     */
    public View mapLogoView;
    public View appNameView;

    public DriverNavigationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Marks the host as showing guidance until onDestroy resets the flag; the cast requires
        // the host to be a BaseActivity.
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).isGuideFragment = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        RelativeLayout rl_root = (RelativeLayout) inflater.inflate(R.layout.fragment_driver_navigation,
                container, false);
        Bundle bundle = new Bundle();
        // The "add_map" flag travels to the SDK as the guide config's params.
        bundle.putBoolean("add_map", true);
        BNGuideConfig guideConfig = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        // onCreate may return null; only a non-null view is added and de-branded, but the listener
        // is registered either way.
        guideView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(getActivity(), guideConfig);
        BaiduNaviManagerFactory.getCommonSettingManager().
                setMultiRouteEnable(true);
        if (guideView != null) {
            rl_root.addView(guideView);
            hideMapBranding();

        }
        registerNaviListener();
        return rl_root;
    }

    /**
     * Hides the zoom controls on the SDK's map view, then sets the two branding views INVISIBLE,
     * which keeps their layout space, unlike GONE. Ids that aren't found, and a null guideView,
     * are skipped, so the method can run on every callback.
     */
    public final void hideMapBranding() {

        MapHelper.hideZoomControls(BaiduNaviManagerFactory.getMapManager().getMapView());
        //隐藏百度导航标志和应用名称
        if (guideView != null) {
            mapLogoView = guideView.findViewById(R.id.bnav_rg_baidu_map_logo);
            appNameView = guideView.findViewById(R.id.app_name);
            if (mapLogoView != null) {
                mapLogoView.setVisibility(View.INVISIBLE);
            }
            if (appNameView != null) {
                appNameView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The listener goes on the shared route guide manager rather than on this fragment's view.
     */
    public final void registerNaviListener() {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onLocationChange(BNaviLocation location) {
                hideMapBranding();
            }

            @Override
            public void onArrivedWayPoint(int i) {
                hideMapBranding();
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                hideMapBranding();
            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                hideMapBranding();
            }

            @Override
            public void onArriveDestination() {
                hideMapBranding();
            }

            @Override
            public void onNaviGuideEnd() {
                // Closes the guidance screen by popping the host's top back-stack entry when the
                // SDK reports the guide has ended.
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {
                hideMapBranding();
            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {
                hideMapBranding();
            }

            @Override
            public void onPreferChanged(int i) {
                hideMapBranding();
            }

            @Override
            public void onMainSideBridgeUpdate(int defines) {
                hideMapBranding();
            }

            @Override
            public void onRoadNameUpdate(String s) {
                hideMapBranding();
            }

            @Override
            public void onStartYawing(String s) {
                hideMapBranding();
            }

            @Override
            public void onYawingArriveViaPoint(int i) {
                hideMapBranding();
            }

            @Override
            public void onYawingSuccess() {
                hideMapBranding();
            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int bearing, String textFastExitName) {
                hideMapBranding();
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bnaviInfo, GuidePanelMessage guidePanelMessage) {
                hideMapBranding();
            }

            @Override
            public void onOverSpeed(int currentSpeed, int overSpeed) {
                hideMapBranding();
            }

            @Override
            public void onHeavyTraffic() {
                hideMapBranding();
            }

            @Override
            public void onSpeedUpdate(int speedMetersPerSecond, int speedKilometersPerHour) {
                hideMapBranding();
            }

            @Override
            public void onRemainInfoUpdate(int i, int i1) {
                hideMapBranding();
            }

            @Override
            public void onNotificationShow(String s) {
                hideMapBranding();
            }

            @Override
            public void onViaListRemainInfoUpdate(int[] ints, int[] ints1) {
                hideMapBranding();
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap, SpannableStringBuilder spannableStringBuilder) {
                hideMapBranding();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded in the same order Android calls it, so the SDK follows
        // the fragment's state.
        BaiduNaviManagerFactory.getRouteGuideManager().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the display awake only while the fragment is resumed; onPause clears the flag so
        // it does not outlive the navigation screen.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        BaiduNaviManagerFactory.getRouteGuideManager().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).isGuideFragment = false;
        // The guidance flag on the host is cleared before the SDK guide is torn down.
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(newConfig);
        // Branding is hidden again after the SDK handles the new configuration, since its views
        // can change with it.
        hideMapBranding();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on so the SDK can handle screens it started itself.
        BaiduNaviManagerFactory.getRouteGuideManager().onActivityResult(requestCode, resultCode, intent);
    }

}
