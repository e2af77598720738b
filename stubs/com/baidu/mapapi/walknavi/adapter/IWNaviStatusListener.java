// Stands in for the Baidu walk navigation SDK's IWNaviStatusListener.
package com.baidu.mapapi.walknavi.adapter;

import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

public interface IWNaviStatusListener {

    /** Asked when the page wants another mode; the stand-in's page has no AR button, so never. */
    void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener listener);

    /** Guidance is over (the destination was reached). */
    void onNaviExit();
}
