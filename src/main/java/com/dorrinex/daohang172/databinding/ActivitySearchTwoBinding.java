/*
 * Holds typed, non-null, final references to a search screen's views. The constructor sets every
 * field once, in a single positional call. It accepts three further views (algiimg23, algint2 and
 * algint4) without storing them, so no field exposes them. The class is abstract, so a subclass
 * supplies the views and the invalidation and binding methods that ViewDataBinding requires.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.view.LoadMoreListView;

/**
 * Abstract: the subclass implements invalidateAll, hasPendingBindings, setVariable, onFieldChange
 * and executeBindings.
 */
public abstract class ActivitySearchTwoBinding extends ViewDataBinding  {

    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final RelativeLayout cardResult;
    @NonNull
    public final AppCompatEditText etAddress;
    @NonNull
    public final ImageView imgChecks;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final RelativeLayout linNotDatas;
    @NonNull
    public final LinearLayout linNotDatasHistory;
    @NonNull
    public final LinearLayout nearButton;
    @NonNull
    public final ListView recHistory;
    @NonNull
    public final RecyclerView recView;
    @NonNull
    public final ImageView returnFinish;
    @NonNull
    public final LoadMoreListView searchListView;
    @NonNull
    public final RelativeLayout searchLinLayout;
    @NonNull
    public final ImageView tvCleanAll;
    @NonNull
    public final ImageView tvSearchs;

    /**
     * Parameter order is the contract with the subclass, which casts array slots into exactly
     * these positions. localFieldCount goes to ViewDataBinding as the number of observed local
     * fields.
     */
    public ActivitySearchTwoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView algiimg23
        , TextView algint2
        , TextView algint4
        , LinearLayout bannerLayout
        , RelativeLayout cardResult
        , AppCompatEditText etAddress
        , ImageView imgChecks
        , ImageView ivClear
        , RelativeLayout linNotDatas
        , LinearLayout linNotDatasHistory
        , LinearLayout nearButton
        , ListView recHistory
        , RecyclerView recView
        , ImageView returnFinish
        , LoadMoreListView searchListView
        , RelativeLayout searchLinLayout
        , ImageView tvCleanAll
        , ImageView tvSearchs
    ) {
        // The super call must come first in Java; the assignments below only copy references and
        // make no checks, so a null argument would become a null value in a field marked @NonNull.
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.cardResult = cardResult;
        this.etAddress = etAddress;
        this.imgChecks = imgChecks;
        this.ivClear = ivClear;
        this.linNotDatas = linNotDatas;
        this.linNotDatasHistory = linNotDatasHistory;
        // nearButton is whatever the caller passes in this position; the subclass passes the view
        // registered under the nearbtn id.
        this.nearButton = nearButton;
        this.recHistory = recHistory;
        this.recView = recView;
        this.returnFinish = returnFinish;
        this.searchListView = searchListView;
        this.searchLinLayout = searchLinLayout;
        this.tvCleanAll = tvCleanAll;
        this.tvSearchs = tvSearchs;
    }
}
