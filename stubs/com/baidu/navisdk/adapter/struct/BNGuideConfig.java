// Stands in for the Baidu navigation SDK's BNGuideConfig.
package com.baidu.navisdk.adapter.struct;

import android.os.Bundle;

public class BNGuideConfig {

    private final Bundle params;

    private BNGuideConfig(Bundle params) {
        this.params = params;
    }

    /** "add_map" (boolean): put the navigation map under the guidance panel. */
    public Bundle getParams() {
        return params;
    }

    public static class Builder {
        private Bundle params = new Bundle();

        public Builder params(Bundle params) {
            this.params = params;
            return this;
        }

        public BNGuideConfig build() {
            return new BNGuideConfig(params);
        }
    }
}
