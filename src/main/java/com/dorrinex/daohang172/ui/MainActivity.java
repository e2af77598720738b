/*
 * Main map screen: it hosts a Baidu map, gets location fixes and writes each accepted fix into the
 * app-wide POI bean and the cache, then draws a marker at that position. init wires every button,
 * binds the map, applies the stored layer settings and decides whether to ask for location
 * permission. A grant leads to initMapSdk, whose listener feeds showLocation, and showLocation
 * stops the client after every callback, so each later start() produces a fresh fix. Most feature
 * buttons first check GPS and location permission, and some also check login and VIP or payment
 * state. Two EventBus events re-run the permission flow or reapply the layer settings.
 */
package com.dorrinex.daohang172.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityMainBinding;
import com.dorrinex.daohang172.dialog.DialogExit;
import com.dorrinex.daohang172.dialog.DialogHintLogin2;
import com.dorrinex.daohang172.dialog.DialogVipHint;
import com.dorrinex.daohang172.dialog.StyleDialog;
import com.dorrinex.daohang172.entity.DismissDialogEventBus;
import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.dorrinex.daohang172.entity.RefreshPositionEvent;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.jiejieliu.gaoqingdaohang.R;

import app.dialog.VipPayDialog;
import app.map.util.MapCopyright;
import app.map.util.MapHelper;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;
import app.map.util.ToastUtils2;
import sdk.base.core.ad.AdHelper;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener {

    /**
     * Stays false until a fix has filled the detailed POI fields and recentred the map; after
     * that, later fixes only move the marker unless the stored city is still empty.
     */
    private boolean firstFlag = false;
    /**
     * Created lazily, once, by initEngineManager; later calls only re-run init on the same
     * instance.
     */
    private BMapManager mBMapManager = null;
    private BaiduMap aMap;
    private LocationClient locationClient = null;
    /**
     * Kept as one final instance so that onDestroy can unregister exactly the object that
     * initMapSdk registered.
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            showLocation(location);
        }

    };

    /**
     * 放大地图
     */
    private void zoomInClick(View view) {
        // Animates only while the current zoom is below the map's maximum, so a tap at full zoom
        // does nothing.
        if (aMap.getMaxZoomLevel() > aMap.getMapStatus().zoom)
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    /**
     * Used as the callback when permission is found to be already granted, so location starts
     * without a prompt.
     */
    private void onLocationPermitted() {
        initMapSdk();
    }

    /**
     * 缩小地图
     */
    private void zoomOutClick(View view) {
        // Mirror of zoomInClick: zooming out is skipped once the current zoom has reached the
        // minimum.
        if (aMap.getMinZoomLevel() < aMap.getMapStatus().zoom) {
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    private void setOverlook(boolean is3D) {
        MapHelper.setOverlook(is3D, aMap);
    }

    /**
     * 设置图层
     */
    private void setLayerSet() {
        try {
            MapHelper.setupMap(aMap, viewBinding.mapView);

            // Overlook tag 1 selects the 3D tilt; any other value is passed as false.
            setOverlook(SettingConfig.getMapTagOverLook() == 1);//设置俯视角度

            // Map tag 0 gives the normal map and 2 the satellite map; any other value leaves the
            // current map type unchanged.
            if (SettingConfig.getMapTag() == 0) {
                aMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            } else if (SettingConfig.getMapTag() == 2) {//卫星地图

                aMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

            }
        } catch (Exception e) {
            // Failures while styling the map are printed and swallowed, so a bad setting cannot
            // crash init or the event handler.
            e.printStackTrace();
        }
    }

    private void showLocation(BDLocation location) {

        // A fix is rejected when either coordinate is exactly 0 or Double.MIN_VALUE; a rejected
        // fix changes nothing but still stops the client below.
        if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0 && location.getLongitude() != Double.MIN_VALUE && location.getLatitude() != Double.MIN_VALUE) {


            // The shared POI bean and the cache are both updated on every accepted fix, so other
            // screens read the latest coordinates.
            MyApplication.getApp().getPoiBean().setLongitude(location.getLongitude());

            MyApplication.getApp().getPoiBean().setLatitude(location.getLatitude());

            CacheUtils.setLongitude(location.getLongitude() + "");

            CacheUtils.setLatitude(location.getLatitude() + "");

            // The length check makes substring(0, 4) safe: an ad code of "440305" is stored as
            // "4403", while a null, empty or three-character code falls back to the fixed default.
            if (!TextUtils.isEmpty(location.getAdCode()) && location.getAdCode().length() > 3) {
                String adCode = location.getAdCode().substring(0, 4);
                MyApplication.getApp().getPoiBean().setAdcode(adCode);
            } else {
                MyApplication.getApp().getPoiBean().setAdcode("4403");
            }

            LatLng mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // Detailed fields (city, address, accuracy, street, altitude) are written only on the
            // first accepted fix, or again whenever the stored city is empty, and only then is the
            // camera moved to the user.
            if (!firstFlag || TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity())) {

                String city = location.getCity();
                // An empty city from the SDK keeps any city already stored rather than blanking
                // it.
                if (!TextUtils.isEmpty(city)) {
                    MyApplication.getApp().getPoiBean().setCity(city);
                }

                MyApplication.getApp().getPoiBean().setAdcode(location.getAdCode());

                MyApplication.getApp().getPoiBean().setAddress(location.getAddress().address);

                MyApplication.getApp().getPoiBean().setAccuracy(location.getRadius());

                MyApplication.getApp().getPoiBean().setName("我的位置");

                MyApplication.getApp().getPoiBean().setNewName(location.getStreet());

                MyApplication.getApp().getPoiBean().setAltitude(location.getAltitude());

                CacheUtils.setCity(location.getCity());

                // Set before the camera move, so a fix that returns a city never re-enters this
                // block.
                firstFlag = true;

                MapHelper.moveToCurrentLocation(aMap);

            }

            // Clearing all overlays before adding the marker keeps exactly one position marker on
            // the map.
            aMap.clear();

            aMap.addOverlay(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_maket)))
                    .position(mCurrentLatLng));

        }

        // The client is stopped after every callback, including rejected ones, so location runs
        // once per start() call; toPosition and the permission flow restart it through initMapSdk.
        if (null != locationClient) {
            locationClient.stop();
        }
    }

    /**
     * 定位到当前位置
     */

    private void locateClick(View view) {
        // Delegates to toPosition, which checks GPS and permission before recentring.
        toPosition();
    }

    private void closeAfterExit(String text) {
        // The exit dialog passes a text value, which is ignored; confirming just finishes the
        // activity.
        finish();
    }

    @Override
    public void init() {
        try {
            // Looks up a class named after the package plus ".wxapi.WXPayEntryActivity"; if it is
            // absent, a blocking message dialog is shown and setup continues.
            Class.forName(this.getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            new AlertDialog.Builder(this).setMessage("还未添加微信支付").create().show();
        }
        // INVISIBLE rather than GONE keeps the ad area's space in the layout when ads are hidden.
        viewBinding.adLayout.setVisibility(AdHelper.isAdVisible() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.copyrightText.setText(MapCopyright.getCopyright(this));

        viewBinding.trafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the persisted traffic flag first, then applies and announces the value
                // read back from settings, so the map and the toast always match what was stored.
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                aMap.setTrafficEnabled(SettingConfig.isTrafficEnable());
                ToastUtils2.show(MyApplication.getApp(), SettingConfig.isTrafficEnable() ? "已开启" : "已关闭");
            }
        });


        viewBinding.dataListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the data list with fixed arguments 1 and 1L.
                DataLisActivity.startIntent(MainActivity.this, 1, 1L);

            }
        });
        viewBinding.pathLineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every location-based button calls checkGpsEnabled() first, then asks for location
                // permission. A denial does nothing.
                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            // Passes the current POI bean as the start point; the null and -1
                            // arguments are passed through unchanged.
                            PathLineActivity.startAc(MainActivity.this, MyApplication.getApp().getPoiBean(), null, -1);
                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }
            }
        });

        //搜索
        viewBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivityMain2.startAc(MainActivity.this, "");
            }
        });

        //罗盘
        viewBinding.compassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            // Order of checks: no stored user name shows a login prompt whose OK
                            // opens the login screen; otherwise the BEIDOU feature flag or a
                            // non-VIP user without required payment opens the compass; any other
                            // case shows the VIP hint.
                            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                DialogHintLogin2 dialog = DialogHintLogin2.newInstance();
                                dialog.setCallBack(new IDialogCallBack() {
                                    @Override
                                    public void ok(String text) {
                                        startActivity(new Intent(MainActivity.this, Login172Activity.class));
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "PublicDialog");
                                return;

                            }
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                startActivity(new Intent(MainActivity.this, LuoPa172Activity.class));
                                return;
                            }
                            if (!AdHelper.isVipUser() && !CacheUtils.isNeedPay()) {
                                startActivity(new Intent(MainActivity.this, LuoPa172Activity.class));
                                return;
                            }
                            DialogVipHint hint = DialogVipHint.newInstance();
                            // Confirming the VIP hint opens the payment dialog; the callback's
                            // string argument is unused.
                            hint.setCallBack(s->{
                                VipPayDialog dialog=new VipPayDialog(MainActivity.this);
                                dialog.show();
                            });
                            hint.show(getSupportFragmentManager(), "DialogVipHint");
                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }
            }
        });

        //卫星信息
        viewBinding.satelliteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {

                            // The satellite screen opens directly when the BEIDOU feature is
                            // usable or when no payment is needed for a non-VIP user; otherwise a
                            // first-use allowance and a usage counter decide.
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                startActivity(new Intent(MainActivity.this, WeiXingInfo172Activity.class));
                            } else if (!AdHelper.isVipUser() && !CacheUtils.isNeedPay()) {
                                startActivity(new Intent(MainActivity.this, WeiXingInfo172Activity.class));
                            } else {

                                // Count of earlier satellite-screen entries, stored in preferences
                                // and starting at 0.
                                int addTship = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD_WEIXING", 0);

                                boolean isFist = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_WEIXING", true);

                                // A first-navigation VIP grant lets the very first entry through
                                // regardless of the counter.
                                if (AdHelper.isFirstNavigationVip() && isFist) {
                                    startActivity(new Intent(MainActivity.this, WeiXingInfo172Activity.class));
                                } else {
                                    // Blocks once the allowed number is used up or is not
                                    // positive: with getNumbers() = 3, counts 0, 1 and 2 open the
                                    // screen and count 3 leads to login or payment; with
                                    // getNumbers() = 0 every entry is blocked.
                                    if (CacheUtils.getNumbers() <= 0 || addTship >= CacheUtils.getNumbers()) {
                                        // A missing user ID sends the user to log in before any
                                        // payment dialog is offered.
                                        if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                            startActivity(new Intent(MainActivity.this, Login172Activity.class));
                                            return;
                                        }

                                        VipPayDialog dialog=new VipPayDialog(MainActivity.this);
                                        dialog.show();
                                        return;
                                    }
                                    startActivity(new Intent(MainActivity.this, WeiXingInfo172Activity.class));
                                }
                            }
                            // Reached only by paths that did not return, so blocked attempts are
                            // not counted; entries through the feature flag or the free path still
                            // raise the counter.
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_WEIXING", false);
                            // Re-reads the stored count rather than reusing addTship, and adds
                            // one: a stored 2 becomes 3.
                            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD_WEIXING", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD_WEIXING", 0) + 1);

                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }
            }
        });

        //测量
        viewBinding.measureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            // Same gate as the compass button: the login prompt comes first, then
                            // the BEIDOU flag or the free non-VIP case opens measuring, and any
                            // other case shows the VIP hint.
                            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                DialogHintLogin2 dialog = DialogHintLogin2.newInstance();
                                dialog.setCallBack(new IDialogCallBack() {
                                    @Override
                                    public void ok(String text) {
                                        startActivity(new Intent(MainActivity.this, Login172Activity.class));
                                    }
                                });
                                dialog.show(getSupportFragmentManager(), "PublicDialog");
                                return;

                            }
                            if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                                // Mode 0 is passed to the measuring screen.
                                MeasureUse172Activity.startAc(MainActivity.this,0);
                                return;
                            }
                            if (!AdHelper.isVipUser() && !CacheUtils.isNeedPay()) {
                                MeasureUse172Activity.startAc(MainActivity.this,0);
                                return;
                            }
                            DialogVipHint hint = DialogVipHint.newInstance();
                            hint.setCallBack(s-> {
                                VipPayDialog dialog=new VipPayDialog(MainActivity.this);
                                dialog.show();
                            });
                            hint.show(getSupportFragmentManager(), "DialogVipHint");
                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }
            }
        });


        // The map is taken from the view only if it is not already set, so re-running init keeps
        // the same BaiduMap instance and its listeners.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        // This activity receives map-loaded and map-status callbacks; only onMapStatusChangeFinish
        // does any work.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapLoadedCallback(this);
        aMap.setOnMapStatusChangeListener(this);
        setLayerSet();

        // With tag 1, permission is requested on every launch. Otherwise it is requested only on
        // the first entry to this screen. Later entries start location through onLocationPermitted
        // without asking.
        if (CacheUtils.isTag() == 1) {
            permission();
        } else {
            // The first-entry flag is cleared before asking, so a denial or a crash still counts
            // as the first entry.
            if ((boolean) SharePreferenceUtils.get("IS_FIRST_IN_MAIN", true)) {
                SharePreferenceUtils.put("IS_FIRST_IN_MAIN", false);
                permission();

            } else {
                PermissionHelper.checkLocationPermission(() -> onLocationPermitted());

            }
        }


        // Method references keep the zoom and locate handlers in named methods; their View
        // parameter is unused.
        viewBinding.zoomInButton.setOnClickListener(this::zoomInClick);

        viewBinding.zoomOutButton.setOnClickListener(this::zoomOutClick);

        viewBinding.locationButton.setOnClickListener(this::locateClick);


        viewBinding.mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineActivity.startIntent(MainActivity.this);
            }
        });

        viewBinding.routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkGpsEnabled()) {
                    PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {

                        @Override
                        public void onGranted2() {
                            // Opens the search screen with an empty query and the boolean flag set
                            // to true, unlike the plain search button above.
                            Search172Activity.startAc(MainActivity.this, "", true);

                        }

                        @Override
                        public void onDenied2() {

                        }
                    });
                }

            }
        });

        //样式
        viewBinding.styleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is seeded with the current 3D state; its changes come back through
                // DismissDialogEventBus, which reapplies the layers.
                StyleDialog dialog = StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1);
                dialog.show(getSupportFragmentManager(), "StyleDialog");
            }
        });

    }

    /**
     * Must run before the map is used; onCreate calls it ahead of super.onCreate.
     */
    public void initEngineManager(Context context) {

        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);

        }

        // The error callback is empty, so a failed init shows only the long toast below.
        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication.getApp(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 初始化mapsdk
     */
    public void initMapSdk() {
        try {
            // The client, its options and the listener are set up only once; later calls just
            // start() the existing client again.
            if (null == locationClient) {
                locationClient = new LocationClient(this);
                LocationClientOption opt = new LocationClientOption();
                opt.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                // bd09ll is Baidu's latitude/longitude coordinate type, matching the LatLng values
                // drawn on this map.
                opt.setCoorType("bd09ll");
                opt.setOpenGps(true);
                // Requests address, location description, altitude and device direction with each
                // fix, and single-shot mode; showLocation stops the client after each fix in any
                // case.
                opt.setScanSpan(60000);
                opt.setIsNeedAddress(true);
                opt.setIsNeedLocationDescribe(true);
                opt.setOnceLocation(true);
                opt.setIsNeedAltitude(true);
                opt.setLocationNotify(true);
                opt.setNeedDeviceDirect(true);
                locationClient.registerLocationListener(locationListener);
                locationClient.setLocOption(opt);
            }
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //验证定位可用
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the exit dialog's confirm callback finishes
        // it.
        DialogExit dialog = DialogExit.newInstance();
        dialog.setCallBack(this::closeAfterExit);
        dialog.show(getSupportFragmentManager(), "MainDIAlog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the application context so the engine manager does not hold onto this activity.
        initEngineManager(MyApplication.getApp());
        // viewBinding is read right after this call, so the base onCreate is what makes the
        // binding available.
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        viewBinding.mapView.onCreate(this, savedInstanceState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        viewBinding.mapView.onDestroy();
        // The listener is removed and the client stopped when the activity is destroyed, so fixes
        // stop reaching this activity.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }

    }

    @Override
    public void onMapLoaded() {
        //地图加载完成
    }

    /**
     * 地图状态改变回调
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    /**
     * 地图状改变后回调
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs after every pan, zoom or animation so MapHelper can react to the new zoom level.
        MapHelper.checkZoomLimit(this, aMap);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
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

    /**
     * Starts location through initMapSdk once permission is granted; a denial, or GPS found off,
     * leaves location stopped with no further action.
     */
    public void permission() {


        if (CacheUtils.isTag() == 1) {

            // With tag 1, the tag-specific request path is used and gated by isGpsEnabled().
            if (this.isGpsEnabled()) {
                PermissionHelper.requestPermissions(this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted2() {

                        initMapSdk();
                    }

                    @Override
                    public void onDenied2() {

                    }
                });
            }

        } else {
            // Other tags go through checkGpsEnabled, the same check every feature button uses.
            if (this.checkGpsEnabled()) {
                PermissionHelper.requestPermissions(this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted2() {
                        initMapSdk();
                    }

                    @Override
                    public void onDenied2() {

                    }
                });
            }

        }

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * 重新刷新定位
     *
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent evt) {
        try {
            permission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toPosition() {


        // Recentres only after GPS and permission pass, then restarts location so a newer fix can
        // replace the stored one.
        if (checkGpsEnabled()) {
            PermissionHelper.requestPermissions(MainActivity.this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    if (aMap != null) {
                        // Uses the last fix kept in the POI bean, with the same zero and
                        // Double.MIN_VALUE rejection as showLocation; with no valid fix the map is
                        // not moved, but location still restarts.
                        if (MyApplication.getApp().getPoiBean().getLatitude() != 0 && MyApplication.getApp().getPoiBean().getLongitude() != 0 && MyApplication.getApp().getPoiBean().getLongitude() != Double.MIN_VALUE && MyApplication.getApp().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            aMap.clear();

                            aMap.addOverlay(new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_maket)))
                                    .position(new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude())));
                            // Pans first, then zooms to level 17 as a separate animation.
                            aMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude())));
                            aMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));
                        }

                        // The restart lets showLocation redraw the marker when a new fix arrives.
                        initMapSdk();
                    }

                }

                @Override
                public void onDenied2() {

                }
            });
        }

    }


    /**
     * 刷新图层设置
     *
     * @param evt
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus evt) {
        // Reapplies overlook and map type from SettingConfig after the style dialog closes.
        try {
            setLayerSet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
