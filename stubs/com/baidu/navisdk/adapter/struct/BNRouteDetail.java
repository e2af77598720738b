// Stands in for the Baidu navigation SDK's BNRouteDetail.
package com.baidu.navisdk.adapter.struct;

/** One step of a driving route. */
public class BNRouteDetail {

    private final String describe;
    private final int distance;

    public BNRouteDetail(String describe, int distance) {
        this.describe = describe;
        this.distance = distance;
    }

    /** The instruction, e.g. "向东北出发，行驶2.3公里". */
    public String getDescribe() {
        return describe;
    }

    /** Meters. */
    public int getDistance() {
        return distance;
    }
}
