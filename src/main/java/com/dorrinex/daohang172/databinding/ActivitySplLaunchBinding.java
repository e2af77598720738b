/*
 * Exposes the splash screen's logo image and ad container as final fields, set once by a subclass
 * constructor.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_spl_launch. The splash activity reads the logo as ivLogo and the
 * ad container as splashContainer (layout ids imgIConset and industryActivity).
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RelativeLayout splashContainer;

    /**
     * The image comes before the container; the two have different types, so a subclass cannot
     * pass them swapped without a cast.
     */
    public ActivitySplLaunchBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgIConset
        , RelativeLayout industryActivity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivLogo = imgIConset;
        this.splashContainer = industryActivity;
    }
}
