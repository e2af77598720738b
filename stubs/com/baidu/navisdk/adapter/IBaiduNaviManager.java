// Stands in for the Baidu navigation SDK's IBaiduNaviManager.
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    boolean isInited();

    /** Reports initStart, onAuthResult(0, ..) and initSuccess before it returns. */
    void init(Context context, BNaviInitConfig config);

    void enableOutLog(boolean enable);
}
