/*
 * Exercises the account page against the Backend: the entries and the screens they start when
 * nobody is logged in, clearing every stored map list, and the logged-in flows of opening VIP
 * payment, logging out and cancelling the account. setUp starts the Backend and logs out so each
 * test begins with no user. Each test assigns `mine` itself, and tearDown destroys it, so a test
 * must build the page before anything can fail. tap() and confirm() idle the main looper after
 * clicking so posted work, dialogs and toasts exist before the assertions run.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrinex.daohang172.entity.ListCacheConfig;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.NetManager;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.VipPayDialog;
import app.map.util.RouteHistoryStore;
import app.map.util.SearchHistory;
import testsupport.Backend;
import testsupport.Events;
import testsupport.LoginJob;
import testsupport.StartFlow;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private ActivityController<MineActivity> mine;

    @Before
    public void setUp() {
        Backend.start();
        CacheUtils.logout();
    }

    @After
    public void tearDown() {
        mine.pause().stop().destroy();
    }

    /** Taps the view; returns the activity that started, if any. */
    private Intent tap(int id) {
        mine.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next started intent off the shadow's queue; it is null when nothing was
        // started, so nextClass throws on an entry that starts nothing.
        return shadowOf(mine.get()).getNextStartedActivity();
    }

    /** Types the password (if any) into the dialog shown under tag and taps its yes button. */
    private void confirm(String tag, String password) {
        View view = ToolsJob.dialog(mine.get(), tag);
        if (password != null) {
            ((EditText) view.findViewById(R.id.password)).setText(password);
        }
        view.findViewById(R.id.tvClickYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String userName() {
        return ((TextView) mine.get().findViewById(R.id.mineUserName)).getText().toString();
    }

    private String nextClass(int id) {
        return tap(id).getComponent().getClassName();
    }

    @Test
    public void mineButtonOpensPageWhoseEntriesLeadOn() throws Exception {
        ActivityController<MainActivity> main = ToolsJob.openMain();
        main.get().viewBinding.mineButton.performClick();
        // The page is built from the intent the main screen started; main is then destroyed, since
        // only `mine` is torn down later.
        mine = ToolsJob.follow(main.get(), MineActivity.class);
        main.pause().stop().destroy();
        assertEquals("登录/注册", userName());
        // The logout entry is hidden while nobody is logged in.
        assertEquals(View.GONE, mine.get().findViewById(R.id.mineLogout).getVisibility());
        assertEquals(Login172Activity.class.getName(), nextClass(R.id.mineUserName));
        assertEquals(Login172Activity.class.getName(), nextClass(R.id.mineVip));
        assertEquals(SettiDevice172Activity.class.getName(), nextClass(R.id.mineSettings));
        assertEquals(ShareAppActivity.class.getName(), nextClass(R.id.mineShare));
        Intent agreement = tap(R.id.mineAgreement);
        Intent privacy = tap(R.id.minePrivacy);
        assertEquals(HttpPrivacy3Activity.class.getName(), privacy.getComponent().getClassName());
        // Agreement and privacy are told apart only by the "type" extra, 1 and 2.
        assertEquals(1, agreement.getIntExtra("type", 0));
        assertEquals(2, privacy.getIntExtra("type", 0));
    }

    @Test
    public void clearMapDataEmptiesHistoriesAndFavourites() throws Exception {
        // Seeds every store the clear action covers: search history, route history, place history
        // and the collect favourites.
        PoiBean poi = new PoiBean();
        poi.setName("深圳市民中心");
        RouteHistoryBean route = new RouteHistoryBean();
        route.setNameEnd("深圳市民中心");
        SearchHistory.addSearchHistory("市民中心");
        RouteHistoryStore.addRouteHistory(route);
        RouteHistoryStore.addPoiHistory(poi);
        ListCacheConfig.addFavorite(poi, ListCacheConfig.TAG_COLLECT);
        mine = Robolectric.buildActivity(MineActivity.class).setup();

        tap(R.id.mineClearData);
        confirm("DialogClearMapData", null);
        // Cleared histories read back as null rather than as empty lists.
        assertNull(SearchHistory.loadSearchHistory());
        assertNull(RouteHistoryStore.loadRouteHistory());
        assertNull(RouteHistoryStore.loadPoiHistory());
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COLLECT).isEmpty());
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserBuysVipLogsOutOrCancels() {
        String name = LoginJob.loggedInUser();
        mine = Robolectric.buildActivity(MineActivity.class).setup();
        assertEquals(name, userName());
        tap(R.id.mineVip);
        // For a logged-in user the VIP entry shows a VipPayDialog; it is dismissed so it does not
        // sit over the dialogs that follow.
        ShadowDialog.getShownDialogs().stream().filter(VipPayDialog.class::isInstance).findFirst().get().dismiss();
        tap(R.id.mineLogout);
        confirm("DialogHintLogout", null);
        // Logout empties the saved user name and the page falls back to the login label.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", userName());

        CacheUtils.setUserPassword(name, "secret1");
        // Pausing and resuming makes the page read the saved user again, so the cancel entry acts
        // for that account.
        mine.pause().resume();
        tap(R.id.mineCancel);
        confirm("DialogCancel", "wrong1");
        // The Backend's answer arrives asynchronously, so waitFor polls until the toast appears; a
        // wrong password leaves the account and page unchanged.
        StartFlow.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, userName());
        tap(R.id.mineCancel);
        confirm("DialogCancel", "secret1");
        StartFlow.waitFor(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // A successful cancel clears the saved user just as logout does.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", userName());
        // The backend has deleted the account, so it cannot log in again.
        try (Events events = Events.listen()) {
            NetManager.login(name, "secret1");
            assertEquals("用户不存在", events.next(AutoLoginEvent.class).getMsg());
        }
    }
}
