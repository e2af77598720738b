package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_feed_back; fields keep the layout id names.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final TextView click;
    @NonNull
    public final AppCompatEditText etRemark;
    @NonNull
    public final TextView tvN;

    public ActivityFeedBackBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout
        , TextView click
        , AppCompatEditText etRemark
        , TextView tvN
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.click = click;
        this.etRemark = etRemark;
        this.tvN = tvN;
    }
}
