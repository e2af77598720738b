/*
 * Shows one destination on a Baidu map in one of four modes chosen from intent extras: a transit
 * route with a station strip and step list, a street-view lookup screen, a home or company picker,
 * or a POI card with favourites, traffic, map style, street view and turn-by-turn navigation. init
 * reads the extras and wires the views, but the map's layers, markers and route overlay are set up
 * only after location permission is granted, through permission() and then mapInit. hasStreetView
 * fills mFlagHasJieJing on a background thread, and both the street view button and the marker
 * click read that flag later. Navigation runs from the navigation button through lineSearch and
 * routePlan to the main-thread handler, which launches navigation and records the trip. endPoi and
 * aMap are shared by nearly every method, and setPoiEnd can replace endPoi while the screen is
 * open.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityLineDetailsBinding;
import com.dorrinex.daohang172.dialog.DialogVipHint;
import com.dorrinex.daohang172.dialog.PublicDialog;
import com.dorrinex.daohang172.dialog.StyleDialog;
import com.dorrinex.daohang172.entity.BusRouteModel;
import com.dorrinex.daohang172.entity.BusType;
import com.dorrinex.daohang172.entity.DismissDialogEventBus;
import com.dorrinex.daohang172.entity.HomeSetEvent;
import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.dorrinex.daohang172.entity.ListCacheConfig;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.dorrinex.daohang172.entity.StationName;
import com.dorrinex.daohang172.entity.TypePoi;
import com.dorrinex.daohang172.net.AppExecutors;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.SearchManager;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.dorrinex.daohang172.ui.adapter.RouteDetailsAdapter;
import com.jiejieliu.gaoqingdaohang.R;

import app.dialog.VipPayDialog;
import app.adapter.PoiAdapter;
import app.navi.NaviLauncher;
import app.navi.overlay.BusRouteOverlay;
import app.map.util.RouteHistoryStore;
import app.map.util.MapHelper;
import app.map.util.MapCopyright;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.ToastUtils2;
import sdk.base.core.ad.AdHelper;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Serves as its own marker-click, map-status and view-click listener. onClick covers the zoom
 * buttons, the POI card and the toolbar. setPoiEnd overrides a supertype method so that a new
 * destination can be pushed into an open screen.
 */
