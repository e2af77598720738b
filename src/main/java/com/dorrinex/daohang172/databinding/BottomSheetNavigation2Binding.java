/*
 * Holds typed references to the transit-detail panel's expand bar, route summary texts, route
 * container, step list and bottom action bar, assigned once by the constructor from views that a
 * subclass supplies.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.view.WarpLinearLayout;

/**
 * Base binding for bottom_sheet_navigation2, the transit-detail panel included by
 * activity_line_details.
 */
public abstract class BottomSheetNavigation2Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomAction;
    @NonNull
    public final LinearLayout expand;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Typed as WarpLinearLayout, so the view behind routeContainer must be of that class for the
     * subclass cast to succeed.
     */
    @NonNull
    public final WarpLinearLayout routeContainer;
    @NonNull
    public final TextView tvRouteInfo;
    @NonNull
    public final TextView tvWalk;

    /**
     * Two LinearLayouts and two TextViews sit in this list, so expand and bottomAction, or
     * tvRouteInfo and tvWalk, can be swapped without a compile error.
     */
    public BottomSheetNavigation2Binding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bottomAction
        , LinearLayout expand
        , RecyclerView recyclerView
        , WarpLinearLayout routeContainer
        , TextView tvRouteInfo
        , TextView tvWalk
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomAction = bottomAction;
        this.expand = expand;
        this.recyclerView = recyclerView;
        this.routeContainer = routeContainer;
        this.tvRouteInfo = tvRouteInfo;
        this.tvWalk = tvWalk;
    }
}
