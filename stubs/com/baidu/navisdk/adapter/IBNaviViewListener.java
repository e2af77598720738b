// Stands in for the Baidu navigation SDK's IBNaviViewListener.
package com.baidu.navisdk.adapter;

/** Taps on the guidance UI; the stand-in's plain panel has none of these controls. */
public interface IBNaviViewListener {

    enum Action { ContinueNavi, OpenSetting, Exit }

    default void onMapMoved() {}

    default void onZoomLevelChange(int level) {}

    default void onNaviBackClick() {}

    default void onNaviTurnClick() {}

    default void onNaviSettingClick() {}

    default void onFullViewWindowClick(boolean show) {}

    default void onFullViewButtonClick(boolean show) {}

    default void onMapClicked(double x, double y) {}

    default void onBottomBarClick(Action action) {}

    default void onRefreshBtnClick() {}

    default void onMainInfoPanCLick() {}

    default void onFloatViewClicked() {}
}
