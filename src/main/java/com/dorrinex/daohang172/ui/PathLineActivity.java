/*
 * Plans a route between two PoiBean endpoints, startPoi and endPoi, in one of three modes kept in
 * lineWay: 1 walking, 3 driving, 4 transit. Walking and transit go through RoutePlanSearch, and
 * their results come back through the onGet…RouteResult callbacks and are drawn on mapView.
 * Driving goes through the navigation SDK's route plan manager, which posts messages to
 * RouteHandler, and is shown in layNaviMap. The mode tabs, the swap button, history and favorite
 * items, the home and company shortcuts and picker results all set the endpoints and then call
 * lineSearch, which also records the trip in RouteHistoryStore. Starting guidance through toNa is
 * gated by feature, VIP, trial and login checks, and navigation starts are counted in shared
 * preferences.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PriceInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.walknavi.params.WalkRouteNodeInfo;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.IBNRouteResultManager;
import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityPathLineBinding;
import com.dorrinex.daohang172.dialog.DialogVipHint;
import com.dorrinex.daohang172.dialog.PublicDialog;
import com.dorrinex.daohang172.entity.BusRouteModel;
import com.dorrinex.daohang172.entity.BusType;
import com.dorrinex.daohang172.entity.DismissActivityEvent;
import com.dorrinex.daohang172.entity.HomeSetEvent;
import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.dorrinex.daohang172.entity.ListCacheConfig;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RefreshMapManagerEvent;
import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.dorrinex.daohang172.entity.StationName;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.dorrinex.daohang172.ui.adapter.DriverRouteDetailsAdapter;
import com.dorrinex.daohang172.ui.adapter.PathLineCollectAdapter;
import com.dorrinex.daohang172.ui.adapter.RouteDetailsAdapter;
import com.dorrinex.daohang172.ui.baiduroute.WalkNavigationActivity;
import com.dorrinex.daohang172.view.LoadMoreListView;
import com.jiejieliu.gaoqingdaohang.R;

import sdk.base.core.ad.AdHelper;
import app.adapter.BusRouteAdapter;
import app.adapter.PoiAdapter;
import app.adapter.RouteHistoryAdapter;
import app.dialog.VipPayDialog;
import app.map.util.MapCopyright;
import app.map.util.MapHelper;
import app.map.util.OrientationSensor;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.RouteHistoryStore;
import app.map.util.ToastUtils2;
import app.navi.NaviLauncher;
import app.navi.overlay.WalkingRouteOverlay;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The implemented interfaces let the activity receive its own events. OnGetRoutePlanResultListener
 * takes walking and transit results from planSearch, OrientationListener supplies the compass
 * heading, RouteHistoryAdapter.RouteHistoryListener handles history taps and deletes,
 * PoiSelectListener arrives through setPoiEnd, and View.OnClickListener covers zoom, refresh, the
 * address fields and the three driving route tabs.
 */
public class PathLineActivity extends BaseActivity<ActivityPathLineBinding> implements LoadMoreListView.OnLoadMoreListener, OnGetRoutePlanResultListener, OrientationSensor.OrientationListener, RouteHistoryAdapter.RouteHistoryListener, PoiAdapter.PoiSelectListener, View.OnClickListener {
    /**
     * Map of mapView, used for walking overlays, start and end markers, the location dot and
     * zooming. Driving results are drawn on the navigation SDK's own map view, which the code
     * reaches through BaiduNaviManagerFactory.getMapManager().getMapView().
     */
    private BaiduMap aMap;
    private PathLineCollectAdapter collectAdapter;
    /**
     * Each result path checks this value. onGetWalkingRouteResult acts only on 1,
     * onGetMassTransitRouteResult only on 4 and initBottomData only on 3, so a late result from a
     * mode the user has already left is dropped. The default of 3 means a launch that supplies
     * endPoi first plans a driving route.
     */
    private int lineWay = 3;   // 路线方式（  1 步行  3 自驾  4 公交）
    private PoiBean startPoi;
    private PoiBean endPoi;
    private int mTagPositionLineSelected = 0;

    /**
     * Set by onClick to true for the start field and false for the end field just before the
     * picker opens. onActivityResult reads it to decide which endpoint the returned "poi"
     * replaces.
     */
    private boolean isSearchStart;
    /**
     * Created and given this as its listener in init, and released in onDestroy. It serves only
     * walking and transit searches; driving uses the navigation SDK.
     */
    public RoutePlanSearch planSearch;

    /**
     * Controls the route-detail bottom sheet. init assigns it before its own first lineSearch
     * call, which collapses the sheet, and the expand toggle in menu reads it only when clicked.
     */
    private BottomSheetBehavior mBehavior;

    // 定位以及导航参数
    private boolean mFlagIsAddListener, mFlagOnResume, firstFlag = true;
    /**
     * The "index" launch extra, or -1 when absent. mapInit draws start and end markers only while
     * it is negative. init's switch uses 1 to open in transit mode and 2 in walking mode; 0 and
     * any other value keep driving.
     */
    private int index = -1;
    /**
     * mFlag chooses the endpoint that setPoiSearch fills: 1 means start, any other value means
     * end. switchLinePosition changes it. mXDirection holds the latest compass heading in whole
     * degrees, -1 until the sensor first reports, and is fed into every MyLocationData built here.
     */
    private int mFlag/*标记输入目的地是那个框*/, mXDirection = -1;
    private BusRouteAdapter mAmapBusRouteAdapter;
    private DriverRouteDetailsAdapter driverRouteDetailsAdapter;   //驾车详情适配器
    private RouteHistoryAdapter mHistoryAdapter;
    private LocationClient mlocationClient;
    private RouteDetailsAdapter mRouteDetailsAdapter;
    private OrientationSensor myOrientationListener;
    /**
     * Tab infos from the latest driving plan, one per alternative route, up to three. The route_2
     * click checks its size before acting.
     */
    private ArrayList<BNRoutePlanItem> mRoutePlanItems;   //路线的tab数组
    /**
     * Final list refilled in place with the turn-by-turn steps of the selected driving route and
     * handed to driverRouteDetailsAdapter.
     */
    private final ArrayList<BNRouteDetail> mRouteList = new ArrayList<>();      //当前路线的的驾车路线详细列表（列表当中的内容，依次为：直行，左转。。。。）
    /**
     * Step lists for all alternatives of the last driving plan, indexed the same way as the route
     * tabs (0 to 2). initBottomData replaces it with each new result.
     */
    private ArrayList<ArrayList<BNRouteDetail>> mRouteDetails = new ArrayList<>();   //当前3条路线的驾车路线详细列表

    private boolean mFlagAddress1, mFlagAddress2;
    /**
     * Receives the navigation SDK's route plan messages, because routeDriverPlan passes it to
     * routePlan, and also the MSG_ROUTE_INFO message from the worker thread. onDestroy clears its
     * queue.
     */
    private RouteHandler handler;
    /**
     * These two what codes are the cases handleMessage matches. 1002 is compared against messages
     * the route plan manager sends to handler; 999 is posted only by this activity's worker
     * thread.
     */
    private static final int MSG_ROUTE_INFO = 999;
    private static final int MSG_ROUTE_PLAN_SUCCESS = 1002;

    private boolean calculateSuccess = false; //算路成功
    private boolean chooseRouteSuccess = false; //预览路线切换

    private List<PoiBean> list;

    /**
     * toNa sets this when driving guidance is launched. onResume then plans once more and clears
     * it, so returning from guidance redraws the route.
     */
    public boolean isStartedNavi = false;

    /**
     * type 1 routes from the current location to home; any other value routes to the company.
     * Both click handlers call this only when the matching point is stored.
     */
    private void goHomeSearch(int type) {
        // The start point becomes the PoiBean the application holds for the current location,
        // which showLocation fills in from each location fix.
        startPoi = MyApplication.getApp().getPoiBean();
        mFlagAddress1 = true;
        viewBinding.etAddress1.setText("我的位置");

        PoiBean poxBean;
        // 1 picks the stored home point; 2, or any other value, picks the company point.
        if (type == 1) {
            poxBean = ListCacheConfig.getHomePoi();
        } else {
            poxBean = ListCacheConfig.getCompanyPoi();
        }
        endPoi = poxBean;
        mFlagAddress2 = true;
        viewBinding.etAddress2.setText(poxBean.getName());
        goneHistoryLayout(View.GONE);
        // Planning uses whatever mode tab is active, so a home or company trip can be planned by
        // driving, transit or walking.
        lineSearch();
    }

    /**
     * The history list and its header are always shown or hidden together.
     */
    private void goneHistoryLayout(int state) {
        viewBinding.layHistory.setVisibility(state);
        viewBinding.layHistoryHeader.setVisibility(state);
    }


