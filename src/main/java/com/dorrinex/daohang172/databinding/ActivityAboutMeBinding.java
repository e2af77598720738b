/*
 * Passes the component, root and local field count to ViewDataBinding and keeps only the root
 * RelativeLayout as mboundView0. The other views it receives are dropped.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_about_me, which no screen of the app opens; it keeps the root the
 * binding itself reads.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * adLinearLayout, ivIcon, tvAppName, tvAppNo, tvAppQQ, tvOtherSDK, tvPersonal, tvVersion123:
     * accepted in the generated order, not stored.
     */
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
        // This is the only assignment after super, so mboundView0 is the one view field callers
        // can read. The eight other arguments are discarded.
        this.mboundView0 = mboundView0;
    }
}
