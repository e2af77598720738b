package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mine/settings/share/data-list jobs' steps: the main screen with a location, then taps. */
public final class MineFlow {
    private MineFlow() {
    }

    /** The main screen, located at Shenzhen civic centre. */
    public static ActivityController<MainActivity> main() throws InterruptedException {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StartFlow.setLocation();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StartFlow.waitFor(() -> !TextUtils.isEmpty(MyApplication.getApp().getPoiBean().getCity()));
        return main;
    }

    /** Creates, starts and resumes the activity from's last tap started; checks its class. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
