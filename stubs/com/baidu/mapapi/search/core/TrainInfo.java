// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.TrainInfo.
package com.baidu.mapapi.search.core;

/**
 * The stand-in plans no intercity rides.
 */
public class TrainInfo extends TransitBaseInfo {
    public TrainInfo(String name, String departureStation, String departureTime, String arriveTime) {
        super(name, departureStation, departureTime, arriveTime);
    }
}
