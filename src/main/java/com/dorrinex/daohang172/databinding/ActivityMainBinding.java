/*
 * Holds final references to the views of the activity_main layout: a MapView, a set of TextView
 * controls and the adLayout LinearLayout. ActivityMainBindingImpl locates each view, casts it and
 * passes it to the constructor, which stores it once. The fields are never reassigned afterwards.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for activity_main (MainActivity).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final TextView compassButton;
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final TextView dataListButton;
    @NonNull
    public final TextView locationButton;
    /**
     * The only map view of the layout; every other control here is a TextView, including the zoom
     * and compass controls.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView measureButton;
    @NonNull
    public final TextView mineButton;
    @NonNull
    public final TextView pathLineButton;
    @NonNull
    public final TextView routeButton;
    @NonNull
    public final TextView satelliteButton;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final TextView styleButton;
    @NonNull
    public final TextView trafficButton;
    @NonNull
    public final TextView zoomInButton;
    @NonNull
    public final TextView zoomOutButton;

    /**
     * Parameters run in alphabetical order of the layout ids, which here matches the field order.
     * ActivityMainBindingImpl supplies its casts in this order, so a reordered parameter silently
     * puts a view in the wrong field whenever the two types match.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLayout
        , TextView compassButton
        , TextView copyrightText
        , TextView dataListButton
        , TextView locationButton
        , MapView mapView
        , TextView measureButton
        , TextView mineButton
        , TextView pathLineButton
        , TextView routeButton
        , TextView satelliteButton
        , TextView searchButton
        , TextView styleButton
        , TextView trafficButton
        , TextView zoomInButton
        , TextView zoomOutButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.compassButton = compassButton;
        this.copyrightText = copyrightText;
        this.dataListButton = dataListButton;
        this.locationButton = locationButton;
        this.mapView = mapView;
        this.measureButton = measureButton;
        this.mineButton = mineButton;
        this.pathLineButton = pathLineButton;
        this.routeButton = routeButton;
        this.satelliteButton = satelliteButton;
        this.searchButton = searchButton;
        this.styleButton = styleButton;
        this.trafficButton = trafficButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}
