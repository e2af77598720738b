/*
 * Holds final references to the views of the activity_measure layout: a MapView, TextView
 * controls, the tvTotalDistance, tvArea and tvMu TextViews, and three LinearLayouts.
 * ActivityMeasureBindingImpl finds and casts each view and passes it to the constructor, which
 * stores it once. The fields are never reassigned.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for activity_measure (MeasureUse172Activity).
 */
public abstract class ActivityMeasureBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final TextView adLabel;
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView btnLayer;
    @NonNull
    public final TextView btnLocation;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView btnUndo;
    @NonNull
    public final TextView btnZoomIn;
    @NonNull
    public final TextView btnZoomOut;
    @NonNull
    public final LinearLayout layoutArea;
    @NonNull
    public final LinearLayout layoutLine;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvMu;
    @NonNull
    public final TextView tvTotalDistance;

    /**
     * Parameters follow the alphabetical order of the layout ids, from adContainer to
     * tvTotalDistance, and ActivityMeasureBindingImpl passes its casts in that order. Apart from
     * mapView, every parameter is a TextView or LinearLayout, so swapping two of the same type
     * compiles and runs but puts a view in the wrong field.
     */
    public ActivityMeasureBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adContainer
        , TextView adLabel
        , TextView btnBack
        , TextView btnLayer
        , TextView btnLocation
        , TextView btnReset
        , TextView btnUndo
        , TextView btnZoomIn
        , TextView btnZoomOut
        , LinearLayout layoutArea
        , LinearLayout layoutLine
        , MapView mapView
        , TextView tvArea
        , TextView tvCopyright
        , TextView tvMu
        , TextView tvTotalDistance
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.adLabel = adLabel;
        this.btnBack = btnBack;
        this.btnLayer = btnLayer;
        this.btnLocation = btnLocation;
        this.btnReset = btnReset;
        this.btnUndo = btnUndo;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.layoutArea = layoutArea;
        this.layoutLine = layoutLine;
        this.mapView = mapView;
        this.tvArea = tvArea;
        this.tvCopyright = tvCopyright;
        this.tvMu = tvMu;
        this.tvTotalDistance = tvTotalDistance;
    }
}
