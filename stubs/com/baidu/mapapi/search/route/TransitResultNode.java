// Stands in for the Baidu map SDK class com.baidu.mapapi.search.route.TransitResultNode.
package com.baidu.mapapi.search.route;

public class TransitResultNode {
    /**
     * The SDK holds Baidu city codes, not adcodes.
     */
    private final int cityId;
    private final String cityName;

    TransitResultNode(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /** The first four digits of the city's administrative code (0 when unknown). */
    public int getCityId() { return cityId; }

    public String getCityName() { return cityName; }
}
