/*
 * Holds final references to the root RelativeLayout and the LollipopFixedWebView of
 * activity_privacy; the constructor stores them once and never changes them.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrinex.daohang172.view.LollipopFixedWebView;

/**
 * Base binding for activity_privacy; fields keep the layout id names.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * addLine: accepted in the generated order, not stored.
     */
    public ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout addLine
        , RelativeLayout rootLayout
        , LollipopFixedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout and webView are the only views reachable from this binding; anything else in
        // the layout needs a lookup on the root.
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
