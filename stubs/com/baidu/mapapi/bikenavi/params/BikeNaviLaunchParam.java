// Stands in for the Baidu ride navigation SDK's BikeNaviLaunchParam.
package com.baidu.mapapi.bikenavi.params;

public class BikeNaviLaunchParam {

    private BikeRouteNodeInfo start, end;

    public BikeNaviLaunchParam startNodeInfo(BikeRouteNodeInfo start) {
        this.start = start;
        return this;
    }

    public BikeNaviLaunchParam endNodeInfo(BikeRouteNodeInfo end) {
        this.end = end;
        return this;
    }

    public BikeRouteNodeInfo getStartNodeInfo() {
        return start;
    }

    public BikeRouteNodeInfo getEndNodeInfo() {
        return end;
    }
}
