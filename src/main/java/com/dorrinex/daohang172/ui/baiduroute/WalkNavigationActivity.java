/*
 * Shows walking navigation on a whole screen using the Baidu walk navigation helper singleton.
 * onCreate sets a display option, uses the helper's view as the content with zoom controls hidden,
 * starts navigation and installs a status listener that hands mode changes back to the helper.
 * Pause and resume toggle keep-screen-on and pause or resume the helper, destroy quits it, and
 * back must be pressed twice within one second to leave.
 */
package com.dorrinex.daohang172.ui.baiduroute;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener;

import app.map.util.MapHelper;

public class WalkNavigationActivity extends FragmentActivity {

    /**
     * Time in milliseconds of the last back press that only showed the toast; it starts at 0, so
     * the first press never exits.
     */
    public long lastBackPressTime;

    public WalkNavigateHelper walkNavigateHelper;

    @Override
    public void onBackPressed() {
        // Example: a press at 5000 ms with the last press recorded at 0 gives a gap of 5000, which
        // is more than 1000, so it shows the toast and records 5000; a press at 5600 gives 600 and
        // exits.
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            Toast.makeText(this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walkNavigateHelper = WalkNavigateHelper.getInstance();
        //去掉AR导航功能的设置代码如下：
        WalkNaviDisplayOption walkNaviDisplayOption = new WalkNaviDisplayOption();
        walkNaviDisplayOption.showImageToAr_2(false);
        walkNavigateHelper.setWalkNaviDisplayOption(walkNaviDisplayOption);
        View view = walkNavigateHelper.onCreate(this);
        // When the helper returns no view, no content is set and zoom hiding is skipped, but
        // navigation still starts.
        if (view != null) {
            setContentView(view);
            MapHelper.hideZoomControls(walkNavigateHelper.getNaviMap());
        }
        walkNavigateHelper.startWalkNavi(this);
        walkNavigateHelper.setWalkNaviStatusListener(new IWNaviStatusListener() {
            @Override
            public void onWalkNaviModeChange(int mode, WalkNaviModeSwitchListener walkNaviModeSwitchListener) {
                Log.e("lhp", "mode = " + mode);
                // The requested mode and the SDK's own switch listener are passed straight back,
                // so the helper performs the switch itself.
                walkNavigateHelper.switchWalkNaviMode(WalkNavigationActivity.this, mode, walkNaviModeSwitchListener);
            }

            @Override
            public void onNaviExit() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        walkNavigateHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        walkNavigateHelper.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        walkNavigateHelper.quit();
    }

}
