/*
 * Holds the POI details screen's views and renames most constructor arguments as it stores them.
 * Two arguments fill two fields each. The bottom-sheet FrameLayout is both mboundView1 and
 * bottomSheet, and the included BottomSheetNavigation2Binding, passed last, is both mboundView2
 * and busDetails. Each pair therefore always refers to the same object. Only imgCollect is
 * dropped.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for activity_line_details (PoiSearchDetailsActivity). The bottom-sheet container
 * (slot 1) is read as bottomSheet and its included binding (slot 2) as busDetails.
 */
public abstract class ActivityLineDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final BottomSheetNavigation2Binding busDetails;
    @NonNull
    public final CardView cardAdd;
    @NonNull
    public final CardView cardSubstart;
    @NonNull
    public final LinearLayout collect;
    @NonNull
    public final LinearLayout featureView;
    @NonNull
    public final LinearLayout homeSetLayout;
    @NonNull
    public final CardView ivBack;
    @NonNull
    public final RelativeLayout mapStyle;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final CoordinatorLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView1;
    @NonNull
    public final BottomSheetNavigation2Binding mboundView2;
    @NonNull
    public final LinearLayout navigation;
    @NonNull
    public final LinearLayout poiRootView;
    @NonNull
    public final LinearLayout routeLine;
    @NonNull
    public final LinearLayout streetView;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final RelativeLayout traffic;
    @NonNull
    public final ImageView trafficIcon;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvHomeAddress;
    @NonNull
    public final TextView tvHomeName;
    @NonNull
    public final TextView tvPoiAddress;
    @NonNull
    public final TextView tvPoiName;
    @NonNull
    public final TextView tvSetHome;
    @NonNull
    public final TextView tvTitle;

    /**
     * imgCollect: accepted in the generated order, not stored.
     */
    public ActivityLineDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout banner
        , CardView cardAdd
        , CardView cardSubstart
        , LinearLayout collectLin
        , TextView etAddress
        , CardView finishCard
        , LinearLayout homeRootView
        , ImageView imgCollect
        , FrameLayout mboundView1
        , RelativeLayout layers
        , LinearLayout linJj
        , LinearLayout linNavigation
        , LinearLayout linOnLine
        , LinearLayout llMapNoContainer
        , LinearLayout poiRootView
        , ImageView returnFinish
        , CoordinatorLayout mboundView0
        , MapView routeMap
        , RelativeLayout toolbar
        , ImageView traffic
        , RelativeLayout trafficClick
        , TextView tvContext
        , TextView tvContext2
        , TextView tvHomeText
        , TextView tvMapNo
        , TextView tvSearchs
        , TextView tvTitlePoi
        , TextView tvTitlePoi2
        , BottomSheetNavigation2Binding mboundView2
    ) {
        // All fields are final and set exactly once below, after the ViewDataBinding constructor
        // has run.
        super(bindingComponent, root, localFieldCount);
        // Fields are matched by these lines, not by argument position. banner becomes adContainer,
        // etAddress becomes tvTitle, and finishCard, a CardView, becomes ivBack.
        this.adContainer = banner;
        this.cardAdd = cardAdd;
        this.cardSubstart = cardSubstart;
        this.collect = collectLin;
        this.tvTitle = etAddress;
        this.ivBack = finishCard;
        this.homeSetLayout = homeRootView;
        this.mboundView1 = mboundView1;
        // Same FrameLayout as mboundView1, under the name the activity uses.
        this.bottomSheet = mboundView1;
        this.mapStyle = layers;
        this.streetView = linJj;
        this.navigation = linNavigation;
        this.routeLine = linOnLine;
        // llMapNoContainer becomes featureView, and linJj, just above, becomes streetView.
        this.featureView = llMapNoContainer;
        this.poiRootView = poiRootView;
        this.backButton = returnFinish;
        this.mboundView0 = mboundView0;
        this.mapView = routeMap;
        this.toolbar = toolbar;
        // The names cross over. The ImageView argument traffic becomes trafficIcon, and the
        // RelativeLayout trafficClick becomes the traffic field. The field named traffic is
        // therefore the clickable row, not the icon.
        this.trafficIcon = traffic;
        this.traffic = trafficClick;
        // tvContext and tvContext2 hold the POI and home addresses, and tvTitlePoi and tvTitlePoi2
        // hold their names further down. tvSearchs becomes tvBack.
        this.tvPoiAddress = tvContext;
        this.tvHomeAddress = tvContext2;
        this.tvSetHome = tvHomeText;
        this.tvCopyright = tvMapNo;
        this.tvBack = tvSearchs;
        this.tvPoiName = tvTitlePoi;
        this.tvHomeName = tvTitlePoi2;
        this.mboundView2 = mboundView2;
        // busDetails and mboundView2 are the same included binding, so either name reaches the
        // same views.
        this.busDetails = mboundView2;
    }
}
