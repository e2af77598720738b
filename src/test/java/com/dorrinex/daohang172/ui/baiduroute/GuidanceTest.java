/*
 * Runs the drive, walk and ride guidance screens and the navigation TTS player under Robolectric
 * against the local backend. setUp starts the backend, places the app in Shenzhen, clears
 * TtsManager.instance and a preference, sets the numbers config to 3 and loads it, then opens
 * MainActivity and initialises TTS, so each test speaks through a fresh engine. Drive and walk
 * start from PathLineActivity through routePlanning, which returns the intent that screen started.
 * Ride is planned directly through BikeNavigateHelper. tearDown closes screens and the event
 * listener and resets numbers to 0.
 */
package com.dorrinex.daohang172.ui.baiduroute;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.NaviScreens.idle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.*;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.impl.BNEngine;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.RefreshMapManagerEvent;
import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.dorrinex.daohang172.ui.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.tts.TtsManager;
import testsupport.*;

@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {
    /**
     * Keeps track of the activities the tests open, so tearDown can close them all.
     */
    private final NaviScreens screens = new NaviScreens();
    private Events events;
    private MainActivity main;

    /** Robolectric's TextToSpeech shadow, speaking once it has been given text. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTts extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            return getLastSpokenText() != null;
        }
    }

    @Before
    public void setUp() {
        Backend.start();
        SearchScreens.locateInShenzhen();
        // Clearing the singleton makes initTts build a new engine for this test, so spoken()
        // returns only this test's speech.
        TtsManager.instance = null;
        SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", 0);
        events = Events.listen();
        // The numbers config must be loaded before MainActivity opens. Waiting for AutoLoginEvent
        // makes sure the load finished.
        Backend.setConfig("numbers", "3");
        LoginNet.loadConfigs();
        events.next(AutoLoginEvent.class);
        main = screens.open(MainActivity.class, null);
        MyApplication.getApp().initTts(); // as after the navigation SDK's init
    }

    @After
    public void tearDown() {
        screens.close();
        events.close();
        // Puts numbers back to 0, so later tests get that value.
        Backend.setConfig("numbers", "0");
    }

    /** Start navigation on the route screen; returns the guidance screen it opens. */
    private Intent routePlanning(int index, Class<?> opens) {
        PathLineActivity.startAc(main, MyApplication.getApp().getPoiBean(), NaviScreens.place("深圳会展中心", 22.536861, 114.062547), index);
        PathLineActivity path = screens.open(PathLineActivity.class, shadowOf(main).getNextStartedActivity());
        if (index == 0) {
            path.viewBinding.layRouteDetail.route1.getRoot().performClick();
            idle();
        }
        path.viewBinding.layRouteDetail.btnStartNavi.performClick();
        return ToolsJob.started(path, opens);
    }

    /** The guidance page: instruction, what remains, the map. */
    private static ViewGroup page(Activity a) {
        // Returns the first child of the content frame. Its child 0 holds the instruction text;
        // for walk and ride, its child 2 is the map view.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String instruction(Activity a) {
        return ((TextView) page(a).getChildAt(0)).getText().toString();
    }

    private static List<String> spoken() {
        // Lists everything the current TtsManager engine has spoken, in order.
        return shadowOf(TtsManager.instance.tts).getSpokenTextList();
    }

    @Test
    public void driveGuidanceForSelectedRoute() {
        Intent intent = routePlanning(0, DriverNavigationActivity.class);
        // Because routePlanning tapped route1, the intent carries selectRoute 1, and the route
        // plan manager reports route 1 as selected.
        assertEquals(1, intent.getIntExtra("selectRoute", -1));
        ActivityController<DriverNavigationActivity> c = screens.start(DriverNavigationActivity.class, intent);
        DriverNavigationActivity guide = c.get();
        assertEquals(guide.guideView, page(guide));
        assertEquals(1, BaiduNaviManagerFactory.getRoutePlanManager().getSelectRouteId());
        // The shown instruction is the first step in route 1's detail list.
        assertEquals(BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo().getRouteDetailLists().get(1).get(0).getDescribe(),
                instruction(guide));
        assertTrue(spoken().get(0).startsWith("开始导航"));
        guide.onBackPressed(); // the engine ends guidance at once
        assertTrue(guide.isFinishing());
        // The result code is 1010. RefreshMapManagerEvent arrives only after the activity is
        // destroyed, which is why events.next comes after destroy.
        assertEquals(1010, shadowOf(guide).getResultCode());
        c.pause().stop().destroy();
        assertNotNull(events.next(RefreshMapManagerEvent.class));
    }

    @Test
    public void driveGuidanceFragment() {
        // The fragment is hosted in a PanoramaActivity and added to the back stack. idle runs the
        // commit, which sets the host's isGuideFragment flag.
        PanoramaActivity host = screens.open(PanoramaActivity.class, null);
        DriverNavigationFragment f = new DriverNavigationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).addToBackStack(null).commit();
        idle();
        assertTrue(host.isGuideFragment);
        assertEquals(f.guideView, ((ViewGroup) f.getView()).getChildAt(0));
        // Ending guidance through the route guide manager removes the fragment and clears the host
        // flag.
        BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false, true); // guidance ends
        idle();
        assertFalse(f.isAdded());
        assertFalse(host.isGuideFragment);
    }

    @Test
    public void walkGuidanceFromRoutePlanning() {
        Intent intent = routePlanning(2, WalkNavigationActivity.class);
        WalkNavigationActivity walk = screens.open(WalkNavigationActivity.class, intent);
        assertEquals(walk.walkNavigateHelper.getNaviMap(), page(walk).getChildAt(2));
        // The first spoken line is an intro sentence ending at '。', followed by the first
        // instruction. The page shows only the part after that mark.
        String first = spoken().get(0);
        assertTrue(first.startsWith("开始步行导航，全程"));
        assertEquals(first.substring(first.indexOf('。') + 1), instruction(walk));
    }

    @Test
    public void rideGuidanceStartedDirectly() {
        // Plans a ride between two fixed points with a listener that does nothing. The ride screen
        // is then opened with no intent and uses this plan.
        BikeRouteNodeInfo from = new BikeRouteNodeInfo(), to = new BikeRouteNodeInfo();
        from.setLocation(new LatLng(22.548655, 114.066052));
        to.setLocation(new LatLng(22.536861, 114.062547));
        BikeNavigateHelper.getInstance().routePlanWithRouteNode(new BikeNaviLaunchParam().startNodeInfo(from).endNodeInfo(to), new IBRoutePlanListener() {
            public void onRoutePlanStart() {}
            public void onRoutePlanSuccess() {}
            public void onRoutePlanFail(BikeRoutePlanError error) {}
        });
        BikeNavigationActivity ride = screens.open(BikeNavigationActivity.class, null);
        assertEquals(ride.navigateHelper.getNaviMap(), page(ride).getChildAt(2));
        assertTrue(spoken().get(0).startsWith("开始骑行导航"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1)); // every step and arrival
        // After arrival, the page shows the arrival text but stays open.
        assertEquals("已到达目的地", instruction(ride));
        assertFalse(ride.isFinishing());
        // Leaving takes two presses: the first only shows a toast, the second finishes the
        // activity.
        ride.onBackPressed();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        ride.onBackPressed();
        assertTrue(ride.isFinishing());
    }

    @Test
    @Config(shadows = SpeakingTts.class)
    public void navigationTtsState() {
        // voice is the engine's outer TTS player, which speaks through TtsManager's engine. Making
        // the Chinese locale available and firing onInit with SUCCESS readies that engine.
        IBNTTSManager.IBNOuterTTSPlayerCallback voice = BNEngine.getOuterTTSPlayer();
        ShadowTextToSpeech tts = shadowOf(TtsManager.instance.tts);
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The asserted state numbers follow each step in turn: after init, after speaking, after
        // an utterance error, after the engine's completion callbacks, and after a failed init.
        assertEquals(1, voice.getTTSState());
        assertEquals(1, voice.playTTSText("前方右转", "", 1, "navi"));
        assertEquals("前方右转", tts.getLastSpokenText());
        assertEquals(2, voice.getTTSState());
        tts.getUtteranceProgressListener().onError("u1");
        assertEquals(4, voice.getTTSState());
        // Once an utterance has failed, the next playTTSText returns 0, where the first call
        // returned 1.
        assertEquals(0, voice.playTTSText("前方左转", "", 1, "navi"));
        idle(); // the engine reports both utterances done
        assertEquals(2, voice.getTTSState());
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(0, voice.getTTSState());
        voice.playTTSText("前方直行", "", 1, "navi"); // not ready: a new engine replaces this one
        assertTrue(tts.isShutdown());
    }
}
