/*
 * Exercises the route planning screen against the Backend and the navigation SDK's route plan
 * manager. It covers opening from the main screen or with an explicit start and end, picking a
 * destination through search, drive tabs, walking steps and transit options, swapping ends, home
 * and company shortcuts, history and favourites, and the free-count, login and VIP checks before
 * navigation starts. Every screen is opened through open(), which records its controller so
 * tearDown can destroy them all and also clear the "numbers" config and login data. Drive plans
 * finish on a background thread, so idle() alternates main-looper runs with short sleeps, and
 * checks read plan data back from PLAN.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NaviScreens.place;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PriceInfo;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.BusRouteModel;
import com.dorrinex.daohang172.entity.HomeSetEvent;
import com.dorrinex.daohang172.entity.ListCacheConfig;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.InterfaceManager;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.dorrinex.daohang172.ui.adapter.RouteDetailsAdapter;
import com.dorrinex.daohang172.ui.baiduroute.DriverNavigationActivity;
import com.dorrinex.daohang172.ui.baiduroute.WalkNavigationActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import app.map.util.RouteHistoryStore;
import testsupport.Backend;
import testsupport.Events;
import testsupport.LoginJob;
import testsupport.SearchScreens;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class PathLineActivityTest {
    /**
     * Every activity a test opened, destroyed in opening order by tearDown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The route plan manager the screen plans through; tests read the latest plan and the selected
     * route from it.
     */
    private static final IBNRoutePlanManager PLAN = BaiduNaviManagerFactory.getRoutePlanManager();

    @Before
    public void setUp() {
        Backend.start();
        SearchScreens.locateInShenzhen();
    }

    @After
    public void tearDown() {
        // Clears the free navigation count a test may have configured, and any login left behind.
        Backend.setConfig("numbers", null);
        CacheUtils.setLoginData(null);
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        // Lets the new screen's start-up work, including any plan it starts, finish before the
        // activity is returned.
        idle();
        return c.get();
    }

    /** Drive plans come back through a background thread, so this waits a little in between. */
    private static void idle() {
        // 30 rounds of running the main looper and parking 10 ms each give background work about
        // 300 ms to post its results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The route screen as the main screen opens it: current place as start, no end. */
    private PathLineActivity openFromMain() {
        // MainActivity is built without an intent; the intent its route button starts is reused so
        // the route screen opens exactly as the main screen opens it.
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.pathLineButton).performClick();
        idle();
        return open(PathLineActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void planFromMainScreenToPickedPlace() throws Exception {
        PathLineActivity path = openFromMain();
        // With no end place and nothing stored, the history panel shows, with placeholders for
        // empty history and empty favourites.
        assertEquals(View.VISIBLE, path.viewBinding.layHistory.getVisibility());
        assertEquals(View.VISIBLE, path.viewBinding.layEmptyHistory.getVisibility());
        assertEquals(View.VISIBLE, path.viewBinding.layEmptyCollect.getVisibility());

        path.viewBinding.etAddress2.performClick();
        // The end field starts Search172Activity for a result; the search screen is built from
        // that intent, and its result is handed back with receiveResult as the system would.
        Intent toSearch = ToolsJob.started(path, Search172Activity.class);
        Search172Activity search = open(Search172Activity.class, toSearch);
        search.viewBinding.etAddress.setText("深圳北站");
        search.viewBinding.tvSearchs.performClick();
        idle();
        ListView results = search.viewBinding.searchListView;
        SearchScreens.row(results, 0).performClick();
        shadowOf(path).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle();

        assertEquals("深圳北站", text(path.viewBinding.etAddress2));
        // Picking the end starts a drive plan with three route tabs.
        List<BNRoutePlanItem> tabs = PLAN.getRoutePlanInfo().getRouteTabInfos();
        assertEquals(3, tabs.size());
        View tab1 = path.viewBinding.layRouteDetail.route1.getRoot();
        assertEquals(View.VISIBLE, tab1.getVisibility());
        BNRoutePlanItem item = tabs.get(1);
        // Expected texts are rebuilt from the plan item: seconds become minutes, shown as hours
        // and minutes from 60 minutes (4500 s = 75 min → 1小时15分钟), and the length is truncated to
        // whole kilometres (12800 m → 12公里).
        int min = (int) item.getPassTime() / 60;
        assertEquals(item.getPusLabelName(), text(tab1.findViewById(R.id.prefer)));
        assertEquals(min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟", text(tab1.findViewById(R.id.time)));
        assertEquals((int) item.getLength() / 1000 + "公里", text(tab1.findViewById(R.id.distance)));
        assertEquals(String.valueOf(item.getLights()), text(tab1.findViewById(R.id.traffic_light)));

        // Selecting a tab makes it the selected route in the plan manager and lists that route's
        // detail steps.
        tab1.performClick();
        idle();
        assertTrue(tab1.isSelected());
        assertEquals(1, PLAN.getSelectRouteId());
        assertEquals(PLAN.getRoutePlanInfo().getRouteDetailLists().get(1).size(),
                path.viewBinding.layRouteDetail.rvRouteDetail.getAdapter().getItemCount());

        // The picked place is saved to both route history and place history, newest first.
        assertEquals("深圳北站", RouteHistoryStore.loadRouteHistory().get(0).getNameEnd());
        assertEquals("深圳北站", RouteHistoryStore.loadPoiHistory().get(0).getName());
    }

    /**
     * A fixed destination, also stored as a favourite in swapPlansBackAndSamePlaceIsRefused.
     */
    private static final PoiBean NORTH = place("深圳北站", 22.61552, 114.035507);

    /** The route screen as the place details open it: current place to end. */
    private PathLineActivity openTo(PoiBean end) {
        // openFromMain runs first and its screen is finished; the screen under test is then built
        // with the current place as start and the given end.
        openFromMain().finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PathLineActivity.class)
                .putExtra("startPoi", MyApplication.getApp().getPoiBean()).putExtra("endPoi", end);
        return open(PathLineActivity.class, intent);
    }

    /**
     * Creates and binds row i by hand, since a RecyclerView that was never laid out has no child
     * views to click.
     */
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /**
     * Clear actions ask for confirmation in CollectDialog; idling before and after lets the dialog
     * show and the list redraw.
     */
    private static void confirm(PathLineActivity path) {
        idle();
        ToolsJob.dialog(path, "CollectDialog").findViewById(R.id.tvClickYes).performClick();
        idle();
    }

    @Test
    public void walkStepsAndTransitOptions() {
        PathLineActivity path = openTo(place("深圳会展中心", 22.536861, 114.062547));
        // Walk mode shows the walking panel, draws the route and lists its steps; a distance from
        // 1 km up is shown in 公里.
        path.viewBinding.layWalk.performClick();
        idle();
        assertEquals(View.VISIBLE, path.viewBinding.layRouteDetail.layWalkInfo.getVisibility());
        assertFalse(path.viewBinding.mapView.getMap().getOverlays().isEmpty());
        assertTrue(path.viewBinding.layRouteDetail.rvRouteDetail.getAdapter().getItemCount() > 0);
        assertTrue(text(path.viewBinding.layRouteDetail.tvWalkDistance).endsWith("公里"));
        // Walking again after a drive lists the walking steps, not the driving ones.
        path.viewBinding.layDrive.performClick();
        idle();
        path.viewBinding.layWalk.performClick();
        idle();
        assertTrue(path.viewBinding.layRouteDetail.rvRouteDetail.getAdapter() instanceof RouteDetailsAdapter);

        // Transit options list bus routes whose fare is the sum of all ticket prices on the line,
        // with a taxi entry in the last row.
        path.viewBinding.layBus.performClick();
        idle();
        ListView lv = path.viewBinding.lvBusRoute;
        int n = lv.getAdapter().getCount();
        BusRouteModel first = (BusRouteModel) lv.getAdapter().getItem(0);
        double fare = 0;
        for (PriceInfo p : first.getLine().getPriceInfo()) fare += p.getTicketPrice();
        assertEquals(fare, first.getPrice(), 0.001);
        String names = "";
        // Collects the first station name of every row except the last, which is the taxi entry.
        for (int i = 0; i < n - 1; i++) names += ((BusRouteModel) lv.getAdapter().getItem(i)).getStationNames().get(0).getName() + ";";
        assertTrue(names, names.contains("64路/M390路;"));
        assertTrue(((BusRouteModel) lv.getAdapter().getItem(n - 1)).isTexi());

        // The taxi row opens an alert titled 出租车, while a bus row opens PoiSearchDetailsActivity.
        SearchScreens.row(lv, n - 1).findViewById(R.id.relRootClick).performClick();
        assertEquals("出租车", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        SearchScreens.row(lv, 0).findViewById(R.id.relRootClick).performClick();
        ToolsJob.started(path, PoiSearchDetailsActivity.class);

        // A destination without a transit result shows the no-data panel.
        PathLineActivity far = openTo(place("香港迪士尼乐园", 22.318808, 114.04783));
        far.viewBinding.layBus.performClick();
        idle();
        assertEquals(View.VISIBLE, far.viewBinding.layNoData.getVisibility());
    }

    /** With location permission denied the map still zooms and shows a walking route. */
    @Test
    public void zoomAndWalkWithoutLocationPermission() {
        // Both location permissions are denied and the start comes from the intent instead of the
        // current place.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PathLineActivity path = open(PathLineActivity.class, new Intent(RuntimeEnvironment.getApplication(), PathLineActivity.class)
                .putExtra("startPoi", place("深圳站", 22.538337, 114.124413)).putExtra("endPoi", NORTH));
        float zoom = path.viewBinding.mapView.getMap().getMapStatus().zoom;
        path.viewBinding.cardAdd.performClick();
        // Each zoom card moves exactly one level.
        assertEquals(zoom + 1, path.viewBinding.mapView.getMap().getMapStatus().zoom, 0.001);
        path.viewBinding.cardSubstart.performClick();
        assertEquals(zoom, path.viewBinding.mapView.getMap().getMapStatus().zoom, 0.001);
        path.viewBinding.layWalk.performClick();
        idle();
        assertFalse(path.viewBinding.mapView.getMap().getOverlays().isEmpty());
    }

    /**
     * Builds a walking result with one step of the given metres and seconds, so the formatting can
     * be checked with exact numbers instead of a real search.
     */
    private static WalkingRouteResult walk(int meters, int seconds) {
        WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
        step.set(meters, seconds, "向北步行",
                Arrays.asList(new LatLng(22.548, 114.065), new LatLng(22.556, 114.065)));
        WalkingRouteLine line = new WalkingRouteLine();
        line.setSteps(new ArrayList<>(Arrays.asList(step)));
        return new WalkingRouteResult() {
            @Override
            public List<WalkingRouteLine> getRouteLines() {
                return Arrays.asList(line);
            }
        };
    }

    @Test
    public void timeAndDistanceFormats() {
        // A Beijing destination gives a drive of many hours, so the hour form of the time is
        // expected.
        PathLineActivity path = openTo(place("天安门", 39.915143, 116.403873));
        View time = path.viewBinding.layRouteDetail.route0.getRoot().findViewById(R.id.time);
        BNRoutePlanItem item = PLAN.getRoutePlanInfo().getRouteTabInfos().get(0);
        int min = (int) item.getPassTime() / 60;
        assertEquals(min / 60 + "小时" + min % 60 + "分钟", text(time));

        path.viewBinding.layWalk.performClick();
        idle();
        // Results are fed in directly: 850 m stays in 米, and 3600 s shows 60分钟, so at exactly 60
        // minutes the walking time, unlike the drive tabs, stays in minutes.
        path.onGetWalkingRouteResult(walk(850, 3600));
        assertEquals("850米", text(path.viewBinding.layRouteDetail.tvWalkDistance));
        assertEquals("60分钟", text(path.viewBinding.layRouteDetail.tvWalkTime));
        // 2300 m shows as 2.3公里 with one decimal, and 9000 s = 150 min shows as 2小时30分钟.
        path.onGetWalkingRouteResult(walk(2300, 9000));
        assertEquals("2.3公里", text(path.viewBinding.layRouteDetail.tvWalkDistance));
        assertEquals("2小时30分钟", text(path.viewBinding.layRouteDetail.tvWalkTime));
    }

    @Test
    public void swapPlansBackAndSamePlaceIsRefused() throws Exception {
        // The favourite equals the destination, so after the swap choosing it as end would put the
        // same place on both ends.
        ListCacheConfig.addFavorite(place("深圳北站", 22.61552, 114.035507), 0);
        PathLineActivity path = openTo(NORTH);
        // Swapping puts the destination first and plans again, recording a new history entry with
        // the ends reversed.
        path.viewBinding.ivSwitch.performClick();
        idle();
        assertEquals("深圳北站", text(path.viewBinding.etAddress1));
        assertEquals("我的位置", text(path.viewBinding.etAddress2));
        RouteHistoryBean back = RouteHistoryStore.loadRouteHistory().get(0);
        assertEquals("深圳北站>我的位置", back.getNameStart() + ">" + back.getNameEnd());

        // Choosing 深圳北站 as end while it is already the start is refused with a toast, and the end
        // field keeps 我的位置.
        row(path.viewBinding.rvCollect, 0).findViewById(R.id.rootLin).performClick();
        idle();
        assertEquals("不能使用相同目的地", ShadowToast.getTextOfLatestToast());
        assertEquals("我的位置", text(path.viewBinding.etAddress2));
    }

    @Test
    public void homeAndCompanyAreSetThenPlannedTo() throws Exception {
        PathLineActivity path = openFromMain();
        assertEquals("设置家", text(path.viewBinding.tvHome));
        // With no home set, tapping home opens Search1723Activity with flag 1 (company uses 2);
        // the flag travels on to the details screen, whose button then saves the place as home.
        path.viewBinding.layHome.performClick();
        Intent pick = shadowOf(path).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("flag", -1));
        Search1723Activity search = open(Search1723Activity.class, pick);
        assertEquals(View.VISIBLE, search.viewBinding.emptyHistoryLayout.getVisibility());
        search.viewBinding.searchEdit.setText("深圳北站");
        search.viewBinding.searchButton.performClick();
        idle();
        assertEquals(View.VISIBLE, search.viewBinding.resultLayout.getVisibility());
        ListView results = search.viewBinding.resultList;
        SearchScreens.row(results, 0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(1, details.getIntExtra("flag", -1));
        PoiSearchDetailsActivity home = open(PoiSearchDetailsActivity.class, details);
        assertEquals("设为家庭地址", text(home.viewBinding.tvSetHome));
        home.viewBinding.tvSetHome.performClick();
        idle();
        // The open route screen switches its home entry to 回家 with the home_s icon without being
        // reopened.
        assertEquals("回家", text(path.viewBinding.tvHome));
        assertEquals(R.mipmap.home_s, shadowOf(path.viewBinding.ivHome.getDrawable()).getCreatedFromResId());

        // Once home is set, tapping it plans from the current place to home and records the trip.
        path.viewBinding.layHome.performClick();
        idle();
        assertEquals("我的位置", text(path.viewBinding.etAddress1));
        assertEquals("深圳北站", text(path.viewBinding.etAddress2));
        assertEquals("深圳北站", RouteHistoryStore.loadRouteHistory().get(0).getNameEnd());

        path.viewBinding.layCompany.performClick();
        assertEquals(2, shadowOf(path).getNextStartedActivity().getIntExtra("flag", -1));
        // Company is set straight in the store; posting HomeSetEvent is enough for the screen to
        // refresh its company label.
        ListCacheConfig.setCompanyPoi(place("深圳站", 22.538337, 114.124413));
        EventBus.getDefault().post(new HomeSetEvent());
        assertEquals("去公司", text(path.viewBinding.tvCompany));
        path.viewBinding.layCompany.performClick();
        idle();
        assertEquals("深圳站", text(path.viewBinding.etAddress2));
    }

    @Test
    public void historyAndFavouritesReplayDeleteAndClear() throws Exception {
        // A past trip between two stations, stored before the screen opens so the history list
        // shows it.
        RouteHistoryBean trip = new RouteHistoryBean();
        trip.setNameStart("深圳站");
        trip.setLatStart(22.538337);
        trip.setLngStart(114.124413);
        trip.setNameEnd("深圳北站");
        trip.setLatEnd(22.61552);
        trip.setLngEnd(114.035507);
        RouteHistoryStore.addRouteHistory(trip);
        ListCacheConfig.addFavorite(place("莲花山公园", 22.560164, 114.062561), 0);
        PathLineActivity path = openFromMain();
        ListView lv = path.viewBinding.lvHistory;
        assertEquals(View.GONE, path.viewBinding.layEmptyCollect.getVisibility());

        // Tapping a history row restores both ends and plans again.
        SearchScreens.row(lv, 0).findViewById(R.id.itemView).performClick();
        idle();
        assertEquals("深圳站", text(path.viewBinding.etAddress1));
        assertEquals("深圳北站", text(path.viewBinding.etAddress2));
        assertTrue(PLAN.getRoutePlanInfo().getRouteTabInfos().size() > 1);

        // Choosing a favourite sets it as the end and adds a second history entry.
        row(path.viewBinding.rvCollect, 0).findViewById(R.id.rootLin).performClick();
        idle();
        assertEquals("莲花山公园", text(path.viewBinding.etAddress2));
        assertEquals(2, RouteHistoryStore.loadRouteHistory().size());

        path.viewBinding.tvClearCollect.performClick();
        confirm(path);
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
        assertEquals(View.VISIBLE, path.viewBinding.layEmptyCollect.getVisibility());

        // The close button on a history row deletes just that entry, without asking for
        // confirmation.
        SearchScreens.row(lv, 0).findViewById(com.baidu.navisdk.embed.R.id.btn_close).performClick();
        assertEquals(1, RouteHistoryStore.loadRouteHistory().size());
        path.viewBinding.tvClearHistory.performClick();
        confirm(path);
        List<RouteHistoryBean> left = RouteHistoryStore.loadRouteHistory();
        // After clearing, the history store may read back as null or as an empty list.
        assertTrue(left == null || left.isEmpty());
        assertEquals(View.VISIBLE, path.viewBinding.layEmptyHistory.getVisibility());
    }

    @Test
    public void startNavigationThroughFreeCountLoginAndVipHint() throws Exception {
        // A free count of 5 is configured and the configs are reloaded; the listener takes the
        // reload's AutoLoginEvent before the screen opens.
        Backend.setConfig("numbers", "5");
        Events events = Events.listen();
        InterfaceManager.LoginNet.loadConfigs();
        events.next(AutoLoginEvent.class);
        PathLineActivity path = openTo(NORTH);
        path.viewBinding.layRouteDetail.route1.getRoot().performClick();
        // While free trials remain, starting drive navigation shows the count toast and passes the
        // selected tab index as "selectRoute".
        path.viewBinding.layRouteDetail.btnStartNavi.performClick();
        assertEquals("可免费体验5次", ShadowToast.getTextOfLatestToast());
        Intent drive = ToolsJob.started(path, DriverNavigationActivity.class);
        assertEquals(1, drive.getIntExtra("selectRoute", -1));

        path.viewBinding.layWalk.performClick();
        idle();
        path.viewBinding.layRouteDetail.btnStartNavi.performClick();
        ToolsJob.started(path, WalkNavigationActivity.class);

        // Setting the stored count to 5 uses up the free trials, so the next start asks for a
        // login first.
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", 5);
        path.viewBinding.layRouteDetail.btnStartNavi.performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ToolsJob.started(path, Login172Activity.class);

        events.close();
        LoginJob.loggedInUser();
        // A logged-in user without VIP gets the DialogVipHint fragment when starting navigation.
        path.viewBinding.layRouteDetail.btnStartNavi.performClick();
        idle();
        assertNotNull(path.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        ToolsJob.started(path, null);
    }
}
