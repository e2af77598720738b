// Stands in for the Baidu navigation SDK's BaiduNaviManagerFactory.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.impl.BNEngine;

public class BaiduNaviManagerFactory {

    public static IBaiduNaviManager getBaiduNaviManager() {
        return BNEngine.NAVI;
    }

    public static IBNTTSManager getTTSManager() {
        return BNEngine.TTS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return BNEngine.PLAN;
    }

    public static IBNRouteResultManager getRouteResultManager() {
        return BNEngine.RESULT;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return BNEngine.GUIDE;
    }

    public static IBNMapManager getMapManager() {
        return BNEngine.MAP;
    }

    public static IBNCruiserManager getCruiserManager() {
        return BNEngine.CRUISER;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return BNEngine.SETTING;
    }
}
