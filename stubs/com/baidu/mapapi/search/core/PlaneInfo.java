// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.PlaneInfo.
package com.baidu.mapapi.search.core;

/**
 * The stand-in plans no intercity rides.
 */
public class PlaneInfo extends TransitBaseInfo {
    public PlaneInfo(String name, String departureStation, String departureTime, String arriveTime) {
        super(name, departureStation, departureTime, arriveTime);
    }
}
