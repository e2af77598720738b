// Stands in for the Baidu navigation SDK's IBNaviListener.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.GuidePanelMessage;

import java.util.List;

/**
 * Driving guidance callbacks, all on the main looper. The stand-in calls onLocationChange,
 * onGuideInfoUpdate, onRemainInfoUpdate at each step, then onArriveDestination and
 * onNaviGuideEnd; the rest stay silent (no traffic, highway or speed data here).
 */
public interface IBNaviListener {

    enum DayNightMode { DAY, NIGHT }

    enum MapStateMode { TRACE, BROWSE }

    enum Action { SHOW, UPDATE, HIDE }

    default void onDayNightChanged(DayNightMode mode) {}

    default void onGuideInfoUpdate(BNaviInfo info, GuidePanelMessage message) {}

    /** Remaining meters and seconds. */
    default void onRemainInfoUpdate(int remainDistance, int remainTime) {}

    default void onRoadNameUpdate(String roadName) {}

    default void onArrivedWayPoint(int index) {}

    default void onMapStateChange(MapStateMode mode) {}

    default void onNaviGuideEnd() {}

    default void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> items) {}

    default void onEnlargeMapUpdate(Action action, View enlargeMap, String remainDistance, int progress,
                                    String roadName, Bitmap turnIcon, SpannableStringBuilder text) {}

    default void onSpeedUpdate(int speed, int speedLimit) {}

    default void onArriveDestination() {}

    default void onStartYawing(String flag) {}

    default void onYawingSuccess() {}

    default void onHeavyTraffic() {}

    default void onFastExitWayInfoUpdate(Action action, String name, int dist, String id) {}

    default void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {}

    default void onOverSpeed(int speed, int speedLimit) {}

    default void onViaListRemainInfoUpdate(int[] remainDistances, int[] remainTimes) {}

    default void onPreferChanged(int preference) {}

    default void onLocationChange(BNaviLocation location) {}

    default void onMainSideBridgeUpdate(int type) {}

    default void onNotificationShow(String msg) {}

    default void onYawingArriveViaPoint(int index) {}
}
