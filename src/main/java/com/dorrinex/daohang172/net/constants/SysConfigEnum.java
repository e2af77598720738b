/*
 * Each constant maps to the key string that LoginVO.getConfig(SysConfigEnum) looks up, which
 * returns "" when the backend left the key out.
 */
package com.dorrinex.daohang172.net.constants;

/**
 * Keys of the system configs the backend sends with the login data.
 */
public enum SysConfigEnum {
    /** Baidu map key. */
    BAIDU_KEY("baidu_key"),
    /** "true" when the VIP tools need a purchase. */
    NEED_PAY("need_pay"),
    /** How many times a free user may try a VIP tool. */
    NUMBERS("numbers"),
    /** 1: ask for the location permission on every launch. */
    TAG("tag");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    /**
     * The key exactly as it appears in the configs map.
     */
    public String getKey() {
        return key;
    }
}
