/*
 * Holds final references to the views of the activity_path_line layout, including the
 * BottomSheetNavigationBinding of an included layout. The constructor takes views in a fixed order
 * under one set of names and stores them under another, for example i1 into ivDrive and
 * listHistory into lvHistory. A few arguments are dropped, and two objects are stored in two
 * fields each. Everything is assigned once at construction and never changed.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for activity_path_line (PathLineActivity). The bottom-sheet container (slot 1) is
 * read as layBottomSheet and the included bottom_sheet_navigation binding (slot 2) as layRouteDetail.
 */
public abstract class ActivityPathLineBinding extends ViewDataBinding {

    /**
     * Binding object for the included bottom-sheet layout; its views are reached through its own
     * fields, and layRouteDetail points to the same instance.
     */
    @NonNull
    public final BottomSheetNavigationBinding bottomSheet;
    @NonNull
    public final FrameLayout bottomSheetContainer;
    @NonNull
    public final CardView cardAdd;
    @NonNull
    public final CardView cardRefresh;
    @NonNull
    public final CardView cardSubstart;
    @NonNull
    public final TextView etAddress1;
    @NonNull
    public final TextView etAddress2;
    @NonNull
    public final LinearLayout focusAnchor;
    @NonNull
    public final LinearLayout focusTarget;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBus;
    @NonNull
    public final ImageView ivCompany;
    @NonNull
    public final ImageView ivDrive;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final ImageView ivWalk;
    @NonNull
    public final LinearLayout layBottomBar;
    /**
     * Same FrameLayout as bottomSheetContainer, so showing, hiding or resizing it through either
     * name affects one view.
     */
    @NonNull
    public final FrameLayout layBottomSheet;
    @NonNull
    public final LinearLayout layBus;
    @NonNull
    public final LinearLayout layBusRoute;
    @NonNull
    public final LinearLayout layCompany;
    @NonNull
    public final LinearLayout layDrive;
    @NonNull
    public final LinearLayout layEmptyCollect;
    @NonNull
    public final LinearLayout layEmptyHistory;
    @NonNull
    public final LinearLayout layHistory;
    @NonNull
    public final LinearLayout layHistoryHeader;
    @NonNull
    public final LinearLayout layHome;
    @NonNull
    public final LinearLayout layModeBar;
    @NonNull
    public final FrameLayout layNaviMap;
    @NonNull
    public final LinearLayout layNoData;
    @NonNull
    public final BottomSheetNavigationBinding layRouteDetail;
    @NonNull
    public final LinearLayout laySearch;
    /**
     * A plain View, not a layout group, taken from the viewWhiteBg parameter.
     */
    @NonNull
    public final View layTop;
    @NonNull
    public final LinearLayout layWalk;
    @NonNull
    public final ListView lvBusRoute;
    @NonNull
    public final ListView lvHistory;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView rvCollect;
    /**
     * Despite the tv prefix, tvClearCollect and tvClearHistory are LinearLayouts, so TextView
     * methods do not apply. tvEditCompany and tvEditHome below are ImageViews.
     */
    @NonNull
    public final LinearLayout tvClearCollect;
    @NonNull
    public final LinearLayout tvClearHistory;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final ImageView tvEditCompany;
    @NonNull
    public final ImageView tvEditHome;
    @NonNull
    public final TextView tvHome;

