/*
 * A held feature together with the two limits it can carry, both checked by grants.
 */
package com.dorrinex.daohang172.net.common.vo;

import com.dorrinex.daohang172.net.constants.FeatureEnum;

/**
 * A feature the user has bought: limited by a number of uses (balance) and/or an expiry time
 * (milliseconds since the epoch), or by neither for a lifetime feature.
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private int balance;
    private boolean limitExpireTime;
    private long expireTime;

    /** True when this grants the feature at the given time. */
    public boolean grants(FeatureEnum wanted, long now) {
        // All three must hold; with limitAmount true and balance 0 the result is false, and with
        // expireTime equal to now it is false too, since expiry is compared strictly.
        return feature == wanted
                && (!limitAmount || balance > 0)
                && (!limitExpireTime || expireTime > now);
    }
}
