/*
 * Checks that the settings screen, reached from the main screen through the mine page, inverts
 * four stored map settings and updates their switch icons. It also checks that the main screen's
 * map takes on those settings only once the settings screen is destroyed and the main looper has
 * run. The four SettingConfig values are fixed before any screen opens, so one tap on each row has
 * a known outcome.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class SettiDevice172ActivityTest {

    /**
     * Returns the resource id the ImageView's drawable was created from, read through
     * Robolectric's shadow.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsFlipSettingsThatTheMainMapAppliesOnLeaving() throws Exception {
        // Known start values make each single tap predictable: traffic goes from off to on, and
        // rotate, zoom and overlook go from on to off.
        SettingConfig.setTrafficEnable(false);
        SettingConfig.setRotateEnable(true);
        SettingConfig.setZoomGesturesEnabled(true);
        SettingConfig.setOverlookEnable(true);
        ActivityController<MainActivity> main = ToolsJob.openMain();
        main.get().viewBinding.mineButton.performClick();
        ActivityController<MineActivity> mine = ToolsJob.follow(main.get(), MineActivity.class);
        mine.get().findViewById(R.id.mineSettings).performClick();
        ActivityController<SettiDevice172Activity> settings = ToolsJob.follow(mine.get(), SettiDevice172Activity.class);
        SettiDevice172Activity s = settings.get();
        s.viewBinding.trafficItem.performClick();
        s.viewBinding.rotateItem.performClick();
        s.viewBinding.zoomItem.performClick();
        s.viewBinding.overlookItem.performClick();
        assertTrue(SettingConfig.isTrafficEnable());
        assertFalse(SettingConfig.isRotateEnable());
        assertFalse(SettingConfig.isZoomGesturesEnabled());
        assertFalse(SettingConfig.isOverlookEnable());
        // The icons follow the stored values: switch_yes for on, switch_no for off.
        assertEquals(R.mipmap.switch_yes, image(s.viewBinding.trafficSwitch));
        assertEquals(R.mipmap.switch_no, image(s.viewBinding.rotateSwitch));
        assertEquals(R.mipmap.switch_no, image(s.viewBinding.zoomSwitch));
        assertEquals(R.mipmap.switch_no, image(s.viewBinding.overlookSwitch));

        // While the settings screen is open, the main map still has traffic off.
        BaiduMap map = main.get().viewBinding.mapView.getMap();
        assertFalse(map.isTrafficEnabled());
        // The map changes appear only after the settings screen is destroyed and the main looper
        // has run its queued work.
        settings.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isTrafficEnabled());
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
        assertFalse(map.getUiSettings().isZoomGesturesEnabled());
        assertFalse(map.getUiSettings().isOverlookingGesturesEnabled());
        // The remaining screens are closed in reverse order of opening.
        mine.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