    /**
     * ivClear, ivClear2, linSearHistoryRoot, linSearHistoryRoot2, tip1, tip2: accepted in the
     * generated order, not stored.
     */
    public ActivityPathLineBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardAdd
        , CardView cardRefresh
        , CardView cardSubstart
        , LinearLayout cardlistBusRoute
        , LinearLayout clickCompanys
        , LinearLayout clickHomes
        , LinearLayout clickNear
        , RecyclerView dataLine
        , TextView etAddress1
        , TextView etAddress2
        , FrameLayout fragmentContent
        , LinearLayout homeSetLine
        , ImageView i1
        , ImageView i2
        , ImageView i3
        , ImageView imgChange
        , ImageView imgCompany
        , ImageView imgHOme
        , ImageView ivClear
        , ImageView ivClear2
        , LinearLayout ivDeleteAllHistory
        , LinearLayout ivDeleteColl
        , FrameLayout bottomSheetContainer
        , LinearLayout linBgBody
        , LinearLayout linBuXing
        , LinearLayout linGongJiao
        , LinearLayout linNotDatas
        , LinearLayout linRequestFocus
        , LinearLayout linRequestFocus2
        , RelativeLayout linSearHistoryRoot
        , RelativeLayout linSearHistoryRoot2
        , LinearLayout linZiJia
        , ListView listBusRoute
        , ListView listHistory
        , LinearLayout llHistory
        , LinearLayout llMapNoContainer
        , LinearLayout notHistorysLins
        , LinearLayout notHistorysLins2
        , ImageView returnFinish3
        , CoordinatorLayout rootLayout
        , MapView routeMap
        , ImageView setCompanyHasDataDot
        , ImageView setHomeDot
        , TextView tip1
        , TextView tip2
        , TextView tv1
        , TextView tv2
        , TextView tvMapNo
        , BottomSheetNavigationBinding bottomSheet
        , View viewWhiteBg
    ) {
        // Argument position is what counts: it decides which view each parameter receives, and the
        // parameter name often differs from the field it fills. An edit must keep the caller's
        // argument order and this parameter list in step.
        super(bindingComponent, root, localFieldCount);
        this.cardAdd = cardAdd;
        this.cardRefresh = cardRefresh;
        this.cardSubstart = cardSubstart;
        // Code reaching the view passed as clickNear, cardlistBusRoute or dataLine must use the
        // field it lands in; those parameter names appear nowhere else in this class.
        this.layBusRoute = cardlistBusRoute;
        this.layCompany = clickCompanys;
        this.layHome = clickHomes;
        this.laySearch = clickNear;
        this.rvCollect = dataLine;
        this.etAddress1 = etAddress1;
        this.etAddress2 = etAddress2;
        this.layNaviMap = fragmentContent;
        this.layHistoryHeader = homeSetLine;
        // i1, i2 and i3 fill ivDrive, ivBus and ivWalk in that order. All three are ImageViews, so
        // swapping two arguments compiles and silently swaps the fields.
        this.ivDrive = i1;
        this.ivBus = i2;
        this.ivWalk = i3;
        this.ivSwitch = imgChange;
        this.ivCompany = imgCompany;
        this.ivHome = imgHOme;
        this.tvClearHistory = ivDeleteAllHistory;
        this.tvClearCollect = ivDeleteColl;
        // bottomSheetContainer is stored twice, so the two fields are aliases and comparing them
        // with == is always true.
        this.bottomSheetContainer = bottomSheetContainer;
        this.layBottomSheet = bottomSheetContainer;
        // linBgBody, linBuXing, linGongJiao and linZiJia are all LinearLayouts, so a mix-up among
        // layModeBar, layWalk, layBus and layDrive compiles without error.
        this.layModeBar = linBgBody;
        this.layWalk = linBuXing;
        this.layBus = linGongJiao;
        this.layNoData = linNotDatas;
        this.focusAnchor = linRequestFocus;
        this.focusTarget = linRequestFocus2;
        this.layDrive = linZiJia;
        this.lvBusRoute = listBusRoute;
        this.lvHistory = listHistory;
        this.layHistory = llHistory;
        this.layBottomBar = llMapNoContainer;
        // notHistorysLins and notHistorysLins2 differ only by the suffix: the first fills
        // layEmptyHistory and the second layEmptyCollect, just as linRequestFocus and
        // linRequestFocus2 fill focusAnchor and focusTarget.
        this.layEmptyHistory = notHistorysLins;
        this.layEmptyCollect = notHistorysLins2;
        this.ivBack = returnFinish3;
        this.rootLayout = rootLayout;
        // The MapView arrives as routeMap; mapView is the only field holding it.
        this.mapView = routeMap;
        this.tvEditCompany = setCompanyHasDataDot;
        this.tvEditHome = setHomeDot;
        this.tvHome = tv1;
        this.tvCompany = tv2;
        this.tvCopyright = tvMapNo;
        this.bottomSheet = bottomSheet;
        // bottomSheet is likewise stored twice, so layRouteDetail and bottomSheet share one
        // BottomSheetNavigationBinding.
        this.layRouteDetail = bottomSheet;
        this.layTop = viewWhiteBg;
    }
}
