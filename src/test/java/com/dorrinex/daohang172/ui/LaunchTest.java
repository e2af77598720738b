/*
 * Launches through the manifest's launcher and follows the splash screen to MainActivity.
 * assertOpensMain polls until the splash has started something, then requires it to be
 * MainActivity and the splash to be finishing. Agreeing closes the dialog, sets the Baidu key,
 * initialises the SDK and skips the dialog on the next launch. Disagreeing finishes the splash and
 * starts nothing. An ad that is clicked and then dismissed must open the main screen exactly once.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.dorrinex.daohang172.MyApplication;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.Backend;
import testsupport.StartFlow;

/** Start through the manifest's launcher: privacy dialog, agree/disagree, configs, to main. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static void assertOpensMain(Activity splash) throws InterruptedException {
        // The start follows asynchronous work, so the check polls instead of reading once.
        StartFlow.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeOpensMainAndLaterLaunchesSkipTheDialog() throws Exception {
        ActivityController<? extends Activity> first = StartFlow.launch();
        assertTrue(first.get() instanceof Splash172Activity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.privacyAgree).performClick();
        assertFalse(privacy.isShowing());
        assertOpensMain(first.get());
        assertEquals("stand-in-baidu-ak", MyApplication.getBaiduKey());
        assertTrue(SDKInitializer.isInitialized());
        first.destroy();

        // ShadowDialog.reset clears the latest-dialog record, so a null below means the second
        // launch showed no dialog and the agreement was kept.
        ShadowDialog.reset();
        ActivityController<? extends Activity> second = StartFlow.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(second.get());
        second.destroy();
    }

    @Test
    public void adClickedThenDismissedOpensMainOnce() throws Exception {
        ActivityController<Splash172Activity> launch = Robolectric.buildActivity(Splash172Activity.class).setup();
        // listener is the splash's ad callback: a click, the return from the ad page, then
        // dismiss, and the main screen must not start twice.
        launch.get().listener.onAdClick();
        launch.pause().resume(); // back from the ad's page
        launch.get().listener.onAdDismiss();
        // One second of looper time lets any delayed start after the dismiss run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(launch.get()).getNextStartedActivity().getComponent().getClassName());
        // A second start would show up here, so null proves MainActivity started just once.
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        launch.destroy();
    }

    @Test
    public void disagreeFinishesAndOpensNothing() throws Exception {
        ActivityController<? extends Activity> launch = StartFlow.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyDisagree).performClick();
        // Ten seconds of looper time let any delayed navigation run before asserting that nothing
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(launch.get().isFinishing());
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
        launch.destroy();
    }
}
