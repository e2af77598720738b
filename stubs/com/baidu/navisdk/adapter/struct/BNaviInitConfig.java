// Stands in for the Baidu navigation SDK's BNaviInitConfig.
package com.baidu.navisdk.adapter.struct;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class BNaviInitConfig {

    private final IBaiduNaviManager.INaviInitListener listener;

    private BNaviInitConfig(IBaiduNaviManager.INaviInitListener listener) {
        this.listener = listener;
    }

    public IBaiduNaviManager.INaviInitListener getNaviInitListener() {
        return listener;
    }

    public static class Builder {
        private IBaiduNaviManager.INaviInitListener listener;

        /** No offline data is kept, so the folder is not used. */
        public Builder sdcardRootPath(String path) {
            return this;
        }

        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BNaviInitConfig build() {
            return new BNaviInitConfig(listener);
        }
    }
}
