// Stands in for the Baidu navigation SDK's BNRoutePlanInfos.
package com.baidu.navisdk.adapter.struct;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

/** The routes of one plan, index-aligned: tabs, step lists and shapes. */
public class BNRoutePlanInfos {

    private final ArrayList<BNRoutePlanItem> tabs;
    private final ArrayList<ArrayList<BNRouteDetail>> details;
    private final ArrayList<ArrayList<ArrayList<LatLng>>> shapes;

    public BNRoutePlanInfos(ArrayList<BNRoutePlanItem> tabs, ArrayList<ArrayList<BNRouteDetail>> details,
                            ArrayList<ArrayList<ArrayList<LatLng>>> shapes) {
        this.tabs = tabs;
        this.details = details;
        this.shapes = shapes;
    }

    public ArrayList<BNRoutePlanItem> getRouteTabInfos() {
        return tabs;
    }

    public ArrayList<ArrayList<BNRouteDetail>> getRouteDetailLists() {
        return details;
    }

    /** Per route, one point list per step. */
    public ArrayList<ArrayList<ArrayList<LatLng>>> getRouteInfoLatLngLists() {
        return shapes;
    }
}
