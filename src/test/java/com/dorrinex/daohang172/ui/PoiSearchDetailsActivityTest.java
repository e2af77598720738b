/*
 * Robolectric tests that drive the place-details screen through its buttons and check what it
 * shows, stores and starts. Every test runs after setUp, which starts the fake backend, fixes the
 * location, resets the first-navigation preferences, opens the main screen, initialises the map
 * SDK and then takes the AutoLoginEvent that follows config loading. tearDown puts the "numbers"
 * config and AdHelper.firstUsePass back, because navigationGate changes both and later tests
 * expect the gated defaults. Details screens are opened from a PoiBean through startAc, or from an
 * intent taken from another screen; transit cases build a BusRouteModel by hand and pass the
 * intent through a Parcel first.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NaviScreens.*;
import static testsupport.ToolsJob.dialog;
import static testsupport.ToolsJob.started;

import android.Manifest;
import android.content.Intent;
import android.os.Parcel;
import android.view.*;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.*;
import com.dorrinex.daohang172.net.InterfaceManager.*;
import com.dorrinex.daohang172.net.event.*;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.dorrinex.daohang172.ui.baiduroute.DriverNavigationActivity;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.*;

import app.dialog.VipPayDialog;
import app.map.util.RouteHistoryStore;
import sdk.base.core.ad.AdHelper;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
public class PoiSearchDetailsActivityTest {
    /**
     * Shared place for most tests; its coordinates 22.536861 and 114.062547 are asserted again
     * below, so a change here must be made there too.
     */
    private static final PoiBean EXPO = place("深圳会展中心", 22.536861, 114.062547);
    private final NaviScreens screens = new NaviScreens();
    /**
     * Created per test and closed in tearDown; next(Class) hands the test the next event of that
     * type.
     */
    private Events events;
    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        SearchScreens.locateInShenzhen();
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION", true);
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", 0);
        events = Events.listen();
        main = screens.open(MainActivity.class, null);
        MyApplication.getApp().initBaiduSdk(); // as the start screen does
        // Waiting for the AutoLoginEvent after loadConfigs means each test starts with the
        // backend's "numbers" value already applied.
        LoginNet.loadConfigs();
        events.next(AutoLoginEvent.class);
    }

    @After
    public void tearDown() {
        screens.close();
        events.close();
        // navigationGate raises this to "2"; without the reset, later tests would get free
        // navigations.
        Backend.setConfig("numbers", "0");
        AdHelper.firstUsePass = false;
    }

    private PoiSearchDetailsActivity details(Intent intent) {
        return screens.open(PoiSearchDetailsActivity.class, intent);
    }

    /**
     * startAc records the intent on main's shadow, and getNextStartedActivity removes it, so each
     * call uses up exactly one started intent.
     */
    private PoiSearchDetailsActivity details(PoiBean poi) {
        PoiSearchDetailsActivity.startAc(main, poi);
        return details(shadowOf(main).getNextStartedActivity());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The latest toast's text, also when shown through a custom view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        // With no toast both values are null and null is returned; a plain text toast returns its
        // text; a toast with a custom view has no shadow text, so its android.R.id.message
        // TextView is read instead.
        return t == null || s != null ? s : text(t.getView().findViewById(android.R.id.message));
    }

    @Test
    public void placeDetails() throws Exception {
        PoiSearchDetailsActivity d = details(EXPO);
        assertEquals("深圳会展中心", text(d.viewBinding.tvTitle));
        assertEquals("深圳会展中心", text(d.viewBinding.tvPoiName));
        assertEquals("深圳会展中心地址", text(d.viewBinding.tvPoiAddress));
        BaiduMap map = d.viewBinding.mapView.getMap();
        assertEquals(17f, map.getMapStatus().zoom, 0.01);
        assertEquals(22.536861, map.getMapStatus().target.latitude, 1e-6);
        // The place marker is expected as the first overlay, and its position is reused below to
        // tap the map.
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals(114.062547, marker.getPosition().longitude, 1e-6);

        // The first click asks through a PublicDialog and saves only on confirm; the second click
        // removes the favourite with no dialog.
        d.viewBinding.collect.performClick();
        // The dialog is a fragment that only appears after the looper runs, so idle() must come
        // before the lookup.
        idle();
        dialog(d, "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ListCacheConfig.isContainerFavorite(EXPO, 0));
        d.viewBinding.collect.performClick();
        assertFalse(ListCacheConfig.isContainerFavorite(EXPO, 0));

        d.viewBinding.mapStyle.performClick();
        idle();
        assertNotNull(d.getSupportFragmentManager().findFragmentByTag("StyleDialog"));
        // Traffic is checked against its state before the click, so the test does not depend on
        // the default.
        boolean traffic = map.isTrafficEnabled();
        d.viewBinding.traffic.performClick();
        assertEquals(!traffic, map.isTrafficEnabled());

        d.viewBinding.routeLine.performClick();
        Intent route = started(d, PathLineActivity.class);
        assertEquals("我的位置", ((PoiBean) route.getParcelableExtra("startPoi")).getName());
        assertEquals("深圳会展中心", ((PoiBean) route.getParcelableExtra("endPoi")).getName());

        // street view: VIP hint until a paid order grants BEIDOU
        d.viewBinding.streetView.performClick();
        // Without a paid order, street view shows the DialogVipHint fragment rather than starting
        // a screen.
        idle();
        assertNotNull(d.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        started(d, null);
        // Once BEIDOU is granted, the same click starts PanoramaActivity with the place's address
        // and a view labelled "<name> 街景".
        ToolsJob.buyBeidou();
        d.viewBinding.streetView.performClick();
        PanoramaActivity p = screens.open(PanoramaActivity.class, shadowOf(d).getNextStartedActivity());
        assertEquals("深圳会展中心地址", text(p.findViewById(R.id.panoramaAddress)));
        assertNotNull(testsupport.StartFlow.find(p.findViewById(R.id.panoramaView), "深圳会展中心 街景"));
        // A tap on the marker's position opens the same panorama as the button.
        ToolsJob.tap(d.viewBinding.mapView, marker.getPosition()); // the marker shows the same place
        p = screens.open(PanoramaActivity.class, started(d, PanoramaActivity.class));
        assertNotNull(testsupport.StartFlow.find(p.findViewById(R.id.panoramaView), "深圳会展中心 街景"));

        d.viewBinding.navigation.performClick(); // a paid user passes the gate
        idle();
        started(d, DriverNavigationActivity.class);
    }

    @Test
    public void zoomAndCardMoveTheMapWithoutLocationPermission() {
        // Both location permissions are denied to show that zoom and recentring do not depend on
        // them.
        shadowOf(MyApplication.getApp()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PoiSearchDetailsActivity d = details(EXPO);
        BaiduMap map = d.viewBinding.mapView.getMap();
        float zoom = map.getMapStatus().zoom;
        d.viewBinding.cardAdd.performClick();
        // cardAdd raises the zoom by 1 and cardSubstart lowers it by 1, so the two clicks return
        // to the starting level.
        assertEquals(zoom + 1, map.getMapStatus().zoom, 0.01);
        d.viewBinding.cardSubstart.performClick();
        assertEquals(zoom, map.getMapStatus().zoom, 0.01);
        // A toolbar click recentres the map on the place's latitude.
        d.viewBinding.toolbar.performClick();
        assertEquals(22.536861, map.getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void stationHidesNavigationAndHasNoStreetView() {
        PoiBean station = place("深圳北站(地铁站)", 22.615011, 114.036009);
        // A SUBWAY_STATION type hides navigation and has no street view, from either the button or
        // a map tap.
        station.setTypePoi(TypePoi.SUBWAY_STATION);
        PoiSearchDetailsActivity d = details(station);
        assertEquals(View.GONE, d.viewBinding.navigation.getVisibility());
        d.viewBinding.streetView.performClick();
        idle();
        assertEquals("暂无街景", toast());
        // The toast is reset so the second assertion sees the toast from the map tap and not the
        // one from the button.
        ShadowToast.reset();
        ToolsJob.tap(d.viewBinding.mapView, new LatLng(22.615011, 114.036009));
        assertEquals("暂无街景", toast());
        started(d, null);
    }

    @Test
    public void homeAndCompanyMode() {
        // Flag 1 is the home mode and flag 2 the company mode; the label follows the flag, and a
        // click posts HomeSetEvent and finishes.
        for (int flag = 1; flag <= 2; flag++) {
            PoiSearchDetailsActivity.startAc(main, flag, EXPO);
            PoiSearchDetailsActivity d = details(shadowOf(main).getNextStartedActivity());
            assertEquals(View.VISIBLE, d.viewBinding.homeSetLayout.getVisibility());
            assertEquals("深圳会展中心", text(d.viewBinding.tvHomeName));
            assertEquals("深圳会展中心地址", text(d.viewBinding.tvHomeAddress));
            assertEquals(flag == 1 ? "设为家庭地址" : "设为公司地址", text(d.viewBinding.tvSetHome));
            d.viewBinding.tvSetHome.performClick();
            assertNotNull(events.next(HomeSetEvent.class));
            assertTrue(d.isFinishing());
        }
        // Both places stay saved, so the company pass does not overwrite the home place.
        assertEquals("深圳会展中心", ListCacheConfig.getHomePoi().getName());
        assertEquals("深圳会展中心", ListCacheConfig.getCompanyPoi().getName());
    }

    @Test
    public void navigationGate() throws Exception {
        PoiSearchDetailsActivity d = details(EXPO);
        // The first navigation is free: it starts guidance with route 0, raises
        // IS_FIRST_NAVIGATION_ADD to 1 and records both route and place history.
        AdHelper.firstUsePass = true; // the free first navigation
        d.viewBinding.navigation.performClick();
        idle();
        Intent guide = started(d, DriverNavigationActivity.class);
        assertEquals(0, guide.getIntExtra("selectRoute", -1));
        assertEquals(1, SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        assertEquals("深圳会展中心", RouteHistoryStore.loadRouteHistory().get(0).getNameEnd());
        assertEquals("深圳会展中心", RouteHistoryStore.loadPoiHistory().get(0).getName());
        // A new free count only takes effect after loadConfigs and its AutoLoginEvent; the second
        // navigation then raises the counter to 2.
        Backend.setConfig("numbers", "2"); // then the free count
        LoginNet.loadConfigs();
        events.next(AutoLoginEvent.class);
        d.viewBinding.navigation.performClick();
        idle();
        started(d, DriverNavigationActivity.class);
        assertEquals(2, SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0));
        // With the counter at 2 and "numbers" at 2 the free uses are gone, so a guest is sent to
        // login.
        d.viewBinding.navigation.performClick(); // used up
        idle();
        started(d, Login172Activity.class);
        LoginJob.loggedInUser();
        // A logged-in user without VIP gets DialogVipHint, and confirming it opens VipPayDialog.
        d.viewBinding.navigation.performClick();
        idle();
        dialog(d, "DialogVipHint").findViewById(R.id.tvClickYes).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipPayDialog);
        started(d, null);
    }

    private static String info(PoiSearchDetailsActivity d) {
        // Joins the route info and walk texts with "|", so one assertion checks both.
        return d.viewBinding.busDetails.tvRouteInfo.getText() + "|" + d.viewBinding.busDetails.tvWalk.getText();
    }

    @Test
    public void transitDetailFromRoutePlanning() {
        // The last argument 1 opens route planning on its transit list, whose first row leads to a
        // details screen carrying "busPath".
        PathLineActivity.startAc(main, MyApplication.getApp().getPoiBean(), place("深圳北站", 22.61552, 114.035507), 1);
        PathLineActivity path = screens.open(PathLineActivity.class, shadowOf(main).getNextStartedActivity());
        SearchScreens.row(path.viewBinding.lvBusRoute, 0).performClick();
        PoiSearchDetailsActivity d = details(shadowOf(path).getNextStartedActivity());
        BusRouteModel m = d.getIntent().getParcelableExtra("busPath");
        ViewGroup chips = d.viewBinding.busDetails.routeContainer;
        // Line chips alternate with separators, so n names give 2n−1 children; three names give
        // five.
        assertEquals(2 * m.getStationNames().size() - 1, chips.getChildCount());
        assertEquals(m.getStationNames().get(0).getName(), text(chips.getChildAt(0)));
        assertTrue(info(d).startsWith(m.getStationNum() + "-" + m.getPrice() + "元-"));
        // The steps list may hold extra rows, hence at least rather than equal.
        assertTrue(d.viewBinding.busDetails.recyclerView.getAdapter().getItemCount() >= m.getLine().getNewSteps().size());
        assertEquals(View.GONE, d.viewBinding.navigation.getVisibility());
    }

    /**
     * Builds a three-line route in which names starting with "M" are busway and the rest subway,
     * starts details, and passes the intent through a Parcel so its extras are read as they would
     * be on delivery.
     */
    private PoiSearchDetailsActivity transit(int stations, double price, int distance, int duration, int walk) {
        BusRouteModel m = new BusRouteModel();
        m.setLine(new MassTransitRouteLine());
        List<StationName> names = new ArrayList<>();
        for (String n : new String[]{"1号线", "4号线", "M390"}) {
            StationName name = new StationName();
            name.setName(n);
            name.setBusType(n.startsWith("M") ? BusType.busway : BusType.subway);
            names.add(name);
        }
        m.setStationNames(names);
        m.setStationNum(stations + "站");
        m.setPrice(price);
        m.setDistance(distance);
        m.setDuration(duration);
        m.setWalkDis(String.valueOf(walk));
        PoiSearchDetailsActivity.startAc(main, null, EXPO, m);
        Parcel sent = Parcel.obtain(); // as the system hands the intent on
        shadowOf(main).getNextStartedActivity().writeToParcel(sent, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        sent.setDataPosition(0);
        return details(Intent.CREATOR.createFromParcel(sent));
    }

    private static int background(View chip) {
        // Returns the resource id the chip's background drawable was created from.
        return shadowOf(chip.getBackground()).getCreatedFromResId();
    }

    @Test
    public void transitInfoFormatting() {
        PoiSearchDetailsActivity d = transit(3, 0, 999, 3600, 999);
        // Price 0 is left out, 999 m stays in metres, 3600 s shows as "60分钟", and a walk of 999
        // shows as "999m".
        assertEquals("3站-999米-60分钟|步行999m", info(d));
        ViewGroup chips = d.viewBinding.busDetails.routeContainer;
        // Five children for three names; the chips at even indexes use the subway start, subway
        // end and busway backgrounds, and the busway chip also gets its own text colour.
        assertEquals(5, chips.getChildCount());
        assertEquals(R.drawable.subway_start_bg2, background(chips.getChildAt(0)));
        assertEquals(R.drawable.subway_end_bg2, background(chips.getChildAt(2)));
        assertEquals(R.drawable.primary_bg, background(chips.getChildAt(4)));
        assertEquals(d.getResources().getColor(R.color.c_27bb89), ((TextView) chips.getChildAt(4)).getCurrentTextColor());
        // 4.0 shows as "4.0元", 1500 m as "1.5公里", 3900 s as "1小时5分钟", and a walk of 1500 as
        // "1.5km".
        assertEquals("5站-4.0元-1.5公里-1小时5分钟|步行1.5km", info(transit(5, 4.0, 1500, 3900, 1500)));
        // With 0 stations the line shows "1站" and only the walk part; price, distance and duration
        // are left out.
        assertEquals("1站|步行0m", info(transit(0, 2.0, 800, 600, 0)));
    }
}
