// Stands in for the Baidu navigation SDK's IBNCommonSettingManager.
package com.baidu.navisdk.adapter;

public interface IBNCommonSettingManager {

    void setMultiRouteEnable(boolean enable);
}
