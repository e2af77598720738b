// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.BusInfo.
package com.baidu.mapapi.search.core;

/**
 * A bus or metro ride.
 */
public class BusInfo extends TransitBaseInfo {
    private final int stopNum;

    public BusInfo(String name, String departureStation, String departureTime, String arriveTime, int stopNum) {
        super(name, departureStation, departureTime, arriveTime);
        this.stopNum = stopNum;
    }

    public int getStopNum() { return stopNum; }
}
