// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.TransitBaseInfo.
package com.baidu.mapapi.search.core;

import java.io.Serializable;

/**
 * One ride of a transit plan.
 */
public class TransitBaseInfo implements Serializable {
    private final String name, departureStation, departureTime, arriveTime;

    public TransitBaseInfo(String name, String departureStation, String departureTime, String arriveTime) {
        this.name = name;
        this.departureStation = departureStation;
        this.departureTime = departureTime;
        this.arriveTime = arriveTime;
    }

    public String getName() { return name; }

    public String getDepartureStation() { return departureStation; }

    /** "HH:mm". */
    public String getDepartureTime() { return departureTime; }

    public String getArriveTime() { return arriveTime; }
}
