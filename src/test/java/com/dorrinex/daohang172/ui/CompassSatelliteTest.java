/*
 * Drives the compass and satellite screens from MainActivity, covering both their gates and their
 * content. LoginJob, ToolsJob.buyBeidou, Backend.setConfig and AdHelper.firstUsePass set the state
 * each gate reads. A logged-out user gets a PublicDialog and then login; a logged-in user without
 * purchase gets DialogVipHint and then VipPayDialog. After buyBeidou, the screen opens. Satellite
 * info also allows free uses set by the "numbers" config, or one first-use pass.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.SearchScreens.idle;
import static testsupport.ToolsJob.dialog;
import static testsupport.ToolsJob.started;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.widget.ListView;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import app.dialog.VipPayDialog;
import sdk.base.core.ad.AdHelper;
import testsupport.Backend;
import testsupport.Events;
import testsupport.LoginJob;
import testsupport.ToolsJob;

/** Compass and satellite info, and their gates on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CompassSatelliteTest {
    private ActivityController<MainActivity> mainController;
    /**
     * Holds the compass or satellite screen a test built, if any, so tearDown can destroy it
     * before the main screen.
     */
    private ActivityController<?> screen;
    private MainActivity main;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        mainController.pause().stop().destroy();
        // firstUsePass is a static field and "numbers" a Backend setting; both are put back so one
        // test's free uses do not carry into the next.
        AdHelper.firstUsePass = false;
        Backend.setConfig("numbers", "0");
    }

    private void openMain() {
        mainController = ToolsJob.openMain();
        main = mainController.get();
    }

    private static boolean vipPayShowing() {
        // Only the most recent dialog is checked, and it must still be showing.
        var d = ShadowDialog.getLatestDialog();
        return d instanceof VipPayDialog && d.isShowing();
    }

    @Test
    public void compassAfterBuyingVipTurnsWithSensors() {
        openMain();
        LoginJob.loggedInUser();
        main.viewBinding.compassButton.performClick();
        // Confirming the VIP hint opens the payment dialog instead of the compass.
        dialog(main, "DialogVipHint").findViewById(R.id.tvClickYes).performClick();
        idle();
        assertTrue(vipPayShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // After the purchase, the same button starts LuoPa172Activity.
        ToolsJob.buyBeidou();
        main.viewBinding.compassButton.performClick();
        var intent = started(main, LuoPa172Activity.class);

        // Accelerometer, magnetometer and barometer are added before the compass screen is built,
        // so they exist when it looks them up.
        Sensor[] s = {ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
                ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)};
        for (Sensor sensor : s) shadowOf(main.getSystemService(SensorManager.class)).addSensor(sensor);
        screen = Robolectric.buildActivity(LuoPa172Activity.class, intent).setup();
        var compass = (LuoPa172Activity) screen.get();
        idle();
        var status = compass.viewBinding.mapView.getMap().getMapStatus();
        // The compass map opens on the app's current PoiBean position at zoom 17.
        assertEquals(MyApplication.getApp().getPoiBean().getLatitude(), status.target.latitude, 1e-9);
        assertEquals(MyApplication.getApp().getPoiBean().getLongitude(), status.target.longitude, 1e-9);
        assertEquals(17f, status.zoom, 0);

        // Lying flat with magnetic north along the phone's +x axis: the top points west (270°).
        for (int i = 0; i < 30; i++) {
            // Gravity only on z means the phone lies flat. The field (30, 0, −40) has its
            // horizontal part on +x, so north is to the right and the top edge (+y) faces west,
            // 270°.
            send(s[0], 0, 0, 9.81f);
            send(s[1], 30, 0, -40);
        }
        assertEquals(270f, compass.viewBinding.compassView.getDegree(), 0.01);
        // The field strength is √(30² + 0² + 40²) = 50 µT.
        assertEquals("磁场强度： 50.0uT", compass.viewBinding.tvMagnetic.getText().toString());
        // Shenzhen's angles from the field model, which drift slowly over the years.
        assertTrue(compass.viewBinding.tvDeclination.getText().toString().matches("磁偏角： -[34]\\.0°"));
        assertTrue(compass.viewBinding.tvInclination.getText().toString().matches("磁倾角： 3[45]\\.0°"));
        // A pressure event that is not ignored turns the dial again (seen after resetting it).
        float[] hPa = {1013.254f, 1013.251f, 1013.30f}, degree = {270f, 0f, 270f};
        for (int i = 0; i < 3; i++) {
            compass.viewBinding.compassView.setDegree(0);
            send(s[2], hPa[i]);
            assertEquals(degree[i], compass.viewBinding.compassView.getDegree(), 0.01);
        }
    }

    /**
     * Sends one reading straight to the listeners registered for that sensor on the main screen's
     * SensorManager.
     */
    private void send(Sensor sensor, float... values) {
        shadowOf(main.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds one satellite at elevation 45° and azimuth 90°, with ephemeris and almanac and no
     * carrier-frequency or baseband value. It returns the same builder, so calls can chain onto
     * it.
     */
    private static GnssStatus.Builder satellite(GnssStatus.Builder b, int system, int svid, float cn0, boolean used) {
        return b.addSatellite(system, svid, cn0, 45, 90, true, true, used, false, 0, false, 0);
    }

    @Test
    public void satelliteInfoFollowsGnssStatus() {
        // The first-use pass lets the satellite screen open without login.
        AdHelper.firstUsePass = true;
        openMain();
        main.viewBinding.satelliteButton.performClick();
        var intent = started(main, WeiXingInfo172Activity.class);
        screen = Robolectric.buildActivity(WeiXingInfo172Activity.class, intent).setup();
        var info = (WeiXingInfo172Activity) screen.get();
        // The adapter is fetched only once, so the later asserts on it pass only if the screen
        // updates this same adapter rather than replacing it.
        var rows = ((ListView) info.findViewById(R.id.satelliteList)).getAdapter();
        assertEquals("卫星数量：0", text(info, R.id.satelliteCount));

        // The builder collects three satellites across these calls: GPS 5 and BeiDou 12 are used
        // in the fix, GLONASS 3 is not.
        GnssStatus.Builder three = satellite(new GnssStatus.Builder(), GnssStatus.CONSTELLATION_GPS, 5, 40f, true);
        satellite(three, GnssStatus.CONSTELLATION_BEIDOU, 12, 31.5f, true);
        var lm = info.getSystemService(LocationManager.class);
        shadowOf(lm).simulateGnssStatus(satellite(three, GnssStatus.CONSTELLATION_GLONASS, 3, 18f, false).build());
        idle();
        assertEquals("卫星数量：3", text(info, R.id.satelliteCount));
        assertEquals("定位使用：2", text(info, R.id.satelliteUsed));
        // Rows keep the order in which satellites were added, so index 2 is the GLONASS one.
        assertEquals("GLONASS · 编号 3 · 信号 18.0 dB-Hz", rows.getItem(2));
        // A new status with a single Galileo satellite replaces the previous rows instead of
        // adding to them.
        shadowOf(lm).simulateGnssStatus(satellite(new GnssStatus.Builder(), GnssStatus.CONSTELLATION_GALILEO, 7, 25f, false).build());
        idle();
        assertEquals("卫星数量：1", text(info, R.id.satelliteCount));
        assertEquals(1, rows.getCount());

        main.viewBinding.satelliteButton.performClick(); // first-use pass spent, no user id
        started(main, Login172Activity.class);
    }

    @Test
    public void compassAndMeasureAskForLoginThenVip() {
        openMain();
        main.viewBinding.compassButton.performClick();
        dialog(main, "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        started(main, Login172Activity.class);
        main.viewBinding.measureButton.performClick();
        dialog(main, "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        started(main, Login172Activity.class);

        LoginJob.loggedInUser();
        main.viewBinding.measureButton.performClick();
        dialog(main, "DialogVipHint").findViewById(R.id.tvClickYes).performClick();
        // Measure follows the same gate as the compass: a logged-in user without purchase sees the
        // VIP hint, and confirming it shows the payment dialog.
        started(main, null);
        assertTrue(vipPayShowing());
    }

    @Test
    public void satelliteFreeUsesThenLoginOrVipThenBeidou() {
        // With "numbers" set to 2, loading configs and waiting for AutoLoginEvent puts the new
        // limit in effect before the main screen opens.
        Backend.setConfig("numbers", "2");
        try (Events events = Events.listen()) {
            LoginNet.loadConfigs();
            events.next(AutoLoginEvent.class);
        }
        openMain();
        // The first two clicks open the satellite screen as free uses; the third, still logged
        // out, goes to login.
        for (Class<?> next : new Class<?>[]{WeiXingInfo172Activity.class, WeiXingInfo172Activity.class, Login172Activity.class}) {
            main.viewBinding.satelliteButton.performClick();
            started(main, next);
        }
        LoginJob.loggedInUser();
        main.viewBinding.satelliteButton.performClick();
        started(main, null);
        assertTrue(vipPayShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ToolsJob.buyBeidou();
        main.viewBinding.satelliteButton.performClick();
        started(main, WeiXingInfo172Activity.class);
    }
}
