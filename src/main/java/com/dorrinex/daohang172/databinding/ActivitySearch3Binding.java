/*
 * Holds final references to the views of activity_search_3. The constructor receives the views
 * under different names in a fixed order and renames each into its field, for example searListView
 * into resultList. Each kept argument is stored once; the first three are dropped.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.view.LoadMoreListView;

/**
 * Base binding for activity_search_3, with the names Search1723Activity reads.
 */
public abstract class ActivitySearch3Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView clearHistoryButton;
    @NonNull
    public final LinearLayout emptyHistoryLayout;
    @NonNull
    public final RelativeLayout historyLayout;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final RelativeLayout noResultLayout;
    @NonNull
    public final RelativeLayout resultLayout;
    /**
     * A LoadMoreListView from the app's view package, not a RecyclerView like historyRecycler.
     */
    @NonNull
    public final LoadMoreListView resultList;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final AppCompatEditText searchEdit;

    /**
     * algiimg23, algint2, algint4: accepted in the generated order, not stored.
     */
    public ActivitySearch3Binding(Object bindingComponent, View root, int localFieldCount
        , ImageView algiimg23
        , TextView algint2
        , TextView algint4
        , LinearLayout banner
        , RelativeLayout cardResult
        , AppCompatEditText etAddress
        , ImageView ivClear
        , RelativeLayout linNotDatas
        , LinearLayout linNotDatasHistory
        , RecyclerView recViewHistory1
        , ImageView returnFinish
        , LoadMoreListView searListView
        , RelativeLayout searchLinLayout
        , ImageView tvCleanAll
        , TextView tvSearchs
    ) {
        // Argument position decides the field. banner follows the three dropped views and becomes
        // adContainer, so the caller's casts must keep this exact order.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = banner;
        // cardResult, linNotDatas and searchLinLayout are all RelativeLayouts, so swapping them
        // compiles but misroutes resultLayout, noResultLayout and historyLayout.
        this.resultLayout = cardResult;
        this.searchEdit = etAddress;
        this.clearButton = ivClear;
        this.noResultLayout = linNotDatas;
        this.emptyHistoryLayout = linNotDatasHistory;
        this.historyRecycler = recViewHistory1;
        this.backButton = returnFinish;
        this.resultList = searListView;
        this.historyLayout = searchLinLayout;
        // clearHistoryButton is an ImageView despite the tv prefix of tvCleanAll, and searchButton
        // is a TextView.
        this.clearHistoryButton = tvCleanAll;
        this.searchButton = tvSearchs;
    }
}
