// Stands in for the Baidu panorama SDK class com.baidu.lbsapi.BMapManager.
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The key check always passes.
 */
public class BMapManager {
    public BMapManager(Context context) {
    }

    /** Reports state 0 (permission granted) to the listener on the main thread. */
    public boolean init(MKGeneralListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(0));
        return true;
    }
}
