/*
 * Holds typed references to the route panel: the expand handle, tab row, walk summary, detail list
 * and start button as views, plus the three route tabs as nested ItemRouteResultTabBinding
 * objects. A subclass supplies all of them through the constructor, which stores each one once.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for bottom_sheet_navigation, the route panel included by activity_path_line. The
 * three route tabs are item_route_result_tab includes with ids route_0 to route_2.
 */
public abstract class BottomSheetNavigationBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnStartNavi;
    @NonNull
    public final LinearLayout layExpand;
    @NonNull
    public final LinearLayout layRouteTabs;
    @NonNull
    public final LinearLayout layWalkInfo;
    /**
     * route0 to route2 are bindings of their included layouts, not views, so callers reach a tab's
     * widgets through these objects.
     */
    @NonNull
    public final ItemRouteResultTabBinding route0;
    @NonNull
    public final ItemRouteResultTabBinding route1;
    @NonNull
    public final ItemRouteResultTabBinding route2;
    @NonNull
    public final RecyclerView rvRouteDetail;
    @NonNull
    public final TextView tvWalkDistance;
    @NonNull
    public final TextView tvWalkTime;

    /**
     * The three LinearLayouts, the three tab bindings, and the TextViews btnStartNavi,
     * tvWalkDistance and tvWalkTime each share a type, so a misordered call within one of those
     * groups still compiles.
     */
    public BottomSheetNavigationBinding(Object bindingComponent, View root, int localFieldCount
        , TextView btnStartNavi
        , LinearLayout layExpand
        , LinearLayout layRouteTabs
        , LinearLayout layWalkInfo
        , ItemRouteResultTabBinding route0
        , ItemRouteResultTabBinding route1
        , ItemRouteResultTabBinding route2
        , RecyclerView rvRouteDetail
        , TextView tvWalkDistance
        , TextView tvWalkTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartNavi = btnStartNavi;
        this.layExpand = layExpand;
        this.layRouteTabs = layRouteTabs;
        this.layWalkInfo = layWalkInfo;
        this.route0 = route0;
        this.route1 = route1;
        this.route2 = route2;
        this.rvRouteDetail = rvRouteDetail;
        this.tvWalkDistance = tvWalkDistance;
        this.tvWalkTime = tvWalkTime;
    }
}