    /**
     * The route panel and the mode bar take turns. Passing VISIBLE shows the bottom sheet and
     * bottom bar, hides layModeBar and clears the top background; GONE shows the mode bar and
     * gives the top bar the color_bg background.
     */
    private void goneLayNavigation(int state) {
        viewBinding.layBottomSheet.setVisibility(state);
        viewBinding.layModeBar.setVisibility(!(state == View.VISIBLE) ? View.VISIBLE : View.GONE);
        viewBinding.layBottomBar.setVisibility(state);
        viewBinding.layTop.setBackgroundResource(!(state == View.VISIBLE) ? R.color.color_bg : 0);
    }


    /*根据路线规划计算结果更新底部导航面板的数据*/
    private void initBottomData(@Nullable BNRoutePlanInfos routePlanInfos) {
        // Walking and transit fill the sheet from their own callbacks, so this driving-only panel
        // exits early for them.
        if (lineWay != 3) {
            return;
        }
        // 算路结果需选择路线后，诱导面板数据有更新，百度地图SDK也要绘制选择的路线到地图
        BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0);
        // The sheet is shown and all three tabs are deselected before the null check, so a null
        // plan still leaves the panel visible with no tab selected.
        viewBinding.layBottomSheet.setVisibility(View.VISIBLE);
        viewBinding.layRouteDetail.layWalkInfo.setVisibility(View.GONE);
        viewBinding.layRouteDetail.layRouteTabs.setVisibility(View.VISIBLE);
        viewBinding.layRouteDetail.route0.getRoot().setSelected(false);
        viewBinding.layRouteDetail.route1.getRoot().setSelected(false);
        viewBinding.layRouteDetail.route2.getRoot().setSelected(false);
        if (routePlanInfos == null) {
            return;
        }
        // The nesting is route, then section, then points. Only the first point of each non-empty
        // section goes into the bounds list; for example, two routes with three sections each give
        // at most six points for framing the camera.
        ArrayList<ArrayList<ArrayList<LatLng>>> routeInfoLatLngLists = routePlanInfos.getRouteInfoLatLngLists();
        if (routeInfoLatLngLists != null && !routeInfoLatLngLists.isEmpty()) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < routeInfoLatLngLists.size(); i++) {
                ArrayList<ArrayList<LatLng>> modeGroup = routeInfoLatLngLists.get(i);
                for (ArrayList<LatLng> sectionGroup : modeGroup) {
                    if (!sectionGroup.isEmpty()) {
                        latLngs.add(sectionGroup.get(0));
                    }
                }
            }

            setNewDrivingOverlay(latLngs);
        }

        //底部TAB显示
        mRoutePlanItems = routePlanInfos.getRouteTabInfos();

        // Tab 0 is filled whenever a first item exists. Tabs 1 and 2 are hidden when the plan has
        // fewer routes: with two routes, route2 becomes GONE and route1 stays visible.
        if (mRoutePlanItems != null) {
            if (!mRoutePlanItems.isEmpty() && mRoutePlanItems.get(0) != null) {
                initTabView(viewBinding.layRouteDetail.route0.getRoot(), mRoutePlanItems.get(0));
            }
            if (mRoutePlanItems.size() > 1 && mRoutePlanItems.get(1) != null) {
                initTabView(viewBinding.layRouteDetail.route1.getRoot(), mRoutePlanItems.get(1));
                viewBinding.layRouteDetail.route1.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layRouteDetail.route1.getRoot().setVisibility(View.GONE);
            }
            if (mRoutePlanItems.size() > 2 && mRoutePlanItems.get(2) != null) {
                initTabView(viewBinding.layRouteDetail.route2.getRoot(), mRoutePlanItems.get(2));
                viewBinding.layRouteDetail.route2.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.layRouteDetail.route2.getRoot().setVisibility(View.GONE);
            }
        }
        // The first route is selected by default, matching selectRoute(0) above, and its step list
        // is shown. mRouteDetails needs at least one list at this point.
        viewBinding.layRouteDetail.route0.getRoot().setSelected(true);
        mRouteDetails = routePlanInfos.getRouteDetailLists();
        mRouteList.clear();
        mRouteList.addAll(mRouteDetails.get(0));
        setDriverRouteDetailsAdapter(mRouteList);   //驾车路线详细
    }

    /**
     * Rebuilds both panels of the empty search screen, route history and favorites, from storage.
     * init calls it, and so do the clear buttons and onRouteHistoryDelete after they change stored
     * data.
     */
    private void initHistoryData() {
        try {
            List<RouteHistoryBean> list = RouteHistoryStore.loadRouteHistory();
            List<PoiBean> listPoiBean = ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT);
            // The history adapter is created once and fed new items afterwards. An empty or
            // missing list shows layEmptyHistory and hides the clear button.
            if (list != null && list.size() > 0) {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, list);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(list, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.lvHistory.setVisibility(View.VISIBLE);
                viewBinding.tvClearHistory.setVisibility(View.VISIBLE);
                viewBinding.layEmptyHistory.setVisibility(View.GONE);
            } else {
                if (mHistoryAdapter == null) {
                    mHistoryAdapter = new RouteHistoryAdapter(this, null);
                    mHistoryAdapter.setOnRouteHistoryDeleteListener(this);
                    viewBinding.lvHistory.setAdapter(mHistoryAdapter);
                } else {
                    mHistoryAdapter.setItems(null, true);
                    mHistoryAdapter.notifyDataSetChanged();
                }
                viewBinding.lvHistory.setVisibility(View.GONE);
                viewBinding.tvClearHistory.setVisibility(View.GONE);
                viewBinding.layEmptyHistory.setVisibility(View.VISIBLE);
            }
            // Item taps are not handled by the list view itself. The three visibility lines below
            // repeat the decision made in the branches above from the same list.
            viewBinding.lvHistory.setOnItemClickListener(null);
            viewBinding.lvHistory.setVisibility((list != null && list.size() > 0) ? View.VISIBLE : View.GONE);
            viewBinding.tvClearHistory.setVisibility((list != null && list.size() > 0) ? View.VISIBLE : View.GONE);
            viewBinding.layEmptyHistory.setVisibility((list != null && list.size() > 0) ? View.GONE : View.VISIBLE);

            // The favorites section follows the same rule: with no stored favorites, the empty
            // view is shown and the clear button is hidden.
            viewBinding.rvCollect.setVisibility((listPoiBean != null && listPoiBean.size() > 0) ? View.VISIBLE : View.GONE);
            viewBinding.layEmptyCollect.setVisibility((listPoiBean != null && listPoiBean.size() > 0) ? View.GONE : View.VISIBLE);
            viewBinding.tvClearCollect.setVisibility((listPoiBean != null && listPoiBean.size() > 0) ? View.VISIBLE : View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            viewBinding.rvCollect.setLayoutManager(linearLayoutManager);

            // Unlike the history adapter, the favorites adapter is recreated on every call.
            // Tapping a favorite passes through the GPS check and the location permission request,
            // then setPoiSearch, which puts it into the start or end field according to mFlag.
            collectAdapter = new PathLineCollectAdapter(this, listPoiBean, bean -> {
                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(PathLineActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            setPoiSearch(bean);
                        }

                        @Override
                        public void onDenied2() {
                        }
                    });
                }
            });
            viewBinding.rvCollect.setAdapter(collectAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化设置家、公司
     */
    private void initHomeAndCompany() {
        // 家
        if (ListCacheConfig.getHomePoi() == null) {
            // With no home stored, the edit link is hidden and the label invites setup; the
            // layHome click in menu then opens the picker with type 1 instead of planning a route.
            viewBinding.tvEditHome.setVisibility(View.GONE);
            viewBinding.ivHome.setImageResource(R.mipmap.home_n);
            viewBinding.tvHome.setText("设置家");
        } else {
            viewBinding.tvEditHome.setVisibility(View.VISIBLE);
            viewBinding.ivHome.setImageResource(R.mipmap.home_s);
            viewBinding.tvHome.setText("回家");
        }
        // 公司
        if (ListCacheConfig.getCompanyPoi() == null) {
            // The company entry mirrors home: setup mode opens the picker with type 2, and a
            // stored point enables the edit link and goHomeSearch(2).
            viewBinding.tvCompany.setText("设置公司");
            viewBinding.ivCompany.setImageResource(R.mipmap.company_n);
            viewBinding.tvEditCompany.setVisibility(View.GONE);
        } else {
            viewBinding.tvCompany.setText("去公司");
            viewBinding.ivCompany.setImageResource(R.mipmap.company_s);
            viewBinding.tvEditCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The via-point recalculation callbacks are left empty. The route-click listener keeps the
     * tabs in step when the user taps a route line drawn on the navigation map.
     */
    private void initNaviListener() {
        BaiduNaviManagerFactory.getRouteResultManager().setCalcRouteByViaListener(new IBNRouteResultManager.ICalcRouteByViaListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int i) {
            }
        });

        // i is the index of the tapped route, which updateRouteTabs treats as tab 0, 1 or 2.
        BaiduNaviManagerFactory.getRouteResultManager().setRouteClickedListener(i -> updateRouteTabs(i));
    }


    /*初始化底部导航栏路线的tab*/
    private void initTabView(LinearLayout view, BNRoutePlanItem item) {
        // Fills one route tab with its preference label, travel time, length and traffic-light
        // count from a BNRoutePlanItem.
        TextView prefer = view.findViewById(R.id.prefer);
        prefer.setText(item.getPusLabelName());
        TextView time = view.findViewById(R.id.time);

        // The pass time in seconds is turned into whole minutes. For example, 5430 s gives min 90
        // and hours 1, so the tab shows 1 hour 30 minutes; 2700 s gives 45 minutes only.
        int min = (int) item.getPassTime() / 60;
        int hours = (min / 60);
        if (hours > 0) {
            time.setText(hours + "小时" + (min % 60) + "分钟");
        } else {
            time.setText((min % 60) + "分钟");
        }
        TextView distance = view.findViewById(R.id.distance);
        // The length in metres is cut to whole kilometres by integer division, so 1999 m shows 1
        // and 800 m shows 0.
        distance.setText((int) item.getLength() / 1000 + "公里");
        TextView light = view.findViewById(R.id.traffic_light);
        light.setText(String.valueOf(item.getLights()));
    }

    /**
     * Detects whether the soft keyboard is open for v's window. The check hides it, so when
     * hideSoftInputFromWindow reports that it was open, it is shown again before returning true.
     */
    public static boolean isShowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);//强制显示键盘
            return true;
        } else {
            return false;
        }
    }

    /**
     * Single entry point for planning in the current mode. It switches the visible map, starts the
     * mode's search, hides the panels until a result arrives and records the trip.
     */
    private void lineSearch() {
        // Both endpoints are required. When either is missing, only a toast is shown: no dialog,
        // no history entry.
        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(PathLineActivity.this, "未输入目的地");
            return;
        }

        try {
            // 判断输入的终点是否改变，如果改变，就把输入框字改掉
            if (null != viewBinding.etAddress2.getText()) {
                if (!endPoi.getName().equals(viewBinding.etAddress2.getText().toString())
                        && !"当前位置".equals(viewBinding.etAddress2.getText().toString())) {
                    mFlagAddress2 = true;
                    viewBinding.etAddress2.setText(endPoi.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog is hidden by the walking and transit callbacks, by RouteHandler on
        // driving success or failure, and not otherwise.
        showLoadDialog(true);
        // These PlanNodes serve only the walking and transit searches; driving builds its own
        // BNRoutePlanNode list in routeDriverPlan from the same coordinates.
        PlanNode stNode = PlanNode.withLocation(new LatLng(startPoi.getLatitude(), startPoi.getLongitude()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(endPoi.getLatitude(), endPoi.getLongitude()));

        if (lineWay == 1) {
            // 步行
            viewBinding.layNaviMap.setVisibility(View.GONE);
            // Walking and transit draw on mapView, so the navigation map is hidden and detached
            // from layNaviMap.
            BaiduNaviManagerFactory.getMapManager().detach(viewBinding.layNaviMap);
            viewBinding.mapView.setVisibility(View.VISIBLE);
            planSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));

        } else if (lineWay == 4) {
            // 公交
            viewBinding.layNaviMap.setVisibility(View.GONE);
            // Same map swap as walking; transit results appear as a list rather than as a line on
            // the map.
            viewBinding.mapView.setVisibility(View.VISIBLE);
            BaiduNaviManagerFactory.getMapManager().detach(viewBinding.layNaviMap);
            planSearch.masstransitSearch(new MassTransitRoutePlanOption().from(stNode).to(enNode));

        } else if (lineWay == 3) {
            // 驾车
            viewBinding.mapView.setVisibility(View.GONE);
            // Driving needs the navigation map attached to layNaviMap, because the route plan
            // manager draws its routes there.
            viewBinding.layNaviMap.setVisibility(View.VISIBLE);
            BaiduNaviManagerFactory.getMapManager().attach(viewBinding.layNaviMap);
            routeDriverPlan();
        }

        // The route panel and history stay hidden until a result callback shows them again or
        // setLineNoDate shows the no-data view.
        goneLayNavigation(View.GONE);
        goneHistoryLayout(View.GONE);
        viewBinding.layNoData.setVisibility(View.GONE);
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The trip is saved before any result is known, so a search that later fails still appears
        // in history. The end point is also added to the POI history.
        RouteHistoryBean routeHistory = new RouteHistoryBean();
        routeHistory.setNameStart(startPoi.getName());
        routeHistory.setLatStart(startPoi.getLatitude());
        routeHistory.setLngStart(startPoi.getLongitude());
        routeHistory.setNameEnd(endPoi.getName());
        routeHistory.setLatEnd(endPoi.getLatitude());
        routeHistory.setLngEnd(endPoi.getLongitude());
        routeHistory.setAddressStart(startPoi.getAddress());
        routeHistory.setAddressEnd(endPoi.getAddress());
        routeHistory.setTime(System.currentTimeMillis());
        try {
            RouteHistoryStore.addRouteHistory(routeHistory);
            RouteHistoryStore.addPoiHistory(endPoi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Runs only after location permission is granted. The map fetched in init is reused and the
     * location client is created once; later calls only start the client again.
     */
    private void mapInit() {
        // The map may already be set, because init assigns it before permission is requested.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        // Markers are drawn only for launches without an index extra. A later walking result
        // clears them through setWalkingOverlay.
        if (index < 0) {
            setfromandtoMarker();
        }
        aMap.setIndoorEnable(true);
        try {
            // The client and its listener are set up once, on the first grant; later calls reuse
            // the client so the listener is not registered twice.
            if (mlocationClient == null) {
                mlocationClient = new LocationClient(this);
                LocationClientOption mOption = new LocationClientOption();
                mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                mOption.setCoorType("bd09ll");
                mOption.setOpenGps(true);
                // Single-shot mode is requested, so new fixes come from the start() calls in
                // onResume, toPosition and here rather than from periodic scanning.
                mOption.setScanSpan(60000);
                mOption.setIsNeedAddress(true);
                mOption.setIsNeedLocationDescribe(true);
                mOption.setOnceLocation(true);
                mOption.setIsNeedAltitude(true);
                mOption.setLocationNotify(true);
                mOption.setNeedDeviceDirect(true);
                // The location layer uses NORMAL mode with direction enabled and the
                // location_maket icon; heading comes from onOrientationChanged.
                MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.location_maket), Integer.MIN_VALUE, Integer.MIN_VALUE);
                aMap.setMyLocationConfiguration(config);
                mlocationClient.registerLocationListener(locationListener);
                mlocationClient.setLocOption(mOption);
            }
            // start() runs whether the client was just created or reused, so every permission
            // grant asks for a fresh fix.
            mlocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MapHelper.setupMap(aMap, viewBinding.mapView);
    }

    /**
     * Wires the click handlers for home and company, the sheet toggle, back, start navigation, the
     * mode tabs, the swap button and the clear buttons. init calls it once.
     */
    private void menu() {
        // 设置家
        viewBinding.tvEditHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 picks home and type 2 picks company in Search1723Activity. onHomeSet
                // refreshes these labels whenever a HomeSetEvent is posted.
                Search1723Activity.startAc(PathLineActivity.this, "", 1);
            }
        });
        // 设置公司
        viewBinding.tvEditCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search1723Activity.startAc(PathLineActivity.this, "", 2);
            }
        });

        //选取路线
        viewBinding.layRouteDetail.layExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bottom sheet: expanded goes to collapsed, and any other state goes
                // to expanded.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //驾车开始导航
        viewBinding.layRouteDetail.btnStartNavi.setOnClickListener(new View.OnClickListener() {

            // The text from the VIP hint is not used; the pay dialog opens the same way whatever
            // it contains.
            private void showPayDialog(String s) {
                VipPayDialog fragment = new VipPayDialog(PathLineActivity.this);
                fragment.show();
            }

            @Override
            public void onClick(View v) {
                // The checks run in this order: GPS, both endpoints, the BEIDOU feature unlock
                // (which navigates at once), and then, for VIP members or when payment is
                // required, first-time trial, free uses, login and finally the VIP hint. If
                // neither of those last two conditions holds, navigation starts directly.
                if (checkGpsEnabled()) {
                    if (startPoi == null || endPoi == null) {
                        ToastUtils2.show(PathLineActivity.this, "未输入目的的");
                        return;
                    }
                    // 直接打开地图
                    if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                        toNa();

                    } else {
                        if (AdHelper.isVipMember() || CacheUtils.isNeedPay()) {

                            // num counts navigation starts stored by toNa. For example, with
                            // getNumbers() at 3, num 2 shows the free-use toast and navigates,
                            // while num 3 falls through to the login check.
                            int num = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                            boolean isFirst = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            if (AdHelper.isTrialAvailable() && isFirst) {
                                toNa();
                                return;
                            }
                            if (CacheUtils.getNumbers() > 0 && num < CacheUtils.getNumbers()) {
                                ToastUtils2.show(PathLineActivity.this, "可免费体验" + CacheUtils.getNumbers() + "次");
                                toNa();
                                return;
                            }

                            // Without a user id the login screen opens and no dialog is shown;
                            // after logging in, the user must tap start again.
                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                ToastUtils2.show(PathLineActivity.this, "请先登录");
                                startActivity(new Intent(PathLineActivity.this, Login172Activity.class));
                                return;
                            }

                            // The hint dialog's callback opens the pay dialog; nothing here
                            // navigates after payment.
                            DialogVipHint fragment = DialogVipHint.newInstance();
                            fragment.setCallBack(text -> {
                                showPayDialog(text);
                            });
                            fragment.show(getSupportFragmentManager(), "DialogVipHint");
                        } else {
                            // 直接打开地图
                            toNa();
                        }
                    }
                }
            }
        });

        // Mode buttons: tab0 chooses driving, tab1 transit and tab2 walking. Each updates the
        // icons and replans immediately.
        viewBinding.layDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab0();
            }
        });

        viewBinding.layBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1();
            }
        });

        viewBinding.layWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab2();
            }
        });

        viewBinding.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLinePosition();
            }
        });

        viewBinding.tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog type 2. On OK, the stored route history is replaced with
                // null and both panels are rebuilt.
                PublicDialog fragment = PublicDialog.newInstance(2);
                fragment.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String text) {
                        try {
                            RouteHistoryStore.saveRouteHistory(null);
                            initHistoryData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "CollectDialog");
            }
        });

        viewBinding.tvClearCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog type 4 clears favorites by storing an empty list under TAG_COLLECT, then
                // reloads the panels.
                PublicDialog fragment = PublicDialog.newInstance(4);
                fragment.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String text) {
                        try {
                            ListCacheConfig.addFavorite(new ArrayList<>(), ListCacheConfig.TAG_COLLECT);
                            initHistoryData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "CollectDialog");
            }
        });

        // The same tile either opens the picker to set home or plans a route to it, depending on
        // whether a home point is stored.
        viewBinding.layHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListCacheConfig.getHomePoi() == null) {
                    Search1723Activity.startAc(PathLineActivity.this, "", 1);
                } else {
                    goHomeSearch(1);
                }
            }
        });

        viewBinding.layCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListCacheConfig.getCompanyPoi() == null) {
                    Search1723Activity.startAc(PathLineActivity.this, "", 2);
                } else {
                    goHomeSearch(2);
                }
            }
        });
    }

    /*用户在3条路线中点击的tab，更新tab的选中状态*/
    private void updateRouteTabs(int tab) {
        //设置路线选中
        BaiduNaviManagerFactory.getRouteGuideManager().selectRoute(tab);

        //更新tab选中状态
        switch (tab) {
            // Exactly one tab is highlighted for indexes 0 to 2; any other index changes the SDK
            // selection but leaves the highlight as it was.
            case 0: // 更新第一条路线
                viewBinding.layRouteDetail.route0.getRoot().setSelected(true);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(false);
                break;
            case 1:   //更新第二条路线
                viewBinding.layRouteDetail.route0.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(true);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(false);
                break;
            case 2:
                viewBinding.layRouteDetail.route0.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(true);
                break;
        }
    }

    /**
     * Taxi entries have no transit line to show, so their description opens in an alert; other
     * entries open PoiSearchDetailsActivity with the end point and the chosen route.
     */
    private void onBusRouteClick(BusRouteModel busRoute) {
        if (busRoute.isTexi()) {
            showAlertDialog("出租车", busRoute.getName(), (dialog, i) -> {
            }, null);
        } else {
            PoiSearchDetailsActivity.startAc(PathLineActivity.this, null, endPoi, busRoute);
        }
    }

    /**
     * The adapter is created on the first transit result and refilled afterwards. The list becomes
     * visible on every call, undoing setLineNoDate's hide.
     */
    private void setBusRouteAdapter(List<BusRouteModel> list) {
        if (mAmapBusRouteAdapter == null) {
            mAmapBusRouteAdapter = new BusRouteAdapter(PathLineActivity.this, list, bean -> {
                onBusRouteClick(bean);
            });
            viewBinding.lvBusRoute.setAdapter(mAmapBusRouteAdapter);
        } else {
            mAmapBusRouteAdapter.setItems(list, true);
            mAmapBusRouteAdapter.notifyDataSetChanged();
        }
        viewBinding.layBusRoute.setVisibility(View.VISIBLE);
    }

    /**
     * noData true shows the no-data view and hides the route panel; false hides the view and shows
     * the panel. The transit list is hidden in both cases.
     */
    private void setLineNoDate(boolean noData) {
        viewBinding.layNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
        goneLayNavigation(noData ? View.GONE : View.VISIBLE);
        viewBinding.layBusRoute.setVisibility(View.GONE);
    }

    /*在地图上添加一条规划的路线*/
    private void setNewDrivingOverlay(ArrayList<LatLng> routePlanLatLngList) {
        // Frames the camera around the route points on the navigation map, not on aMap.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(routePlanLatLngList);
        BaiduMap bMap = BaiduNaviManagerFactory.getMapManager().getMapView().getMap();
        // The padding arguments are left, top, right and bottom: 20 dp at the sides and 160 dp at
        // the top and bottom, which keeps the route clear of the top bar and bottom sheet.
        bMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), DisplayUtils.dpToPx(20f), DisplayUtils.dpToPx(160f), DisplayUtils.dpToPx(20f), DisplayUtils.dpToPx(160f)));
    }

    /**
     * Puts a picked POI into the start or end slot according to mFlag, refuses a point equal to
     * the other endpoint, and plans once both are set.
     */
    private void setPoiSearch(PoiBean poiBean) {
        if (mFlag == 1) {
            try {
                if (endPoi != null && poiBean != null) {
                    // Equal means the same name and exactly equal coordinates; the same place
                    // under another name is accepted.
                    if (poiBean.getName().equals(endPoi.getName())
                            && poiBean.getLongitude() == endPoi.getLongitude()
                            && poiBean.getLatitude() == endPoi.getLatitude()) {
                        ToastUtils2.show(PathLineActivity.this, "不能使用相同目的地");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startPoi = poiBean;
            mFlagAddress1 = true;
            viewBinding.etAddress1.setText(poiBean.getName());

        } else {
            try {
                if (startPoi != null && poiBean != null) {
                    if (poiBean.getName().equals(startPoi.getName())
                            && poiBean.getLongitude() == startPoi.getLongitude()
                            && poiBean.getLatitude() == startPoi.getLatitude()) {
                        ToastUtils2.show(PathLineActivity.this, "不能使用相同目的地");
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            endPoi = poiBean;
            mFlagAddress2 = true;
            viewBinding.etAddress2.setText(poiBean.getName());
        }
        // After one slot is filled, planning still waits for the other; the toast reports what is
        // missing.
        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(PathLineActivity.this, "未输入目的的");
            return;
        }
        viewBinding.layNoData.setVisibility(View.GONE);
        goneHistoryLayout(View.GONE);
        // Focus moves to focusAnchor and then focusTarget, taking it away from the address fields
        // before planning begins.
        viewBinding.focusAnchor.requestFocus();
        viewBinding.focusTarget.requestFocus();
        lineSearch();
    }


    /**
     * 覆盖物绘制
     *
     * @param walkingRouteLine 路线数据
     */
    private void setWalkingOverlay(WalkingRouteLine walkingRouteLine) {
        // Clearing removes every earlier overlay on aMap, including the start and end markers and
        // any previous walking route.
        aMap.clear();
        // 覆盖物绘制
        WalkingRouteOverlay overlay = new WalkingRouteOverlay(aMap);
        // The overlay is also the marker-click listener, so taps on its markers are handled by
        // WalkingRouteOverlay.
        aMap.setOnMarkerClickListener(overlay);
        overlay.setData(walkingRouteLine);
        overlay.addToMap();
        // The camera zooms to fit the whole walking route.
        overlay.zoomToSpan();
    }

    /**
     * Adds a start and an end marker for whichever endpoints are set; either one may be missing.
     */
    private void setfromandtoMarker() {
        if (startPoi != null) {
            MarkerOptions options = new MarkerOptions().position(new LatLng(startPoi.getLatitude(), startPoi.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.start));
            aMap.addOverlay(options);
        }
        if (endPoi != null) {
            MarkerOptions options = new MarkerOptions().position(new LatLng(endPoi.getLatitude(), endPoi.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.end));
            aMap.addOverlay(options);
        }
    }

    /**
     * 更新定位相关信息，并在地图上显示
     */
    private void showLocation(BDLocation location) {
        // Copies each fix into the application-wide PoiBean that goHomeSearch and
        // setHistoryOnClickItemData use as the current-position endpoint. City and address are
        // kept when a fix lacks them.
        MyApplication.getApp().getPoiBean().setName("我的位置");
        MyApplication.getApp().getPoiBean().setLatitude(location.getLatitude());
        MyApplication.getApp().getPoiBean().setLongitude(location.getLongitude());
        MyApplication.getApp().getPoiBean().setAltitude(location.getAltitude());
        MyApplication.getApp().getPoiBean().setAccuracy((long) location.getRadius());
        String city = location.getCity();
        if (!TextUtils.isEmpty(city)) {
            MyApplication.getApp().getPoiBean().setCity(city);
        }
        String address = location.getAddrStr();
        if (!TextUtils.isEmpty(address)) {
            MyApplication.getApp().getPoiBean().setAddress(address);
        }

        // A coordinate of 0 or Double.MIN_VALUE counts as no fix. The last coordinates cached by
        // CacheUtils are used instead; they were written by the first good pass of this method.
        if (MyApplication.getApp().getPoiBean().getLongitude() == 0 || MyApplication.getApp().getPoiBean().getLatitude() == 0
                || MyApplication.getApp().getPoiBean().getLongitude() == Double.MIN_VALUE || MyApplication.getApp().getPoiBean().getLatitude() == Double.MIN_VALUE) {
            String slatitude = CacheUtils.getLatitude();
            if (!TextUtils.isEmpty(slatitude)) {
                MyApplication.getApp().getPoiBean().setLatitude(Double.parseDouble(slatitude));
                MyApplication.getApp().getPoiBean().setLongitude(Double.parseDouble(CacheUtils.getLongitude()));
            }
        }

        // Heading comes from the orientation sensor, and position and radius come from the app
        // PoiBean, so a fallback position from the cache is drawn too.
        MyLocationData.Builder builder = new MyLocationData.Builder()
                .direction(mXDirection).latitude(MyApplication.getApp().getPoiBean().getLatitude())
                .longitude(MyApplication.getApp().getPoiBean().getLongitude())
                .accuracy(MyApplication.getApp().getPoiBean().getAccuracy());

        // 更新定位数据
        aMap.setMyLocationData(builder.build());
        // Only the first fix moves the camera, to zoom 18, and stores coordinates. Centering uses
        // the raw fix, while the cache receives the app PoiBean's values, which may be the
        // fallback.
        if (firstFlag) {
            if (location.getLatitude() == 0 || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                onMessage("无法获取到位置信息，请连接网络后再试");
            }
            MapStatus.Builder mapbuilder = new MapStatus.Builder();
            mapbuilder.target(new LatLng(location.getLatitude(),
                    location.getLongitude())).zoom(18);
            aMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapbuilder.build()));
            CacheUtils.setLatitude("" + MyApplication.getApp().getPoiBean().getLatitude());
            CacheUtils.setLongitude("" + MyApplication.getApp().getPoiBean().getLongitude());
            firstFlag = false;
        }

    }

    /**
     * Null fixes are ignored; every other fix goes to showLocation on the listener's callback.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null) {
                return;
            }
            showLocation(location);
        }
    };

    /**
     * init reads these extras. Either PoiBean may be null, and index selects the initial mode as
     * described at the index field.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index) {
        Intent intent = new Intent(context, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Same launch as above, with an extra isDelay value added to the intent.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, int index, int isDelay) {
        Intent intent = new Intent(context, PathLineActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("index", index);
        intent.putExtra("isDelay", isDelay);
        context.startActivity(intent);
    }

    /*切换起点和终点的位置*/
    private void switchLinePosition() {
        // 交换起点和终点的位置
        PoiBean tempPoi = startPoi;
        // The swap changes the PoiBeans first; the field texts are then derived from the old texts
        // and the new endpoints.
        startPoi = endPoi;
        endPoi = tempPoi;

        String name1 = "", name2 = "";
        if (null != viewBinding.etAddress1.getText()) {
            name1 = viewBinding.etAddress1.getText().toString();
        }
        if (null != viewBinding.etAddress2.getText()) {
            name2 = viewBinding.etAddress2.getText().toString();
        }

        // The old end text moves to the start field only when it differs from the new start's
        // name, for example a current-position label; otherwise the field shows startPoi's name,
        // or the prompt text when it is null.
        if (!TextUtils.isEmpty(name2) && (startPoi != null && !startPoi.getName().equals(name2))) {
            mFlag = 1;
            mFlagAddress1 = true;
            viewBinding.etAddress1.setText(name2);
        } else {
            mFlagAddress1 = true;
            viewBinding.etAddress1.setText(startPoi == null ? "你要去哪" : startPoi.getName());
        }

        // The end field follows the same rule with the old start text, setting mFlag to 2 instead.
        if (!TextUtils.isEmpty(name1) && (endPoi != null && !endPoi.getName().equals(name1))) {
            mFlag = 2;
            mFlagAddress2 = true;
            viewBinding.etAddress2.setText(name1);
        } else {
            mFlagAddress2 = true;
            viewBinding.etAddress2.setText(endPoi == null ? "你要去哪" : endPoi.getName());
        }

        // A swap with an empty slot updates the fields but does not plan.
        if (startPoi == null || endPoi == null) {
            ToastUtils2.show(PathLineActivity.this, "未输入目的的");
            return;
        }
        lineSearch();
    }

    /**
     * Driving tab: the drive icon is selected, lineWay becomes 3 and planning runs at once.
     */
    private void tab0() {
        viewBinding.ivDrive.setImageResource(R.mipmap.zijia_s);
        viewBinding.ivBus.setImageResource(R.mipmap.gongjiao_n);
        viewBinding.ivWalk.setImageResource(R.mipmap.buxing_n);
        lineWay = 3;
        lineSearch();
    }

    /**
     * Transit tab: lineWay 4, searched by planSearch.masstransitSearch.
     */
    private void tab1() {
        viewBinding.ivDrive.setImageResource(R.mipmap.zijia_n);
        viewBinding.ivBus.setImageResource(R.mipmap.gongjiao_s);
        viewBinding.ivWalk.setImageResource(R.mipmap.buxing_n);
        lineWay = 4;
        lineSearch();
    }

    /**
     * Walking tab: lineWay 1, searched by planSearch.walkingSearch.
     */
    private void tab2() {
        viewBinding.ivDrive.setImageResource(R.mipmap.zijia_n);
        viewBinding.ivBus.setImageResource(R.mipmap.gongjiao_n);
        viewBinding.ivWalk.setImageResource(R.mipmap.buxing_s);
        lineWay = 1;
        lineSearch();
    }

    /**
     * Runs on the main thread because it changes views; any exception is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeSet(HomeSetEvent homeSetEvent) {
        try {
            initHomeAndCompany();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets another screen close this one by posting a DismissActivityEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissActivity(DismissActivityEvent activityEvent) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of setup matters here. The navigation map is attached, launch extras are read,
     * handler and planSearch are created before any planning, listeners are wired, and mBehavior
     * is set before the first lineSearch.
     */
    @Override
    public void init() {
        // Attached at launch because the default mode is driving; lineSearch detaches it for
        // walking and transit.
        BaiduNaviManagerFactory.getMapManager().attach(viewBinding.layNaviMap);
        viewBinding.layBottomBar.setVisibility(AdHelper.isBottomBarEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvCopyright.setText(MapCopyright.getCopyright(this));

        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            index = getIntent().getIntExtra("index", -1);
        }

        // 初始化方向监听
        myOrientationListener = new OrientationSensor(this);
        myOrientationListener.setOnOrientationListener(this);
        // Created on the main thread so route messages, including those posted from the worker
        // thread, are handled there.
        handler = new RouteHandler();
        planSearch = RoutePlanSearch.newInstance();
        planSearch.setOnGetRoutePlanResultListener(this);

        viewBinding.laySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivityMain2.startAc(PathLineActivity.this, "");
            }
        });
        // The address fields act as buttons that open the POI picker; onClick routes them.
        viewBinding.etAddress1.setOnClickListener(this);
        viewBinding.etAddress2.setOnClickListener(this);
        viewBinding.layRouteDetail.route0.getRoot().setOnClickListener(this);
        viewBinding.layRouteDetail.route1.getRoot().setOnClickListener(this);
        viewBinding.layRouteDetail.route2.getRoot().setOnClickListener(this);
        viewBinding.cardSubstart.setOnClickListener(this);
        viewBinding.cardAdd.setOnClickListener(this);
        viewBinding.cardRefresh.setOnClickListener(this);
        initNaviListener();
        menu();
        initHistoryData();
        initHomeAndCompany();
        mBehavior = BottomSheetBehavior.from(viewBinding.layBottomSheet);
        // The map is taken here as well, because zooming and walking results use it even when
        // location permission is denied and mapInit never runs.
        aMap = viewBinding.mapView.getMap();
        // The rest of init does not wait for the permission result.
        permission();

        // 设置输入框监听
        mFlagIsAddListener = true;
        // When an end point is supplied, planning starts at once in driving mode. For example,
        // index 2 with both endpoints first plans driving here, then tab2 below switches to
        // walking and plans again; the late driving result is ignored by initBottomData.
        if (endPoi != null) {
            goneHistoryLayout(View.GONE);
            viewBinding.etAddress2.setText(endPoi.getName());
            lineSearch();
        } else {
            goneHistoryLayout(View.VISIBLE);
            viewBinding.layHistoryHeader.setVisibility(View.VISIBLE);
        }

        // The detail RecyclerView needs a layout manager before either detail adapter is attached.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        viewBinding.layRouteDetail.rvRouteDetail.setLayoutManager(manager);

        switch (index) {
            case 0:
                break;
            case 1:
                if (startPoi != null && endPoi != null) {
                    tab1();
                } else {
                    // Without both endpoints, the mode and icons are preset only; planning waits
                    // for the user to fill the fields.
                    viewBinding.ivDrive.setImageResource(R.mipmap.zijia_n);
                    viewBinding.ivBus.setImageResource(R.mipmap.gongjiao_s);
                    viewBinding.ivWalk.setImageResource(R.mipmap.buxing_n);
                    lineWay = 4;
                }
                break;
            case 2:
                if (startPoi != null && endPoi != null) {
                    tab2();
                } else {
                    viewBinding.ivDrive.setImageResource(R.mipmap.zijia_n);
                    viewBinding.ivBus.setImageResource(R.mipmap.gongjiao_n);
                    viewBinding.ivWalk.setImageResource(R.mipmap.buxing_s);
                    lineWay = 1;
                }
                break;
            default:
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_path_line;
    }

    /**
     * Receives the picker result started from the address fields. The returned "poi" replaces the
     * endpoint chosen by isSearchStart, and planning runs only once both endpoints are set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            //获取返回值
            PoiBean poiBean = data.getParcelableExtra("poi");
            //在主页面文本框设置值
            if (poiBean != null) {
                // Unlike setPoiSearch, this path does not reject a point equal to the other
                // endpoint.
                if (isSearchStart) {
                    startPoi = poiBean;
                    viewBinding.etAddress1.setText(poiBean.getName());
                } else {
                    endPoi = poiBean;
                    viewBinding.etAddress2.setText(poiBean.getName());
                }
                if (startPoi != null && endPoi != null) {
                    lineSearch();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Zoom acts on both maps, because either may be visible. aMap is zoomed only while
            // below its maximum level.
            case R.id.cardAdd://放大
                BaiduNaviManagerFactory.getMapManager().getMapView().getMap().animateMapStatus(MapStatusUpdateFactory.zoomIn());
                if (aMap.getMaxZoomLevel() > aMap.getMapStatus().zoom) {
                    aMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            // Replans the current mode with the current endpoints.
            case R.id.cardRefresh://重新规划路线
                lineSearch();
                break;
            case R.id.cardSubstart://缩小
                BaiduNaviManagerFactory.getMapManager().getMapView().getMap().animateMapStatus(MapStatusUpdateFactory.zoomOut());
                if (aMap.getMinZoomLevel() < aMap.getMapStatus().zoom) {
                    aMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            // Both fields open the same picker; isSearchStart is what tells the result apart.
            case R.id.etAddress1://起点
                isSearchStart = true;
                Search172Activity.startFromPathLine(this, true);
                break;

            case R.id.etAddress2://终点
                isSearchStart = false;
                Search172Activity.startFromPathLine(this, true);
                break;

            // Selecting a route tab updates the highlight, the SDK's selected route and the step
            // list together, using the details stored by initBottomData.
            case R.id.route_0: {
                viewBinding.layRouteDetail.route0.getRoot().setSelected(true);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(false);
                //更新路线
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(0);

                mRouteList.clear();
                mRouteList.addAll(mRouteDetails.get(0)); //更新底部路线详情

                //更新详情
                setDriverRouteDetailsAdapter(mRouteList);
            }
            break;

            // Second route: same steps as route_0, using index 1.
            case R.id.route_1: {

                viewBinding.layRouteDetail.route0.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(true);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(false);

                //更新路线
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(1);

                mRouteList.clear();
                mRouteList.addAll(mRouteDetails.get(1)); //更新底部路线详情

                //更新详情
                setDriverRouteDetailsAdapter(mRouteList);
            }
            break;
            case R.id.route_2: {
                // The third tab is ignored unless the plan returned three routes.
                if (mRoutePlanItems.size() < 3) {
                    return;
                }
                viewBinding.layRouteDetail.route0.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route1.getRoot().setSelected(false);
                viewBinding.layRouteDetail.route2.getRoot().setSelected(true);

                //更新路线
                BaiduNaviManagerFactory.getRouteResultManager().selectRoute(2);

                mRouteList.clear();
                mRouteList.addAll(mRouteDetails.get(2)); //更新底部路线详情

                //更新详情
                setDriverRouteDetailsAdapter(mRouteList);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The map views get their lifecycle start together with the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBinding.mapView.onCreate(this, savedInstanceState);
        BaiduNaviManagerFactory.getRouteResultManager().onCreate(this);

    }

    /**
     * Releases the map and the searcher, unregisters the location listener if one was created,
     * drops pending route messages and detaches the navigation map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        planSearch.destroy();

        if (locationListener != null && mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(locationListener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        BaiduNaviManagerFactory.getMapManager().detach(viewBinding.layNaviMap);
    }

    // 骑行路线规划结果回调
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }

    //公交路线规划结果回调
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
        // Like initBottomData for driving, a transit result that arrives after the user switched
        // to another mode is ignored.
        if (lineWay != 4) {
            return;
        }
        // Transit results that arrive while the activity is paused are dropped, loading dialog
        // included.
        if (mFlagOnResume) {
            hideLoadDialog();
            if (massTransitRouteResult == null || massTransitRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                setLineNoDate(true);
            } else {
                // One BusRouteModel is built for each transit route line, plus at most one taxi
                // entry appended at the end.
                List<BusRouteModel> list = new ArrayList<>();
                if (massTransitRouteResult.getRouteLines() != null && !massTransitRouteResult.getRouteLines().isEmpty()) {
                    goneLayNavigation(View.GONE);
                    for (MassTransitRouteLine routeLine : massTransitRouteResult.getRouteLines()) {
                        // These totals are per route line. name stays empty for transit lines;
                        // only the taxi entry gets a name.
                        int stationNum = 0;
                        int walkDis = 0;
                        double price = 0;
                        String name = "";
                        // The fare is the sum of all ticket prices, for example 2 + 3 gives 5.
                        if (routeLine.getPriceInfo() != null && !routeLine.getPriceInfo().isEmpty()) {
                            for (PriceInfo priceInfo : routeLine.getPriceInfo()) {
                                price = price + priceInfo.getTicketPrice();
                            }
                        }
                        List<StationName> names = new ArrayList<>();
                        if (routeLine.getNewSteps() != null) {
                            // Each outer entry is one leg and becomes at most one StationName. The
                            // map of departure stations is reset for every leg.
                            for (List<MassTransitRouteLine.TransitStep> steps : routeLine.getNewSteps()) {
                                Map<String, String> map = new HashMap<>();
                                StationName stationName = new StationName();
                                String namex = "";
                                for (MassTransitRouteLine.TransitStep step : steps) {
                                    if (step.getBusInfo() != null) {
                                        String s = step.getBusInfo().getDepartureStation();
                                        int numStop = step.getBusInfo().getStopNum();
                                        // Stops are counted once per departure station in a leg.
                                        // For example, two buses leaving the same station with 5
                                        // and 6 stops add only 5.
                                        if (!map.containsKey(s)) {
                                            stationNum = stationNum + numStop;
                                        }
                                        map.put(s, "1");
                                    }
                                    // Vehicle names in a leg are joined with "/", for example
                                    // "12/35". The type of the last vehicle step in the leg sets
                                    // the leg's BusType.
                                    if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                                        stationName.setBusType(BusType.busway);
                                        namex = namex + (TextUtils.isEmpty(namex) ? step.getBusInfo().getName() : ("/" + step.getBusInfo().getName()));
                                        stationName.setName(namex);
                                    } else if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN) {
                                        stationName.setBusType(BusType.subway);
                                        namex = namex + (TextUtils.isEmpty(namex) ? step.getTrainInfo().getName() : ("/" + step.getTrainInfo().getName()));
                                        stationName.setName(namex);
                                        Log.e("dev", "火车距离 = " + step.getDistance());
                                    } else if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                                        // Walking distance is summed over every walking step of
                                        // the route line, across all legs.
                                        walkDis = walkDis + step.getDistance();
                                    }
                                }
                                // Legs with no bus or train, such as walk-only legs, are not
                                // listed as stations.
                                if (!TextUtils.isEmpty(stationName.getName())) {
                                    names.add(stationName);
                                }
                            }
                        }
                        BusRouteModel busRouteModel = new BusRouteModel();
                        busRouteModel.setStationNames(names);
                        busRouteModel.setWalkDis(String.valueOf(walkDis));
                        busRouteModel.setStationNum(stationNum + "站");
                        busRouteModel.setLine(routeLine);
                        busRouteModel.setPrice(price);
                        busRouteModel.setName(name);
                        busRouteModel.setTexi(false);
                        busRouteModel.setDestinationCity(massTransitRouteResult.getDestination().getCityName());
                        busRouteModel.setOriginCity(massTransitRouteResult.getOrigin().getCityName());
                        // Same-city is decided by comparing the origin and destination city ids.
                        busRouteModel.setSameCity((massTransitRouteResult.getDestination().getCityId() == massTransitRouteResult.getOrigin().getCityId()));
                        Log.e("dev", "getDistance = " + routeLine.getDistance());
                        busRouteModel.setDistance(routeLine.getDistance());
                        busRouteModel.setDuration(routeLine.getDuration());
                        list.add(busRouteModel);
                    }
                    // The taxi entry is added only when the result reports a positive distance and
                    // duration.
                    if (massTransitRouteResult.getTaxiInfo() != null
                            && massTransitRouteResult.getTaxiInfo().getDistance() > 0
                            && massTransitRouteResult.getTaxiInfo().getDuration() > 0) {
                        BusRouteModel busRouteModel = new BusRouteModel();
                        busRouteModel.setPrice(massTransitRouteResult.getTaxiInfo().getTotalPrice());
                        busRouteModel.setName(massTransitRouteResult.getTaxiInfo().getDesc());
                        busRouteModel.setStationNames(new ArrayList<>());
                        busRouteModel.setTexi(true);
                        busRouteModel.setSameCity((massTransitRouteResult.getDestination().getCityId() == massTransitRouteResult.getOrigin().getCityId()));
                        busRouteModel.setDestinationCity(massTransitRouteResult.getDestination().getCityName());
                        busRouteModel.setOriginCity(massTransitRouteResult.getOrigin().getCityName());
                        busRouteModel.setDistance(massTransitRouteResult.getTaxiInfo().getDistance());
                        busRouteModel.setDuration(massTransitRouteResult.getTaxiInfo().getDuration());
                        list.add(busRouteModel);
                    }
                    setBusRouteAdapter(list);
                } else {
                    setLineNoDate(true);
                }
            }
        }
    }

    //驾车路线规划结果回调  改方法没有作用
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }

    //步行路线规划结果回调
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // Like initBottomData for driving, a walking result that arrives after the user switched
        // to another mode is ignored.
        if (lineWay != 1) {
            return;
        }
        // Unlike the transit callback, this one runs even while the activity is paused.
        hideLoadDialog();
        // A failed search shows a snackbar message and the no-data view.
        if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR){
            // 未找到路线
            onMessage("未找到路线");
            setLineNoDate(true);
        } else {
            if (walkingRouteResult.getRouteLines() != null && !walkingRouteResult.getRouteLines().isEmpty()) {
                setLineNoDate(false);
                // Only the first returned walking route is drawn and listed.
                setWalkingOverlay(walkingRouteResult.getRouteLines().get(0));
                WalkingRouteLine route = walkingRouteResult.getRouteLines().get(0);
                List<String> list = new ArrayList<>();
                for (int j = 0; j < route.getAllStep().size(); j++) {
                    WalkingRouteLine.WalkingStep step = route.getAllStep().get(j);
                    list.add(step.getInstructions());
                }
                // The duration is in seconds and the distance in metres. For example, 4000 s gives
                // 66 minutes, shown as 1 hour 6 minutes; exactly 60 minutes shows as 60 minutes.
                // 850 m shows in metres, and 2345 m shows as 2.3 km.
                int time = route.getDuration() / 60;//分钟
                int distance = route.getDistance();

                String dist = 1000 > distance ? distance + "米" : String.format("%.1f", (double) distance / 1000) + "公里";
                String times = time > 60 ? (time / 60 + "小时" + time % 60 + "分钟") : (time + "分钟");

                viewBinding.layRouteDetail.tvWalkDistance.setText(dist);
                viewBinding.layRouteDetail.tvWalkTime.setText(times);

                setRouteDetailsAdapter(list);
                // Walking replaces the driving tabs with the distance and time row in the same
                // sheet.
                viewBinding.layRouteDetail.layRouteTabs.setVisibility(View.GONE);
                viewBinding.layRouteDetail.layWalkInfo.setVisibility(View.VISIBLE);
                viewBinding.layBottomSheet.setVisibility(View.VISIBLE);
                viewBinding.layBusRoute.setVisibility(View.GONE);
            } else {
                onMessage("未找到路线");
                setLineNoDate(true);
            }
        }

    }

    // 室内路线规划结果回调
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    // 综合公共交通结果回调
    @Override
    public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {

    }

    // 公交路线规划结果回调
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Rebuilds both endpoints from the stored trip, then plans in the current mode.
     * setHistoryOnClickItemData maps a current-position name to the live location.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean item) {
        PoiBean poi1 = new PoiBean();
        poi1.setName(item.getNameStart());
        poi1.setLatitude(item.getLatStart());
        poi1.setLongitude(item.getLngStart());
        poi1.setAddress(item.getAddressStart());

        PoiBean poi2 = new PoiBean();
        poi2.setName(item.getNameEnd());
        poi2.setLatitude(item.getLatEnd());
        poi2.setLongitude(item.getLngEnd());
        poi2.setAddress(item.getAddressEnd());

        setHistoryOnClickItemData(poi1, poi2);
        lineSearch();
        goneHistoryLayout(View.GONE);
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The snackbar is anchored to the bottom sheet view.
     */
    public void onMessage(String msg) {
        Snackbar.make(viewBinding.layBottomSheet, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The heading is stored even before the first fix. Once location data exists, it is redrawn
     * with the new direction and the same position and accuracy.
     */
    @Override
    public void onOrientationChanged(float x) {
        mXDirection = (int) x;
        if (aMap == null || aMap.getLocationData() == null) {
            return;
        }
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(mXDirection) // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(aMap.getLocationData().latitude).longitude(aMap.getLocationData().longitude)
                .accuracy(aMap.getLocationData().accuracy).build();
        aMap.setMyLocationData(locationData);
    }

    /**
     * Stopping the location client and clearing mFlagOnResume pauses location updates and transit
     * result handling until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
        BaiduNaviManagerFactory.getMapManager().onPause();
        BaiduNaviManagerFactory.getRouteResultManager().onPause();
        if (mlocationClient != null) {
            mlocationClient.stop();
        }
    }

    /**
     * The location client restarts only if mapInit created it. A return from driving guidance
     * triggers one replan.
     */
    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
        if (mlocationClient != null && !mlocationClient.isStarted()) {
            mlocationClient.start();
        }
        BaiduNaviManagerFactory.getMapManager().onResume();
        BaiduNaviManagerFactory.getRouteResultManager().onResume();

        if (isStartedNavi) {
            lineSearch();
            isStartedNavi = false;
        }
    }

    /**
     * Deletes one trip and rebuilds both panels, which recreates the favorites adapter too.
     */
    @Override
    public void onRouteHistoryDelete(RouteHistoryBean item) {
        try {
            RouteHistoryStore.removeRouteHistory(item);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The map view saves its own state together with the activity.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    // 权限
    public void permission() {
        // The map's markers and location layer are set up only once location permission has been
        // granted.
        if (checkGpsEnabled()) {
            // When GPS is not enabled, nothing is requested and location never starts from here.
            PermissionHelper.requestPermissions(PathLineActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    // 获得权限后初始化地图和定位
                    mapInit();
                    // The location layer is turned on after mapInit has set the location
                    // configuration.
                    aMap.setMyLocationEnabled(true);
                }

                @Override
                public void onDenied2() {
                }
            });
        }
    }

    /**
     * Resumes the navigation map and route result manager when a RefreshMapManagerEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMap(RefreshMapManagerEvent event) {
        BaiduNaviManagerFactory.getMapManager().onResume();
        BaiduNaviManagerFactory.getRouteResultManager().onResume();
    }



    /*****************导航部分******************/
    /*路线规划模块*/
    public void routeDriverPlan() {
        // Builds a two-node driving plan, start then end, from the current endpoints. Both must be
        // non-null, which lineSearch checks before calling.
        List<BNRoutePlanNode> nodeList = new ArrayList<>();   //路线节点数组
        BNRoutePlanNode startNode = null;   //路线起点
        BNRoutePlanNode endNode = null;    //路线终点
        startNode = new BNRoutePlanNode.Builder().latitude(startPoi.getLatitude()).longitude(startPoi.getLongitude()).build();
        endNode = new BNRoutePlanNode.Builder().latitude(endPoi.getLatitude()).longitude(endPoi.getLongitude()).build();

        nodeList.add(startNode);
        nodeList.add(endNode);

        // Any running cruise is stopped before a new route is planned.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }   //调用路线计算接口
        Bundle bundle = new Bundle();
        bundle.putInt("calc_route_vehicle_type", 1);
        // Results arrive as messages on handler: MSG_ROUTE_PLAN_SUCCESS, then MSG_ROUTE_INFO from
        // the worker thread, or the SDK's failure code.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodeList, 1, bundle, handler);


        //设置路线规划添加数据监听器
        BaiduNaviManagerFactory.getRoutePlanManager().setRouteLinkDataListener(new IBNRoutePlanManager.RouteLinkDataListener() {
            @Override
            public void onDataChange(ArrayList<Bundle> arrayList) {
                // Route link data is only logged.
                Log.i("onRouteLinkDataChange", "size:" + arrayList.size());
            }
        });
    }

    /*更新驾车路线详细列表*/
    public void setDriverRouteDetailsAdapter(List<BNRouteDetail> list) {
        // The start-navigation button appears once a driving step list is shown.
        viewBinding.layRouteDetail.btnStartNavi.setVisibility(View.VISIBLE);
        if (driverRouteDetailsAdapter == null) {
            driverRouteDetailsAdapter = new DriverRouteDetailsAdapter(PathLineActivity.this, list);
            viewBinding.layRouteDetail.rvRouteDetail.setAdapter(driverRouteDetailsAdapter);
            viewBinding.layRouteDetail.rvRouteDetail.setLayoutManager(new LinearLayoutManager(PathLineActivity.this));
        } else {
            // The adapter is attached again because walking puts mRouteDetailsAdapter on the same
            // RecyclerView. A new layout manager is set on every call.
            viewBinding.layRouteDetail.rvRouteDetail.setAdapter(driverRouteDetailsAdapter);
            viewBinding.layRouteDetail.rvRouteDetail.setLayoutManager(new LinearLayoutManager(PathLineActivity.this));
            driverRouteDetailsAdapter.updateData(list, true);
            driverRouteDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner Handler bound to the main thread's Looper, because init creates it there. It turns
     * route plan messages into UI updates.
     */
    public class RouteHandler extends Handler {
        public RouteHandler() {

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // The plan info fetched on the worker thread arrives here; initBottomData ignores
                // it unless driving is still the mode.
                case MSG_ROUTE_INFO://路线信息获取完成
                    BNRoutePlanInfos planInfos = (BNRoutePlanInfos) msg.obj;

                    //判断当前路线的形式
                    initBottomData(planInfos);
                    break;
                // On success, the dialog is hidden, any limit-info toast is shown, the panel
                // appears without tabs and the route details are fetched off the main thread.
                case MSG_ROUTE_PLAN_SUCCESS:
                    hideLoadDialog();
                    //算路成功-显示限行提示
                    Bundle bundleInfo = (Bundle) msg.obj;
                    if (bundleInfo != null) {
                        String limitInfo = bundleInfo.getString("traffic_limit_info");
                        Log.e("OnSdkDemo", "躲避限行消息 = " + limitInfo);
                        if (!TextUtils.isEmpty(limitInfo)) {
                            Toast.makeText(PathLineActivity.this, limitInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                    setLineNoDate(false);
                    viewBinding.layRouteDetail.layWalkInfo.setVisibility(View.GONE);
                    viewBinding.layRouteDetail.layRouteTabs.setVisibility(View.GONE);
                    //在子线程获取路线信息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BNRoutePlanInfos planInfos = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo();
                            if (handler != null) {
                                // Pending messages are dropped before posting, so only the newest
                                // plan info is delivered.
                                handler.removeCallbacksAndMessages(null);
                                handler.obtainMessage(MSG_ROUTE_INFO, planInfos).sendToTarget();
                            }
                        }
                    }).start();
                    break;
                // On failure, only the loading dialog is hidden; the panels stay as lineSearch
                // left them.
                case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:
                    hideLoadDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Driving launches guidance on the currently selected route id and marks isStartedNavi for a
     * replan in onResume. Walking first initialises the walk engine, then plans.
     */
    public void toNa() {
        if (lineWay == 3) {
            // 驾车
            NaviLauncher.launchRoute(PathLineActivity.this, BaiduNaviManagerFactory.getRoutePlanManager().getSelectRouteId());
            // Driving guidance marks the activity for one replan in onResume, after which the
            // first-navigation flag and counter below are updated.
            isStartedNavi = true;
            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
        } else if (lineWay == 1) {
            // 步行
            WalkNavigateHelper.getInstance().initNaviEngine(this, new IWEngineInitListener() {
                // Walk route planning can start only after the engine reports a successful init;
                // nothing happens on failure.
                @Override
                public void engineInitSuccess() {
                    //引擎初始化成功的回调
                    walkRoutePlanWithParam();
                }

                @Override
                public void engineInitFail() {
                    //引擎初始化失败的回调
                }
            });
        }
        // After any call, the first-navigation trial is spent, and the counter read by the start
        // button's free-use check is increased.
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
    }

    /**
     * After the permission grant, moves aMap to the stored current position at zoom 17 when it
     * holds a real fix, and asks the location client for a new one.
     */
    public void toPosition() {
        if (checkGpsEnabled()) {
            PermissionHelper.requestPermissions(PathLineActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    // 获得权限后移动到当前位置
                    if (aMap != null) {
                        // Zero or Double.MIN_VALUE coordinates mean no fix yet, so the camera is
                        // left where it is.
                        if (MyApplication.getApp().getPoiBean().getLatitude() != 0
                                && MyApplication.getApp().getPoiBean().getLongitude() != 0
                                && MyApplication.getApp().getPoiBean().getLongitude() != Double.MIN_VALUE && MyApplication.getApp().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            aMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude())));
                            aMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17f));
                        }
                        if (mlocationClient != null) {
                            mlocationClient.start();
                        }
                    }
                }

                @Override
                public void onDenied2() {
                }
            });
        }
    }

    /**
     * 发起步行导航算路，传入算路参数对象
     */
    public void walkRoutePlanWithParam() {
        // The walk guidance plan uses the same two endpoints as the route on screen.
        WalkRouteNodeInfo startNode = new WalkRouteNodeInfo();
        startNode.setLocation(new LatLng(startPoi.getLatitude(), startPoi.getLongitude()));
        WalkRouteNodeInfo endNode = new WalkRouteNodeInfo();
        endNode.setLocation(new LatLng(endPoi.getLatitude(), endPoi.getLongitude()));
        WalkNaviLaunchParam mParam = new WalkNaviLaunchParam().startNodeInfo(startNode).endNodeInfo(endNode);
        WalkNavigateHelper.getInstance().routePlanWithRouteNode(mParam, new IWRoutePlanListener() {
            @Override
            public void onRoutePlanStart() {
                //开始算路的回调
            }

            @Override
            public void onRoutePlanSuccess() {
                //算路成功
                //跳转至导航页面
                Intent intent = new Intent();
                // WalkNavigationActivity opens only after the walk route is planned successfully.
                intent.setClass(PathLineActivity.this, WalkNavigationActivity.class);
                startActivity(intent);

                SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError error) {
                //算路失败的回调
            }
        });
    }

    /**
     * Despite the name, setPoiSearch puts the picked point into the start or end slot according to
     * mFlag.
     */
    @Override
    public void setPoiEnd(PoiBean poiBean) {
        setPoiSearch(poiBean);
    }

    public void setPoiStart(PoiBean poiBean) {

    }

    public void setRouteDetailsAdapter(List<String> list) {
        // The walking adapter is created on the first walking result and refilled afterwards.
        if (mRouteDetailsAdapter == null) {
            mRouteDetailsAdapter = new RouteDetailsAdapter(PathLineActivity.this, list);
            viewBinding.layRouteDetail.rvRouteDetail.setAdapter(mRouteDetailsAdapter);
        } else {
            // Attached again because driving mode puts driverRouteDetailsAdapter on the same
            // RecyclerView.
            viewBinding.layRouteDetail.rvRouteDetail.setAdapter(mRouteDetailsAdapter);
            mRouteDetailsAdapter.setData(list);
            mRouteDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null endpoint or one named with the current-position label is replaced by the
     * application's live-location PoiBean; other points are used as given.
     */
    public void setHistoryOnClickItemData(PoiBean poiBean, PoiBean poiBean1) {
        if (poiBean == null || "当前位置".equals(poiBean.getName())) {
            startPoi = MyApplication.getApp().getPoiBean();
            mFlagAddress1 = true;
            viewBinding.etAddress1.setText("当前位置");
            viewBinding.etAddress1.setHint("当前位置");
        } else {
            startPoi = poiBean;
            mFlagAddress1 = true;
            viewBinding.etAddress1.setText(poiBean.getName());
            viewBinding.etAddress1.setHint("");
        }

        if (poiBean1 == null || "当前位置".equals(poiBean1.getName())) {
            endPoi = MyApplication.getApp().getPoiBean();
            mFlagAddress2 = true;
            viewBinding.etAddress2.setText("当前位置");
            viewBinding.etAddress2.setHint("当前位置");
        } else {
            endPoi = poiBean1;
            mFlagAddress2 = true;
            viewBinding.etAddress2.setText(poiBean1.getName());
            viewBinding.etAddress2.setHint("");
        }

        // With both set, the fields are rewritten from the PoiBean names. A current-position
        // endpoint therefore shows the name showLocation gives the app PoiBean rather than the
        // label set above.
        if (startPoi != null && endPoi != null) {
            mFlagAddress1 = true;
            mFlagAddress2 = true;
            viewBinding.etAddress1.setText(startPoi.getName());
            viewBinding.etAddress2.setText(endPoi.getName());
        }
    }

    public void jlfsdjkf() {
    }

    public void jlkd432422343sf() {
    }

    public void jlkd432423sf() {
    }

    public void jsldfjl() {
    }

    public void sldkjfk() {
    }

    public void slkdjf() {
    }

}
