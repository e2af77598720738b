/*
 * One search hit from getSearchScenicSpotList, with a display name, address and city and the
 * coordinates needed to place it on a map; all fields are read-only.
 */
package com.dorrinex.daohang172.net.common.vo;

/**
 * A scenic spot; vip spots (those with street view) are for VIP members.
 */
public class ScenicSpotVO {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private boolean vip;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isVip() {
        return vip;
    }
}
