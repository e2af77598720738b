/*
 * Drives the main map screen under Robolectric the way a user reaches it. setUp starts the
 * Backend, enables GPS in the shadow LocationManager and injects a Shenzhen fix. launch() then
 * goes through the splash screen to MainActivity and stores `main` and `map`; every helper that
 * reads them needs launch() to have run first. The tests click the screen's buttons and check the
 * map (markers, camera target, zoom, type, overlook), the current place held by MyApplication,
 * toasts and dialogs. tearDown destroys the activity and puts the "need_pay" config back so one
 * test's payment setting does not reach the next.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ToolsJob.dialog;
import static testsupport.ToolsJob.started;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import testsupport.Backend;
import testsupport.Events;
import testsupport.StartFlow;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both location permissions, always granted together so the activity sees location as fully
     * allowed.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;
    /**
     * Null until launch(); tearDown checks it so a test that fails before launching still tears
     * down cleanly.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private BaiduMap map;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // GPS must be enabled on the shadow service, or the simulated fixes below are not
        // delivered to listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The default fix for every test; a test that needs another place calls fix again before
        // asking for a location.
        fix(22.5455, 114.0543); // 深圳市民中心 area (福田区)
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Puts the payment switch back to "true", so a test that set it to "false" does not carry
        // it into later tests.
        Backend.setConfig("need_pay", "true");
    }

    /** The launcher's way in: splash (privacy already agreed) loads configs, inits the SDKs and starts MainActivity. */
    private void launch() {
        // Marks the privacy notice as read so the splash skips it and goes straight to loading
        // configs.
        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<Splash172Activity> splash;
        // The listener is opened before the splash is built so the AutoLoginEvent posted during
        // setup is not missed; try-with-resources closes it afterwards.
        try (Events events = Events.listen()) {
            splash = Robolectric.buildActivity(Splash172Activity.class).setup();
            // Takes the AutoLoginEvent the splash produces, so the configs are loaded before fake
            // time is advanced.
            events.next(AutoLoginEvent.class);
        }
        // Advances the main looper 8 seconds of fake time, enough for the splash's delayed start
        // of MainActivity to run.
        idle(8000);
        // Reusing the intent the splash started keeps whatever extras it passed to MainActivity.
        Intent next = started(splash.get(), MainActivity.class);
        splash.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        map = main.viewBinding.mapView.getMap();
        // Runs work MainActivity posted during setup, such as the permission dialog, without
        // advancing the clock.
        idle(0);
    }

    private static void idle(long ms) {
        // Runs every main-looper task due within the given fake time; 0 runs only what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Simulates a GPS fix with 10 m accuracy; the app stores it converted, so the default 22.5455,
     * 114.0543 comes out near 22.55, 114.065 as mainMapJob checks.
     */
    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /**
     * A 1e-9 degree tolerance means marker and camera must sit on the stored point itself, not
     * merely near it.
     */
    private static void assertAt(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-9);
        assertEquals(expected.longitude, actual.longitude, 1e-9);
    }

    /**
     * Fails unless the map holds exactly one overlay, which also shows that a new fix replaces the
     * old marker instead of adding another.
     */
    private LatLng marker() {
        List<Overlay> overlays = map.getOverlays();
        assertEquals(1, overlays.size());
        return ((Marker) overlays.get(0)).getPosition();
    }

    /**
     * The app-wide current place as a LatLng, the reference point for all marker and camera
     * checks.
     */
    private static LatLng stored() {
        PoiBean p = MyApplication.getApp().getPoiBean();
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    @Test
    public void mainMapJob() {
        launch();
        assertNull("no 还未添加微信支付 dialog", ShadowAlertDialog.getLatestAlertDialog());
        // location permission prompt → 授权 → Android asks → granted
        StartFlow.find(dialog(main, "circleDialog"), "授权").performClick();
        // Robolectric records the permission request instead of prompting, so the test grants both
        // permissions and hands the result back with the recorded request code.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(0);

        // The fix is reverse-geocoded into the stored place: city, district adcode 440304, an
        // address in 福田区 and the fixed name 我的位置.
        PoiBean poi = MyApplication.getApp().getPoiBean();
        assertEquals(22.55, poi.getLatitude(), 0.01);   // BD09LL of the fix
        assertEquals(114.065, poi.getLongitude(), 0.01);
        assertEquals("深圳市", poi.getCity());
        assertEquals("440304", poi.getAdcode());
        assertTrue(poi.getAddress(), poi.getAddress().contains("深圳市福田区"));
        assertEquals("我的位置", poi.getName());
        assertAt(stored(), marker());
        assertAt(stored(), map.getMapStatus().target);
        // The first locate centres on the stored point at zoom 16.
        assertEquals(16f, map.getMapStatus().zoom, 0);

        // Each zoom button moves one level: 16 → 17, then two steps out → 15.
        main.viewBinding.zoomInButton.performClick();
        assertEquals(17f, map.getMapStatus().zoom, 0);
        main.viewBinding.zoomOutButton.performClick();
        main.viewBinding.zoomOutButton.performClick();
        assertEquals(15f, map.getMapStatus().zoom, 0);
        // The camera is moved away to Beijing; the location button must bring it back to the
        // stored point and set zoom 17 whatever the current level.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9, 116.4)));
        main.viewBinding.locationButton.performClick();
        idle(0);
        assertAt(stored(), map.getMapStatus().target);
        assertEquals(17f, map.getMapStatus().zoom, 0);

        // The traffic button flips both the saved setting and the map layer, with a toast for each
        // state.
        main.viewBinding.trafficButton.performClick();
        assertTrue(SettingConfig.isTrafficEnable() && map.isTrafficEnabled());
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
        main.viewBinding.trafficButton.performClick();
        assertFalse(SettingConfig.isTrafficEnable() || map.isTrafficEnabled());
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast());

        // Two style options are picked before closing with closeImg3; the checks expect satellite
        // type and a −45 overlook together, so the second pick does not undo the first.
        main.viewBinding.styleButton.performClick();
        View style = dialog(main, "StyleDialog");
        style.findViewById(R.id.map3).performClick();
        style.findViewById(R.id.map2).performClick();
        style.findViewById(R.id.closeImg3).performClick();
        idle(0);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals(-45f, map.getMapStatus().overlook, 0);

        // Back does not finish at once: it shows MainDIAlog, and only its yes button finishes the
        // activity.
        main.onBackPressed();
        dialog(main, "MainDIAlog").findViewById(R.id.tvClickYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void zoomPast18ByPayingUserGoesBackTo15WithVipHint() {
        // With "need_pay" at its default "true" and no user, zooming in from 18 drops the map to
        // 15 and shows the VIP hint instead of going to 19.
        launch();
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        main.viewBinding.zoomInButton.performClick();
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals("想要继续放大，请解锁VIP会员", ((TextView) dialog(main, "DialogVipHint").findViewById(R.id.tvAlg3)).getText().toString());
    }

    @Test
    public void zoomStopsAtTheLimitsAndNeedsNoVipWhenPayIsOff() {
        // With payment off, zoom is clamped at 21 and 4: a click beyond either limit leaves the
        // level unchanged.
        Backend.setConfig("need_pay", "false");
        launch();
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(21));
        main.viewBinding.zoomInButton.performClick();
        assertEquals(21f, map.getMapStatus().zoom, 0);
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(4));
        main.viewBinding.zoomOutButton.performClick();
        assertEquals(4f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void laterFixesKeepPlaceAndCameraAndFallBackTo4403() {
        // Permission is granted before launch, so the activity locates at once and no prompt
        // dialog is needed.
        shadowOf(app).grantPermissions(LOCATION);
        launch();
        // Camera state after the first locate; later fixes must not move it.
        MapStatus first = map.getMapStatus();
        fix(39.9087, 116.3975); // 北京 天安门
        main.viewBinding.locationButton.performClick();
        idle(0);
        PoiBean poi = MyApplication.getApp().getPoiBean();
        assertEquals(39.9, poi.getLatitude(), 0.02);
        // On a later fix only coordinates and adcode change: the adcode becomes 1101 while city
        // and address keep the first Shenzhen lookup.
        assertEquals("1101", poi.getAdcode());
        assertEquals("深圳市", poi.getCity());
        assertTrue(poi.getAddress().contains("深圳市"));
        // Although the location button was pressed, the camera is expected to stay on the first
        // target while the marker follows the new stored point.
        assertAt(first.target, map.getMapStatus().target);
        assertAt(stored(), marker());

        fix(23.1066, 113.3245); // 广州塔: no place of the data within 50 km, so no adcode
        main.viewBinding.locationButton.performClick();
        idle(0);
        assertEquals(23.11, poi.getLatitude(), 0.02);
        // With no adcode found, the stored adcode falls back to the city-level 4403.
        assertEquals("4403", poi.getAdcode());
        assertAt(stored(), marker());
    }

    @Test
    public void deniedAtStartLocatesOnceGrantedInTheSettings() {
        launch();
        // Cancelling the prompt leaves the app without location; granting afterwards, as from the
        // system settings, must let the location button locate without another prompt.
        StartFlow.find(dialog(main, "circleDialog"), "取消").performClick();
        shadowOf(app).grantPermissions(LOCATION);
        main.viewBinding.locationButton.performClick();
        idle(0);
        assertEquals("深圳市", MyApplication.getApp().getPoiBean().getCity());
        assertAt(stored(), marker());
    }

    @Test
    public void buttonsOpenTheirTargets() {
        // Granted up front so no permission dialog sits over the buttons.
        shadowOf(app).grantPermissions(LOCATION);
        launch();
        main.viewBinding.searchButton.performClick();
        Intent i = started(main, SearchActivityMain2.class);
        assertEquals("", i.getStringExtra("str"));
        main.viewBinding.routeButton.performClick();
        i = started(main, Search172Activity.class);
        assertTrue("".equals(i.getStringExtra("str")) && i.getBooleanExtra("str2", false));
        main.viewBinding.pathLineButton.performClick();
        i = started(main, PathLineActivity.class);
        // The route screen receives the current place as "startPoi", no "endPoi" and an "index" of
        // −1.
        PoiBean start = i.getParcelableExtra("startPoi");
        assertEquals("我的位置", start.getName());
        assertAt(stored(), new LatLng(start.getLatitude(), start.getLongitude()));
        assertNull(i.getParcelableExtra("endPoi"));
        assertEquals(-1, i.getIntExtra("index", 0));
        main.viewBinding.dataListButton.performClick();
        started(main, DataLisActivity.class);
        main.viewBinding.mineButton.performClick();
        started(main, MineActivity.class);
    }
}
