package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_about_me; fields keep the layout id names.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLinearLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvAppNo;
    @NonNull
    public final TextView tvAppQQ;
    @NonNull
    public final TextView tvOtherSDK;
    @NonNull
    public final TextView tvPersonal;
    @NonNull
    public final TextView tvVersion123;

    public ActivityAboutMeBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout
        , RelativeLayout mboundView0
        , ImageView ivIcon
        , TextView tvAppName
        , TextView tvAppNo
        , TextView tvAppQQ
        , TextView tvOtherSDK
        , TextView tvPersonal
        , TextView tvVersion123
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.mboundView0 = mboundView0;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvAppNo = tvAppNo;
        this.tvAppQQ = tvAppQQ;
        this.tvOtherSDK = tvOtherSDK;
        this.tvPersonal = tvPersonal;
        this.tvVersion123 = tvVersion123;
    }
}
