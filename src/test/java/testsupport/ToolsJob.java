/*
 * Job-test steps built on the other helpers. They give a main screen whose location fix has
 * produced a city, and a logged-in user who holds BEIDOU after a paid order. They also check
 * started activities and showing dialogs, and tap points on a Baidu MapView. The checks and the
 * tap drain the main looper first, so that work already posted has run.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.SearchScreens.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.InterfaceManager.PayInterface;
import com.dorrinex.daohang172.net.common.vo.ProductVO;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;
import com.dorrinex.daohang172.net.event.PayEvent;
import com.dorrinex.daohang172.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** Job-test helpers: the located main screen, a paid user, started activities, dialogs, map taps. */
public final class ToolsJob {
    private ToolsJob() {
    }

    /** GPS on, location granted, a fix at Shenzhen civic centre; then the main screen, located. */
    public static ActivityController<MainActivity> openMain() {
        Backend.start();
        SearchScreens.locateInShenzhen();
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        // Returns only once MyApplication's PoiBean has a non-empty city, or fails when waitFor
        // times out.
        StartFlow.waitFor(() -> !TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity()));
        return main;
    }

    /** A new logged-in user buys the first product: a real order, marked paid by the billing stand-in. */
    public static void buyBeidou() {
        LoginJob.loggedInUser();
        // The collector is registered before the product list is requested, so the ArrayList the
        // next line waits for cannot be missed. The first product is bought with Alipay, and
        // markPaid on the order number from the PayEvent must return true.
        try (Events events = Events.listen()) {
            PayInterface.getProductList();
            PayInterface.pay(null, (ProductVO) events.next(ArrayList.class).get(0), PayTypeEnum.ALIPAY_APP, "", "");
            assertTrue(Backend.markPaid(events.next(PayEvent.class).getOrderNo()));
        }
        LoginNet.resetLoginDate();
        StartFlow.waitFor(() -> CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    /** The next activity the activity started (checked to be of the class, or none); its intent. */
    public static Intent started(Activity activity, Class<?> expected) {
        idle();
        var intent = shadowOf(activity).getNextStartedActivity();
        // Class names are compared with null standing for "nothing started", so passing a null
        // expected asserts that no activity was started. getNextStartedActivity removes the intent
        // it returns, so a second call sees the next one.
        assertEquals(expected == null ? null : expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Creates, starts and resumes the activity from's last tap started; checks its class. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // The recorded intent is passed on, so the new activity gets the extras the tap put into
        // it.
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /** The view of the showing dialog fragment with the tag. */
    public static View dialog(FragmentActivity activity, String tag) {
        idle();
        var d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Fails with the tag as its message when no fragment has the tag or its dialog is not
        // showing. A fragment whose dialog is null throws a NullPointerException here instead.
        assertTrue(tag, d != null && d.getDialog().isShowing());
        return d.requireView();
    }

    /** A finger tap on the map view where the map shows the point. */
    public static void tap(MapView view, LatLng point) {
        // The projection gives the point's pixel position in the view. A down at time 0 and an up
        // at 50 ms on the same pixel make a short tap with no movement.
        Point p = view.getMap().getProjection().toScreenLocation(point);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }
}