public class PoiSearchDetailsActivity extends BaseActivity<ActivityLineDetailsBinding> implements
        PoiAdapter.PoiSelectListener,
        BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapStatusChangeListener,
        View.OnClickListener {

    public RoutePlanSearch planSearch;

    /**
     * The destination. It comes from the "endPoi" extra, is replaced by the application's current
     * PoiBean in street-view mode, and is replaced again by setPoiEnd. Markers, street view,
     * favourites, history and route planning all read it.
     */
    private PoiBean endPoi;
    private BaiduMap aMap;
    public boolean mFlagIsCollect;
    /**
     * Written by the network thread in hasStreetView and read on the main thread when the user
     * clicks. Until a lookup returns true, clicks see false and show the no-street-view toast.
     */
    private boolean mFlagHasJieJing;
    private SearchManager searchAPI;
    private LocationClient mlocationClient;

    /**
     * Stays -1 when the "flag" extra is absent. In saveEndPoiAsHomeOrCompany, 1 picks home and any
     * other value picks company.
     */
    private int mFlag = -1; // 是设为公司还是家庭
    /**
     * A non-null value puts init into transit-route mode, makes mapInit draw the route overlay,
     * and makes onMarkerClick return at once.
     */
    private BusRouteModel busPath;
    /**
     * Assigned at the end of init, before any click can reach the expand listener that reads it.
     * In street-view mode init returns early, so it is never assigned.
     */
    private BottomSheetBehavior mBehavior;
    private RouteDetailsAdapter mRouteDetailsAdapter;
    /**
     * The start used for the history record and for PathLineActivity. It comes from the "startPoi"
     * extra, or from the application's PoiBean when that extra is absent.
     */
    private PoiBean poiBeanStart;
    private boolean mFlagSet;
    private boolean firstFlag;
    private boolean mFlagOnResume;
    private String poiName;
    private int lineWay = 3;

    /**
     * Created lazily in initEngineManager. A later call reuses the existing instance and calls
     * init on it again.
     */
    private BMapManager mBMapManager = null;

    /**
     * routePlan passes this handler to the navigation SDK, which reports route results through it.
     * It is bound to the main looper, so its branches can touch dialogs and views directly.
     * Message codes other than the three handled here are ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            int what = message.what;
            // The nesting reads as follows: success goes to the outer else branch, failure goes to
            // the inner else branch, and only the to-navigation message launches navigation.
            if (what != IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_SUCCESS) {
                if (what != IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED) {
                    if (what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI) {
                        hideLoadDialog();
                        NaviLauncher.launch(PoiSearchDetailsActivity.this, 0);
                        // Counts navigations that were actually launched, for example 2 becoming
                        // 3. The navigation button compares this count against
                        // CacheUtils.getNumbers() to decide whether the user may start another
                        // one.
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", ((Integer) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0)).intValue() + 1);

                        // The start fields come from poiBeanStart, while routePlan was given the
                        // application's current PoiBean. When a "startPoi" extra was passed, the
                        // recorded start may not be where the route began.
                        RouteHistoryBean bean = new RouteHistoryBean();
                        bean.setNameStart(poiBeanStart.getName());
                        bean.setLatStart(poiBeanStart.getLatitude());
                        bean.setLngStart(poiBeanStart.getLongitude());

                        bean.setNameEnd(PoiSearchDetailsActivity.this.endPoi.getName());
                        bean.setLatEnd(PoiSearchDetailsActivity.this.endPoi.getLatitude());
                        bean.setLngEnd(PoiSearchDetailsActivity.this.endPoi.getLongitude());

                        bean.setAddressStart(poiBeanStart.getAddress());
                        bean.setAddressEnd(PoiSearchDetailsActivity.this.endPoi.getAddress());
                        bean.setTime(System.currentTimeMillis());
                        // A JSONException from either store is printed and swallowed, so
                        // navigation has already started and the first-navigation flag below is
                        // still cleared.
                        try {
                            RouteHistoryStore.addRouteHistory(bean);
                            RouteHistoryStore.addPoiHistory(PoiSearchDetailsActivity.this.endPoi);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clearing this marks the one free first navigation as used. After this,
                        // the navigation button's gate depends only on the remaining-count check.
                        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                    }
                } else {
                    hideLoadDialog();
                }
            } else {
                hideLoadDialog();
                // Success may carry a Bundle in obj. When that Bundle is null, or its
                // "traffic_limit_info" text is empty, no toast is shown.
                Bundle bundle = (Bundle) message.obj;
                if (bundle != null) {
                    String text = bundle.getString("traffic_limit_info");
                    Log.e("OnSdkDemo", "躲避限行消息 = " + text);
                    if (!TextUtils.isEmpty(text)) {
                        Toast.makeText(PoiSearchDetailsActivity.this, text, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };
    private String mStreetIntent = null;

    @Override
    public void init() {
        // Each extra is optional. A missing "flag" defaults to -1, and a missing "startPoi" falls
        // back to the application's PoiBean just below.
        if (getIntent() != null) {
            poiBeanStart = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            busPath = getIntent().getParcelableExtra("busPath");
            mFlag = getIntent().getIntExtra("flag", -1);
            mStreetIntent = getIntent().getStringExtra("str");
        }
        if (poiBeanStart == null) {
            poiBeanStart = MyApplication.getApp().getPoiBean();
        }
        // Repeated in mapInit. This call sets the view's visibility even when permission is never
        // granted.
        viewBinding.featureView.setVisibility(AdHelper.isFeatureViewShown() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvCopyright.setText(MapCopyright.getCopyright(this));
        viewBinding.cardAdd.setOnClickListener(this);
        viewBinding.cardSubstart.setOnClickListener(this);
        // Fetched before permission is asked, so the zoom buttons and the POI card work without it.
        aMap = viewBinding.mapView.getMap();

        // Transit-route mode. The navigation button and bottom actions are hidden, and the bottom
        // sheet shows the station strip, the summary and the step list.
        if (busPath != null) {
            permission();
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            viewBinding.busDetails.bottomAction.setVisibility(View.INVISIBLE);
            viewBinding.navigation.setVisibility(View.GONE);
            viewBinding.bottomSheet.setVisibility(View.VISIBLE);
            viewBinding.busDetails.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@NonNull View view) {
                    // Any state other than expanded (collapsed, hidden or mid-drag) is treated as
                    // a request to expand.
                    if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
            // dataSet fills the header views and setBusDetails attaches the step adapter. The
            // layout manager is set afterwards, and RecyclerView accepts either order.
            dataSet();
            setBusDetails(busPath);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            viewBinding.busDetails.recyclerView.setLayoutManager(layoutManager);
        } else if (mStreetIntent != null) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            permission();
            endPoi = MyApplication.getApp().getPoiBean();
            hasStreetView();
            return;
        } else {
            // POI mode. This covers both the home/company picker (mFlag not -1) and the plain POI
            // card (mFlag -1 and endPoi present).
            permission();
            if (endPoi != null) {
                viewBinding.tvTitle.setText(endPoi.getName());
            }
            viewBinding.toolbar.setVisibility(View.VISIBLE);
            viewBinding.toolbar.setOnClickListener(this);
            viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            viewBinding.tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            if (mFlag != -1) {
                // Flag 1 labels the button for home and any other value labels it for company,
                // matching the branch in saveEndPoiAsHomeOrCompany.
                viewBinding.tvSetHome.setText(mFlag == 1 ? "设为家庭地址" : "设为公司地址");
                viewBinding.tvSetHome.setOnClickListener(this::saveEndPoiAsHomeOrCompany);
                setPoiHomeDate();
            } else if (endPoi != null) {
                viewBinding.poiRootView.setVisibility(View.VISIBLE);
                viewBinding.poiRootView.setOnClickListener(this);
                mFlagSet = true;
                viewBinding.mapStyle.setVisibility(View.VISIBLE);
                viewBinding.traffic.setVisibility(View.VISIBLE);
                viewBinding.mapStyle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog opens in 3D state when the saved overlook tag is 1. The
                        // refresh subscriber reapplies the saved layers whenever a
                        // DismissDialogEventBus event is posted.
                        StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getSupportFragmentManager(), "StyleDialog");
                    }
                });

                viewBinding.traffic.setOnClickListener(this::toggleTraffic);
                viewBinding.collect.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(@NonNull View view) {
                        // When the POI is not a favourite, adding goes through dialog 5, and a
                        // count above 0 from addFavorite counts as success. When it is a
                        // favourite, removal happens at once, and success shows no toast.
                        if (!mFlagIsCollect) {
                            PublicDialog publicDialog = PublicDialog.newInstance(5);
                            publicDialog.setCallBack(new IDialogCallBack() {
                                @Override
                                public void ok(String name) {
                                    if (ListCacheConfig.addFavorite(endPoi, ListCacheConfig.TAG_COLLECT) > 0) {
                                        ToastUtils2.showToast(PoiSearchDetailsActivity.this, "收藏成功");
                                        mFlagIsCollect = true;
                                    } else {
                                        ToastUtils2.showToast(PoiSearchDetailsActivity.this, "收藏失败，请尝试修改名称");
                                    }
                                }
                            });
                            publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                        } else if (ListCacheConfig.deleteFavorite(endPoi, ListCacheConfig.TAG_COLLECT)) {
                            mFlagIsCollect = false;
                        } else {
                            ToastUtils2.showToast(PoiSearchDetailsActivity.this, "取消收藏失败，请重试！");
                        }
                    }
                });
                viewBinding.streetView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tap checks GPS and asks for location permission. Only after a
                        // grant does it consult the street-view flag, then the VIP gate (pay
                        // needed and BEIDOU unusable), and then open the panorama.
                        if (checkGpsEnabled()) {
                            PermissionHelper.requestPermissions(PoiSearchDetailsActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted2() {
                                    if (mFlagHasJieJing) {
                                        if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                            MapHelper.showVipHint(PoiSearchDetailsActivity.this);
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        // The panorama gets a new PoiBean carrying only the
                                        // latitude, longitude and address of endPoi, under the
                                        // "poi" key.
                                        PoiBean poiBean = new PoiBean();
                                        poiBean.setLatitude(endPoi.getLatitude());
                                        poiBean.setLongitude(endPoi.getLongitude());
                                        poiBean.setAddress(endPoi.getAddress());

                                        bundle.putParcelable("poi", poiBean);
                                        Intent intent = new Intent(PoiSearchDetailsActivity.this, PanoramaActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showShort("暂无街景");
                                    }
                                }

                                @Override
                                public void onDenied2() {

                                }
                            });
                        }
                    }
                });
            }
            viewBinding.navigation.setOnClickListener(new View.OnClickListener() {

                private void showVipPayDialog(String price) {
                    new VipPayDialog(PoiSearchDetailsActivity.this).show();
                }

                @Override
                public void onClick(View view) {
                    // Gate example: if the user may not use BEIDOU and payment is needed, the
                    // first free navigation is used, getNumbers() is 3 and 3 navigations are
                    // counted, then the user is sent to login or the VIP hint. With 2 counted,
                    // lineSearch runs. A getNumbers() of 0 or less always blocks once the free
                    // first navigation is gone or disabled.
                    if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                        lineSearch();
                    } else {
                        if (AdHelper.isNavigationLimited() || CacheUtils.isNeedPay()) {
                            boolean isFirstNavigation = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                            int navigationNumbers = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                            if ((!AdHelper.isFirstNavigationFree() || !isFirstNavigation) && (CacheUtils.getNumbers() <= 0 || navigationNumbers >= CacheUtils.getNumbers())) {
                                // An empty user id means nobody is logged in, so the login screen
                                // opens instead of the VIP dialog.
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    startActivity(new Intent(PoiSearchDetailsActivity.this, Login172Activity.class));
                                } else {
                                    DialogVipHint newInstance = DialogVipHint.newInstance();
                                    newInstance.setCallBack(price -> showVipPayDialog(price));
                                    newInstance.show(getSupportFragmentManager(), "DialogVipHint");
                                }
                            } else {
                                lineSearch();
                            }
                        } else {
                            lineSearch();
                        }
                    }
                }
            });

            // Computed in both POI-mode variants, including when endPoi is null. The collect
            // button toggles this value afterwards.
            mFlagIsCollect = ListCacheConfig.isContainerFavorite(this.endPoi, ListCacheConfig.TAG_COLLECT);
            if (endPoi != null) {
                viewBinding.tvPoiName.setText(endPoi.getName());
                viewBinding.tvPoiAddress.setText(endPoi.getAddress());
                // Any exception while reading the POI type is printed and ignored. Bus and subway
                // stations get no navigation button.
                try {
                    TypePoi typePoi = endPoi.getTypePoi();
                    if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
                        viewBinding.navigation.setVisibility(View.GONE);
                        viewBinding.busDetails.bottomAction.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                // The street-view lookup starts only when there is a destination to look up.
                hasStreetView();
            }
        }
        // Set in route mode and POI mode only. It opens the route-planning screen from
        // poiBeanStart to endPoi after GPS and location permission checks.
        viewBinding.routeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(PoiSearchDetailsActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            PathLineActivity.startAc(PoiSearchDetailsActivity.this, poiBeanStart, endPoi, -1, 1);
                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }
            }
        });
        mBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet);
    }

    /**
     * 初始化BMapManager
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(status -> {
        })) {
            Toast.makeText(MyApplication.getApp().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The View parameter exists only so this method fits View.OnClickListener as a method
     * reference. HomeSetEvent is posted before finishing so that subscribers can reload the stored
     * home or company.
     */
    private void saveEndPoiAsHomeOrCompany(View view) {
        if (mFlag == 1) {
            ListCacheConfig.setHomePoi(endPoi);
        } else {
            ListCacheConfig.setCompanyPoi(endPoi);
        }
        EventBus.getDefault().post(new HomeSetEvent());
        this.finish();
    }

    /**
     * The new state is saved and the icon updated to match.
     */
    private void toggleTraffic(View view) {
        if (aMap != null) {
            boolean enableTraffic = !aMap.isTrafficEnabled();
            aMap.setTrafficEnabled(enableTraffic);
            SettingConfig.setTrafficEnable(enableTraffic);
            viewBinding.trafficIcon.setImageResource(enableTraffic ? R.mipmap.img2_s : R.mipmap.img2);
        }
    }

    /**
     * Header for route mode, filled only when the route has a line. Distance 850 gives "850米" and
     * 12345 gives "12.3公里". Duration is taken in seconds: 3900 is 65 minutes, giving "1小时5分钟",
     * while 3600 is exactly 60 minutes, which is not above 60, so it stays "60分钟". A zero price is
     * left out of the summary, and a "0站" station count is shown as "1站".
     */
    private void dataSet() {
        if (this.busPath.getLine() != null) {
            List<StationName> nameList = this.busPath.getStationNames();
            ViewGroup container = viewBinding.busDetails.routeContainer;
            addRouteView(container, nameList);
            int distance = this.busPath.getDistance();
            String dis;
            if (1000 > distance) {
                dis = distance + "米";
            } else {
                dis = String.format("%.1f", distance / 1000.0) + "公里";
            }

            int time = this.busPath.getDuration();
            String dura;
            if (time / 60 > 60) {
                dura = ((time / 60) / 60) + "小时" + ((time / 60) % 60) + "分钟";
            } else {
                dura = (time / 60) + "分钟";
            }
            if (this.busPath.getPrice() == 0.0d) {
                this.viewBinding.busDetails.tvRouteInfo.setText(!"0站".equals(this.busPath.getStationNum()) ? this.busPath.getStationNum() + "-" + dis + "-" + dura : "1站");
            } else {
                this.viewBinding.busDetails.tvRouteInfo.setText(!"0站".equals(this.busPath.getStationNum()) ? this.busPath.getStationNum() + "-" + this.busPath.getPrice() + "元-" + dis + "-" + dura : "1站");
            }
            // walkDis is a String that must parse as an int. A non-numeric value throws
            // NumberFormatException out of dataSet and init. Example: 1500 gives "步行1.5km" and 700
            // gives "步行700m".
            int walkDistance = Integer.parseInt(this.busPath.getWalkDis());
            if (1000 > walkDistance) {
                this.viewBinding.busDetails.tvWalk.setText("步行" + walkDistance + "m");
                return;
            }
            this.viewBinding.busDetails.tvWalk.setText("步行" + String.format("%.1f", walkDistance / 1000.0d) + "km");
        }
    }

    /**
     * Adds one label per station, with an arrow image between each pair of neighbours and none
     * after the last. Three stations give five children, and an empty list adds nothing.
     */
    private void addRouteView(ViewGroup ll, List<StationName> nameList) {
        for (int i = 0; i < nameList.size(); i++) {
            ll.addView(getBusTextView(ll, i, nameList.get(i)));
            if (i != nameList.size() - 1) {
                ImageView imageView = new ImageView(this);
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.white_positionbus));
                imageView.setPadding(0, DisplayUtils.dpToPx(8), 0, 0);
                ll.addView(imageView);
            }
        }
    }

    /**
     * The label's look depends on the transport type. A subway label is white on the start
     * background when it is first in the strip, and on the end background otherwise. Every other
     * type is green text on the primary background.
     */
    private TextView getBusTextView(View root, int position, StationName stationName) {
        TextView busTV = new TextView(root.getContext());
        busTV.setPadding(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(3), DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(3));
        busTV.setText(stationName.getName());
        busTV.setTextSize(DisplayUtils.dpToPx(6));
        if (stationName.getBusType() == BusType.subway) {
            busTV.setTextColor(root.getContext().getResources().getColor(com.just.agentweb.R.color.white));
            if (position == 0) {
                busTV.setBackground(root.getContext().getResources().getDrawable(R.drawable.subway_start_bg2));
            } else {
                busTV.setBackground(root.getContext().getResources().getDrawable(R.drawable.subway_end_bg2));
            }
        } else {
            busTV.setTextColor(root.getContext().getResources().getColor(R.color.c_27bb89));
            busTV.setBackground(root.getContext().getResources().getDrawable(R.drawable.primary_bg));
        }
        return busTV;
    }

    /**
     * The coordinates are copied into locals on the calling thread before the network task runs.
     * If the request throws, the flag keeps its previous value, which after setPoiEnd may belong
     * to the previous POI.
     */
    private void hasStreetView() {
        CoordinateConverter mcoder = new CoordinateConverter();
        mcoder.from(CoordinateConverter.CoordType.COMMON);
        mcoder.coord(new LatLng(endPoi.getLatitude(), endPoi.getLongitude()));
        double lat = endPoi.getLatitude();
        double lng = endPoi.getLongitude();
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    mFlagHasJieJing = PanoramaRequest.getInstance(PoiSearchDetailsActivity.this).getPanoramaInfoByLatLon(lng, lat).hasStreetPano();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passing busPath opens transit-route mode, with the given start used for history and the
     * route screen.
     */
    public static void startAc(Context context, PoiBean startPoi, PoiBean endPoi, BusRouteModel busPath) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("busPath", busPath);
        context.startActivity(intent);
    }

    /**
     * Only a destination, with no flag, opens the plain POI card.
     */
    public static void startAc(Context context, PoiBean endPoi) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    /**
     * Opens street-view mode. init then replaces the passed endPoi with the application's PoiBean.
     */
    public static void startAc(Context context, PoiBean endPoi, String str) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    /**
     * Any type other than -1 opens the home/company picker. A type of 1 saves the destination as
     * home and any other value saves it as company.
     */
    public static void startAc(Context context, int type, PoiBean endPoi) {
        Intent intent = new Intent(context, PoiSearchDetailsActivity.class);
        intent.putExtra("flag", type);
        intent.putExtra("endPoi", endPoi);
        context.startActivity(intent);
    }

    /**
     * Route planning starts from the application's current PoiBean, which must have a city and a
     * latitude that is neither Double.MIN_VALUE nor 0. If the navigation SDK is not ready, this
     * tap only starts its initialisation and the user must tap again to plan a route.
     */
    private void lineSearch() {
        if (TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity())
                || MyApplication.getApp().getPoiBean().getLatitude() == Double.MIN_VALUE
                || MyApplication.getApp().getPoiBean().getLatitude() == 0.0d) {
            ToastUtils2.showToast(this, "未获取到城市数据！");
            return;
        }
        // The missing-POI toast applies only while the POI card is visible. In the other modes a
        // null endPoi falls through to routePlan.
        if (viewBinding.poiRootView.getVisibility() == View.VISIBLE && endPoi == null) {
            ToastUtils2.showToast(this, "未获取到poi数据！");
        } else if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            routePlan(MyApplication.getApp().getPoiBean(), endPoi);
        } else {
            MyApplication.getApp().initBaiduSdk();
        }
    }

    private void startGps() {
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", ((Integer) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0)).intValue() + 1);
        finish();
    }

    /**
     * Runs only after the location permission is granted. The aMap fetched in init is reused.
     */
    private void mapInit() {
        viewBinding.featureView.setVisibility(AdHelper.isFeatureViewShown() ? View.VISIBLE : View.INVISIBLE);
        if (this.aMap == null) {
            this.aMap = viewBinding.mapView.getMap();
        }
        setLayerSet();
        aMap.setOnMapStatusChangeListener(this);
        registerListener();
        if (endPoi != null) {
            setfromandtoMarker();
        }
        if (busPath != null) {
            setOvlay();
        }
    }

    /**
     * Runs on the main thread and reapplies the saved traffic, rotation, overlook and map-type
     * settings. Any exception is printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus event) {
        try {
            setLayerSet();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Map tag 0 selects the normal map and 2 selects satellite. Any other tag leaves the current
     * map type unchanged.
     */
    private void setLayerSet() {
        try {
            if (this.aMap != null) {
                boolean isTrafficEnable = SettingConfig.isTrafficEnable();
                viewBinding.trafficIcon.setImageResource(isTrafficEnable ? R.mipmap.img2_s : R.mipmap.img2);
                aMap.setTrafficEnabled(isTrafficEnable);
                aMap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
                setOverlook(SettingConfig.getMapTagOverLook() == 1);
                if (SettingConfig.getMapTag() == 0) {
                    aMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                } else if (SettingConfig.getMapTag() == 2) {
                    aMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOverlook(boolean is3D) {
        if (aMap != null) {
            MapHelper.setOverlook(is3D, aMap);
        }
    }

    /**
     * Adds a centred destination marker and makes this activity the marker-click listener. The map
     * is then animated to the destination and to zoom level 17, in that order.
     */
    private void setfromandtoMarker() {
        if (endPoi != null) {
            aMap.addOverlay(new MarkerOptions().anchor(0.5f, 0.5f).position(
                    new LatLng(endPoi.getLatitude(), endPoi.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_maket)));
            aMap.setOnMarkerClickListener(this);
        }
        if (aMap != null) {
            aMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));
        }
    }

    /**
     * Builds the step list shown by RouteDetailsAdapter. Bus and train lines carry <b> markup, and
     * a walk adds "步行N米" only when its step has no instruction text. Example: a single walk step
     * of 300 with no instruction adds "步行300米". Any exception is printed, and the list may then
     * stay unset.
     */
    private void setBusDetails(BusRouteModel busPath) {
        try {
            MassTransitRouteLine massTransitRouteLine = busPath.getLine();
            String alltraffic = "";
            List detailsList = new ArrayList();
            if (busPath.isSameCity()) {
                if (massTransitRouteLine.getNewSteps() != null) {
                    for (List<MassTransitRouteLine.TransitStep> transitSteps : massTransitRouteLine.getNewSteps()) {
                        // A group with one step is a single leg. A larger group lists
                        // alternatives: the first step's instruction is shown once, then each
                        // alternative's line.
                        if (transitSteps.size() == 1) {
                            MassTransitRouteLine.TransitStep step = transitSteps.get(0);
                            String duIns = step.getInstructions();
                            if (!TextUtils.isEmpty(duIns)) {
                                detailsList.add(duIns);
                            }
                            if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                                alltraffic = alltraffic + step.getBusInfo().getName() + " > ";
                                detailsList.add("<b>" + step.getBusInfo().getName() + "  " + step.getBusInfo().getDepartureTime() + "-" + step.getBusInfo().getArriveTime() + "</b> ");
                            } else if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN) {
                                alltraffic = alltraffic + step.getTrainInfo().getName() + " > ";
                                detailsList.add(step.getTrainInfo().getName() + "  " + step.getTrainInfo().getDepartureTime() + "-" + step.getTrainInfo().getArriveTime() + "</b> ");
                            } else if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                                if (TextUtils.isEmpty(duIns)) {
                                    detailsList.add("步行" + step.getDistance() + "米");
                                }
                            }
                        } else if (transitSteps.size() > 1) {
                            String duIns2 = transitSteps.get(0).getInstructions();
                            if (!TextUtils.isEmpty(duIns2)) {
                                detailsList.add(duIns2);
                            }
                            for (MassTransitRouteLine.TransitStep step2 : transitSteps) {
                                if (step2.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                                    alltraffic = alltraffic + step2.getBusInfo().getName() + " / ";
                                    detailsList.add("<b>" + step2.getBusInfo().getName() + "  " + step2.getBusInfo().getDepartureTime() + "-" + step2.getBusInfo().getArriveTime() + "</b> ");
                                } else if (step2.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN) {
                                    alltraffic = alltraffic + step2.getTrainInfo().getName() + " / ";
                                    detailsList.add("<b>" + step2.getTrainInfo().getName() + "  " + step2.getTrainInfo().getDepartureTime() + "-" + step2.getTrainInfo().getArriveTime() + "</b> ");
                                } else if (step2.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                                    if (TextUtils.isEmpty(duIns2)) {
                                        detailsList.add("步行" + step2.getDistance() + "米");
                                    }
                                }
                            }
                            // The last alternative's " / " separator is turned into " > " so the
                            // next leg joins the summary like a single step.
                            if (alltraffic.endsWith(" / ")) {
                                alltraffic = alltraffic.substring(0, alltraffic.length() - " / ".length()) + " > ";
                            }
                        }
                    }
                }
            } else if (massTransitRouteLine.getNewSteps() != null) {
                for (List<MassTransitRouteLine.TransitStep> transitSteps2 : massTransitRouteLine.getNewSteps()) {
                    for (MassTransitRouteLine.TransitStep step3 : transitSteps2) {
                        String duIns3 = step3.getInstructions();
                        if (!TextUtils.isEmpty(duIns3)) {
                            detailsList.add(duIns3);
                        }
                        if (step3.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                            alltraffic = alltraffic + step3.getBusInfo().getName() + " > ";
                            detailsList.add("<b>" + step3.getBusInfo().getName() + "  " + step3.getBusInfo().getDepartureTime() + "-" + step3.getBusInfo().getArriveTime() + " </b> ");
                        } else if (step3.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN) {
                            alltraffic = alltraffic + step3.getTrainInfo().getName() + " > ";
                            detailsList.add("<b>" + step3.getTrainInfo().getName() + "  " + step3.getTrainInfo().getDepartureTime() + "-" + step3.getTrainInfo().getArriveTime() + " </b> ");
                        } else if (step3.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_PLANE) {
                            alltraffic = alltraffic + step3.getPlaneInfo().getName() + " > ";
                            detailsList.add("<b>" + step3.getPlaneInfo().getName() + "  " + step3.getPlaneInfo().getDepartureTime() + "-" + step3.getPlaneInfo().getArriveTime() + " </b> ");
                        } else if (step3.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_COACH) {
                            alltraffic = alltraffic + step3.getCoachInfo().getName() + " > ";
                            detailsList.add("<b>" + step3.getCoachInfo().getName() + "  " + step3.getCoachInfo().getDepartureTime() + "-" + step3.getCoachInfo().getArriveTime() + " </b> ");
                        } else if (step3.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {
                            if (TextUtils.isEmpty(duIns3)) {
                                detailsList.add("步行" + step3.getDistance() + "米");
                            }
                        }
                    }
                }
            }
            if (!(massTransitRouteLine.getNewSteps() == null || massTransitRouteLine.getNewSteps().isEmpty() || massTransitRouteLine.getNewSteps().get(0) == null || massTransitRouteLine.getNewSteps().get(0).isEmpty() || massTransitRouteLine.getNewSteps().get(0).get(0).getEndLocation() == null)) {
                MassTransitRouteLine.TransitStep step4 = massTransitRouteLine.getNewSteps().get(0).get(0);
                step4.getVehileType();
                MassTransitRouteLine.TransitStep.StepVehicleInfoType stepVehicleInfoType = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK;
            }
            // The adapter is created and attached once. Later calls only replace its data.
            if (mRouteDetailsAdapter == null) {
                mRouteDetailsAdapter = new RouteDetailsAdapter(this, detailsList);
                viewBinding.busDetails.recyclerView.setAdapter(mRouteDetailsAdapter);
                return;
            }
            mRouteDetailsAdapter.setData(detailsList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clears all overlays, then draws the route. The overlay becomes the marker-click listener in
     * place of this activity, so onMarkerClick is not used for route markers, and the map zooms to
     * fit the whole route.
     */
    private void setOvlay() {
        if (this.aMap != null) {
            this.aMap.clear();
            BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this.aMap);
            if (this.busPath != null) {
                busRouteOverlay.setSameCity(this.busPath.isSameCity());
            }
            this.aMap.setOnMarkerClickListener(busRouteOverlay);
            busRouteOverlay.setRouteLine(this.busPath.getLine());
            busRouteOverlay.addToMap();
            busRouteOverlay.setZoomToSpan(true);
        }
    }

    /**
     * Asks for location permission only when checkGpsEnabled() returns true. The map's settings
     * and markers are set up only on grant, and a denial does nothing.
     */
    public void permission() {
        if (checkGpsEnabled()) {
            PermissionHelper.requestPermissions(this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    mapInit();
                }

                @Override
                public void onDenied2() {

                }
            });
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    /**
     * Runs after every pan, zoom or animation so that MapHelper can enforce its zoom limits.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        MapHelper.checkZoomLimit(this, this.aMap);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }


    /**
     * Both nodes carry only latitude and longitude. A running cruiser is stopped first, and the
     * vehicle type 1 and preference 1 are passed to the SDK. Results arrive through handler, whose
     * success and failure branches hide the loading dialog shown here.
     */
    public void routePlan(PoiBean start, PoiBean end) {
        showLoadDialog(true);
        List<BNRoutePlanNode> list = new ArrayList<>();
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(start.getLatitude())
                .longitude(start.getLongitude())
                .build();
        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder()
                .latitude(end.getLatitude())
                .longitude(end.getLongitude())
                .build();
        list.add(sNode);
        list.add(eNode);
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("calc_route_vehicle_type", 1);
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1, bundle, handler);
        // The listener is registered after routePlan is called, and only logs how many route-link
        // bundles arrive.
        BaiduNaviManagerFactory.getRoutePlanManager().setRouteLinkDataListener(new IBNRoutePlanManager.RouteLinkDataListener() {
            @Override
            public void onDataChange(ArrayList<Bundle> routeLinkDataList) {
                Log.i("onRouteLinkDataChange", "size:" + routeLinkDataList.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The POI card and the toolbar re-centre on endPoi. The zoom buttons step only while the
        // map is strictly inside its limits, so at minimum zoom 4 with current zoom 4 the zoom-out
        // button does nothing.
        switch (v.getId()) {
            case R.id.poiRootView:
            case R.id.toolbar:
                if (endPoi != null) {
                    aMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(endPoi.getLatitude(), endPoi.getLongitude())));
                }
                break;
            case R.id.cardSubstart:
                if (aMap.getMinZoomLevel() < aMap.getMapStatus().zoom) {
                    aMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.cardAdd:
                if (aMap.getMaxZoomLevel() > aMap.getMapStatus().zoom) {
                    aMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
        }
    }

    /**
     * BMapManager is initialised before super.onCreate. mapView.onCreate runs after it, which is
     * when this method first uses viewBinding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initEngineManager(MyApplication.getApp());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView's lifecycle is forwarded here and in the overrides below, so the map pauses,
        // resumes, saves state and releases resources together with the activity.
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFlagOnResume = true;
        viewBinding.mapView.onResume();
        // A banner is requested on every resume, into the ad container.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mFlagOnResume = false;
        viewBinding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Requires a non-null endPoi. It fills the home/company card that the picker mode shows.
     */
    private void setPoiHomeDate() {
        viewBinding.homeSetLayout.setVisibility(View.VISIBLE);
        viewBinding.tvHomeName.setText(endPoi.getName());
        viewBinding.tvHomeAddress.setText(endPoi.getAddress());
    }

    public void setPoiStart(PoiBean poiStart) {
    }

    /**
     * A flag of 0 or more only refreshes the home/company card. Otherwise street view is looked up
     * again and the detail texts are updated. For stations, navigation is hidden and the map is
     * left alone.
     */
    @Override
    public void setPoiEnd(PoiBean poiEnd) {
        // The check is mFlag >= 0, while init uses mFlag != -1. poiEnd must be non-null, because
        // its name is read directly.
        if (mFlag >= 0) {
            endPoi = poiEnd;
            setPoiHomeDate();
            return;
        }
        endPoi = poiEnd;
        hasStreetView();
        viewBinding.tvPoiName.setText(poiEnd.getName());
        viewBinding.tvPoiAddress.setText(endPoi.getAddress());
        TypePoi typePoi = endPoi.getTypePoi();
        if (typePoi == TypePoi.BUS_STATION || typePoi == TypePoi.SUBWAY_STATION) {
            viewBinding.navigation.setVisibility(View.GONE);
            viewBinding.busDetails.bottomAction.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.navigation.setVisibility(View.VISIBLE);
            viewBinding.busDetails.bottomAction.setVisibility(View.VISIBLE);
            if (aMap != null) {
                // Clearing removes the previous marker, and setfromandtoMarker adds one for the new
                // endPoi and moves the map to it.
                aMap.clear();
                setfromandtoMarker();
            }
        }
    }

    /**
     * Returns false in every branch, so the map's default marker handling always continues. In
     * route mode nothing else happens, and without street view a toast is shown.
     */
    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        if (busPath != null) {
            return false;
        }
        if (mFlagHasJieJing) {
            // Same VIP gate as the street view button: the panorama is blocked only when payment
            // is needed and BEIDOU cannot be used.
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                MapHelper.showVipHint(this);
                return false;
            }
            Bundle bundle = new Bundle();
            PoiBean poiBean = new PoiBean();
            // The panorama opened from the marker shows endPoi, as the street view button does.
            poiBean.setLatitude(endPoi.getLatitude());
            poiBean.setLongitude(endPoi.getLongitude());
            poiBean.setAddress(endPoi.getAddress());
            bundle.putParcelable("poi", poiBean);
            Intent intent = new Intent(this, PanoramaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            return false;
        }
        ToastUtils2.showToast(this, "暂无街景");
        return false;
    }

    private void registerListener() {
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_line_details;
    }

    public void jskld() {
    }

    public void jskld121233() {
    }

    public void jskld123() {
    }

    public void jskld1233211() {
    }

    public void jsldkf123321123() {
    }

    public void jsldkf321123() {
    }

    public void sjldkf() {
    }

    public void sjldkf321() {
    }

    public void sldjf123kls() {
    }

    public void sldjfkls() {
    }
}
