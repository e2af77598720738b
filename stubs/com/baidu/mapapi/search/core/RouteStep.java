// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.RouteStep.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;
import java.util.List;

public class RouteStep implements Serializable {
    protected int distance, duration;
    protected String instructions;
    protected List<LatLng> wayPoints;

    /** Metres. */
    public int getDistance() { return distance; }

    /** Seconds. */
    public int getDuration() { return duration; }

    public String getInstructions() { return instructions; }

    public List<LatLng> getWayPoints() { return wayPoints; }

    public void set(int distance, int duration, String instructions, List<LatLng> wayPoints) {
        this.distance = distance;
        this.duration = duration;
        this.instructions = instructions;
        this.wayPoints = wayPoints;
    }
}
