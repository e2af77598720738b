/*
 * Holds the compass screen's views under the names its activity reads. It takes them as
 * constructor arguments in the generated order and stores each one under its new name. Only
 * tvDirection2 is dropped; every other argument, the root included, ends up in a final field set
 * once here.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.kevin.viewtools.CompassSatelliteViewLP;

/**
 * Base binding for activity_compass_lp, with the names the compass activity reads: map is mapView,
 * mCompassView is compassView, imgClickFinish is imgBack, tvMapNo is tvCopyright, the map-number bar
 * is layoutAd and adLayout is adContainer; tvContextUt/Utx/Uty show field strength, declination and
 * inclination.
 */
public abstract class ActivityCompassLpBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CompassSatelliteViewLP compassView;
    @NonNull
    public final RelativeLayout imgBack;
    @NonNull
    public final LinearLayout layoutAd;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvDeclination;
    @NonNull
    public final TextView tvInclination;
    @NonNull
    public final TextView tvMagnetic;

    /**
     * tvDirection2: accepted in the generated order, not stored.
     */
    public ActivityCompassLpBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLayout
        , RelativeLayout imgClickFinish
        , LinearLayout llMapNoContainer
        , CompassSatelliteViewLP mCompassView
        , MapView map
        , RelativeLayout mboundView0
        , TextView tvContextUt
        , TextView tvContextUtx
        , TextView tvContextUty
        , TextView tvDirection2
        , TextView tvMapNo
    ) {
        // ViewDataBinding gets the component, root and field count unchanged. The view fields are
        // filled in only after that.
        super(bindingComponent, root, localFieldCount);
        // Fields are matched by these lines, not by argument position. adLayout becomes
        // adContainer while llMapNoContainer becomes layoutAd, so swapping two lines would wire
        // the wrong views without any error.
        this.adContainer = adLayout;
        // imgClickFinish is a RelativeLayout, and it is stored as imgBack.
        this.imgBack = imgClickFinish;
        this.layoutAd = llMapNoContainer;
        this.compassView = mCompassView;
        this.mapView = map;
        this.mboundView0 = mboundView0;
        this.tvMagnetic = tvContextUt;
        this.tvDeclination = tvContextUtx;
        this.tvInclination = tvContextUty;
        // tvMapNo, the last argument, becomes tvCopyright. tvDirection2, just before it, is
        // skipped.
        this.tvCopyright = tvMapNo;
    }
}
