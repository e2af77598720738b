/*
 * Exposes the web screen's banner area, retry panel, progress bar and web container as final
 * fields, filled once through the constructor by ActivityWebBindingImpl.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_web (SubwayBusWebViewActivity).
 */
public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final LinearLayout layoutRetry;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout webContainer;

    /**
     * Three of the four arguments are LinearLayout, so a swapped banner, retry or web container
     * still compiles and silently binds the wrong panel.
     */
    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bannerContainer
        , LinearLayout layoutRetry
        , ProgressBar progressBar
        , LinearLayout webContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerContainer = bannerContainer;
        this.layoutRetry = layoutRetry;
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }
}
