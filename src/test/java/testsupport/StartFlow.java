/*
 * Drives the app's start the way a device would. It posts a GPS fix, launches whatever activity
 * the package's launcher intent names, and advances the paused main looper until a condition
 * holds. It also finds views by their visible text. waitFor is the shared wait the other helpers
 * use after starting work on background threads.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The start job's steps as a user takes them: launcher from the package manager, waits, taps. */
public final class StartFlow {
    private StartFlow() {
    }

    /** A GPS fix at Shenzhen civic centre (WGS84), as the device reports it. */
    public static void setLocation() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(22.5455);
        l.setLongitude(114.0543);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(l);
    }

    /** Creates, starts and resumes the activity the launcher intent of the package resolves to. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is looked up by name from the intent, so the test never names it. If
        // the package has no launcher activity, the intent is null and this line throws a
        // NullPointerException.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup();
    }

    /** Runs the main looper in 100 ms steps of its clock until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round parks the thread for 50 ms of real time, so the wall-clock limit is 400 × 50
        // ms = 20 s. In that span the looper clock moves 400 × 100 ms = 40 s.
        for (int n = 0; n < 400; n++) {
            // The condition is checked after due tasks run and before time advances, so a
            // condition that is already true returns without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(50_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }

    /** The shown view under root whose text is the given text, or null. */
    public static View find(View root, String text) {
        // Only TextViews that are shown match, including subclasses such as Button. contentEquals
        // compares the characters of the text exactly.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order, so the first match in that order wins.
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
