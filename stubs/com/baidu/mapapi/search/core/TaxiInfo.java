// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.TaxiInfo.
package com.baidu.mapapi.search.core;

public class TaxiInfo {
    private final int distance, duration;
    private final float totalPrice;
    private final String desc;

    public TaxiInfo(int distance, int duration, float totalPrice, String desc) {
        this.distance = distance;
        this.duration = duration;
        this.totalPrice = totalPrice;
        this.desc = desc;
    }

    public int getDistance() { return distance; }

    public int getDuration() { return duration; }

    public float getTotalPrice() { return totalPrice; }

    public String getDesc() { return desc; }
}
