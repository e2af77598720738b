// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.CoachInfo.
package com.baidu.mapapi.search.core;

/**
 * The stand-in plans no intercity rides.
 */
public class CoachInfo extends TransitBaseInfo {
    public CoachInfo(String name, String departureStation, String departureTime, String arriveTime) {
        super(name, departureStation, departureTime, arriveTime);
    }
}
