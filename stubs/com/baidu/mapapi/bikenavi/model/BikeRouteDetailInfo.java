// Stands in for the Baidu ride navigation SDK's BikeRouteDetailInfo.
package com.baidu.mapapi.bikenavi.model;

public class BikeRouteDetailInfo {

    private final int distance, duration;

    public BikeRouteDetailInfo(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Meters. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
