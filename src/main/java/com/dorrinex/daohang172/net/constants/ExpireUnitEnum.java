/*
 * Time units for product validity, each carrying the Chinese character that getDesc returns to
 * show after the number.
 */
package com.dorrinex.daohang172.net.constants;

/**
 * Unit of a product feature's validity length, e.g. 3 MONTH is shown as "3月".
 */
public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
