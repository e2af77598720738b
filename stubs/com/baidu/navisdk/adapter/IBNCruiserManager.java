// Stands in for the Baidu navigation SDK's IBNCruiserManager.
package com.baidu.navisdk.adapter;

public interface IBNCruiserManager {

    boolean isCruiserStarted();

    void stopCruise();
}
