/*
 * Describes one benefit of a product through two independent limits: limitAmount with a readable
 * amountDesc, and limitExpireTime with a length in expireUnit. expireLength and expireUnit only
 * matter when limitExpireTime is true, for example 12 with YEAR.
 */
package com.dorrinex.daohang172.net.common.vo;

import com.dorrinex.daohang172.net.constants.ExpireUnitEnum;

/**
 * What a product grants: a feature for a number of uses and/or a length of time, or for life when
 * neither is limited.
 */
public class ProductFeatureVO {
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
