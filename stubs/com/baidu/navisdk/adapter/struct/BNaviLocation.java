// Stands in for the Baidu navigation SDK's BNaviLocation.
package com.baidu.navisdk.adapter.struct;

/** Simulated vehicle position (BD09LL), speed in m/s. */
public class BNaviLocation {

    public final double latitude, longitude;
    public final float speed;

    public BNaviLocation(double latitude, double longitude, float speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }
}
