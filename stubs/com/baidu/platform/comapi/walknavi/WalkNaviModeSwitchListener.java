// Stands in for the Baidu walk navigation SDK's WalkNaviModeSwitchListener.
package com.baidu.platform.comapi.walknavi;

public interface WalkNaviModeSwitchListener {

    void onSuccess();

    void onFail();
}
