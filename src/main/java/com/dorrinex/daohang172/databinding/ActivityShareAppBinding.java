/*
 * Gives the share screen typed access to its banner area, share button, root layout and QR image
 * through final fields that a concrete subclass fills once in the constructor; nothing here
 * inflates or binds views itself.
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
 * Base binding for activity_share_app (ids adLinearLayout, btnShared, ivIcon read as bannerLayout,
 * shareButton and imgAppQr).
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final ImageView imgAppQr;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView shareButton;

    /**
     * Arguments are positional with rootLayout third. Each one has a distinct view type, so
     * passing them in a swapped order fails to compile rather than wiring the wrong view.
     */
    public ActivityShareAppBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout
        , TextView btnShared
        , RelativeLayout rootLayout
        , ImageView ivIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = adLinearLayout;
        this.shareButton = btnShared;
        this.rootLayout = rootLayout;
        this.imgAppQr = ivIcon;
    }
}
