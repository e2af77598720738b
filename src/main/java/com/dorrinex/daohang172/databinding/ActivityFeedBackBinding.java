/*
 * Passes the component, root and local field count to ViewDataBinding and keeps none of the
 * feedback views, so this binding exposes no view fields. The views it receives serve only to
 * match the generated constructor.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_feed_back, which no screen of the app opens.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    /**
     * adLinearLayout, click, etRemark, tvN: accepted in the generated order, not stored.
     */
    public ActivityFeedBackBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout
        , TextView click
        , AppCompatEditText etRemark
        , TextView tvN
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
