// Stands in for the Baidu navigation SDK's IBNRouteGuideManager.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public interface IBNRouteGuideManager {

    /** Returns the guidance panel; guidance along the selected route starts at onResume. */
    View onCreate(Activity activity, BNGuideConfig config);

    void selectRoute(int index);

    void setNaviListener(IBNaviListener listener);

    void setNaviViewListener(IBNaviViewListener listener);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isQuit);

    /** Quits guidance (no confirm dialog here): the listener gets onNaviGuideEnd. */
    void onBackPressed(boolean isFromMapPage, boolean showDialog);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
