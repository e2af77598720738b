/*
 * Keeps every activity a test starts so that close() can tear them all down afterwards. It also
 * supplies an idle loop and a PoiBean builder for place tests. start() sets up and records a
 * controller before idling, and open() returns only the activity.
 */
package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.dorrinex.daohang172.entity.PoiBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Place-details and guidance tests: screens opened in a test, closed after it. */
public final class NaviScreens {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    public void close() {
        for (ActivityController<?> c : controllers) {
            // Activities the test has already destroyed are skipped. The rest go through pause,
            // stop and destroy, in lifecycle order.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Runs the main looper while worker threads answer. */
    public static void idle() {
        // There are 20 rounds, each draining the main looper and then sleeping 10 ms, which gives
        // worker threads about 200 ms to post results back. The final drain runs whatever arrived
        // during the last sleep.
        for (int i = 0; i < 20; i++) {
            SearchScreens.idle();
            SystemClock.sleep(10);
        }
        SearchScreens.idle();
    }

    public static PoiBean place(String name, double lat, double lng) {
        PoiBean p = new PoiBean();
        p.setName(name);
        p.setAddress(name + "地址");
        p.setCity("深圳市");
        p.setLatitude(lat);
        p.setLongitude(lng);
        return p;
    }
}
