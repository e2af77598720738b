package com.dorrinex.daohang172.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingConfigTest {

    @Test
    public void togglesKeepTheirValues() {
        assertFalse(SettingConfig.isTrafficEnable());
        assertTrue(SettingConfig.isRotateEnable());
        SettingConfig.setTrafficEnable(true);
        SettingConfig.setRotateEnable(false);
        SettingConfig.setOverlookEnable(false);
        SettingConfig.setZoomGesturesEnabled(false);
        SettingConfig.setMapTag(2);
        SettingConfig.setMapTagOverLook(1);

        assertTrue(SettingConfig.isTrafficEnable());
        assertFalse(SettingConfig.isRotateEnable());
        assertFalse(SettingConfig.isOverlookEnable());
        assertFalse(SettingConfig.isZoomGesturesEnabled());
        assertEquals(2, SettingConfig.getMapTag());
        assertEquals(1, SettingConfig.getMapTagOverLook());
    }
}
