/*
 * Maps a layout resource id to the binding class built for it. Before building, it checks that the
 * inflated root carries the tag "layout/<name>_0" that its layout declares. Only single-root
 * lookups by id ever succeed. Unknown ids, multi-root requests and tag-to-id lookups all come back
 * empty, and the only BR id with a name is 0.
 */
package com.dorrinex.daohang172;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrinex.daohang172.databinding.ActivityAboutMeBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityCompassLpBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityDeviceSettingBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityFeedBackBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityLineDetailsBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityLogin12BindingImpl;
import com.dorrinex.daohang172.databinding.ActivityMainBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityMeasureBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityPathLineBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityPrivacyBindingImpl;
import com.dorrinex.daohang172.databinding.ActivitySearch3BindingImpl;
import com.dorrinex.daohang172.databinding.ActivitySearchTwoBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityShareAppBindingImpl;
import com.dorrinex.daohang172.databinding.ActivitySplLaunchBindingImpl;
import com.dorrinex.daohang172.databinding.ActivityWebBindingImpl;
import com.dorrinex.daohang172.databinding.BottomSheetNavigationBindingImpl;
import com.dorrinex.daohang172.databinding.BottomSheetNavigation2BindingImpl;
import com.dorrinex.daohang172.databinding.FragmentSearch4BindingImpl;
import com.jiejieliu.gaoqingdaohang.R;

/**
 * Hand-written counterpart of the app's generated mapper: layout id -> binding class. Each bound
 * layout's root carries the tag "layout/&lt;name&gt;_0". Bindings are made from a layout id
 * (DataBindingUtil.setContentView, includes), so no tag is looked up (getLayoutId gives 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Compares with equals, so a null tag fails just like a wrong one. The message names the
     * expected layout and shows the tag received. For example, a root tagged layout/activity_web_0
     * passed with activity_main's id throws.
     */
    private static void check(View view, String name) {
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
    }

    /**
     * Compares layoutId against each R.layout constant in turn. Each branch checks the root tag
     * and then builds that layout's BindingImpl, so a root with a mismatched tag throws instead of
     * binding the wrong views. Adding a bound layout needs both a branch here and its BindingImpl
     * class. An id with no branch falls through to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_about_me) {
            check(view, "activity_about_me");
            return new ActivityAboutMeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_compass_lp) {
            check(view, "activity_compass_lp");
            return new ActivityCompassLpBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_device_setting) {
            check(view, "activity_device_setting");
            return new ActivityDeviceSettingBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_feed_back) {
            check(view, "activity_feed_back");
            return new ActivityFeedBackBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_line_details) {
            check(view, "activity_line_details");
            return new ActivityLineDetailsBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_login12) {
            check(view, "activity_login12");
            return new ActivityLogin12BindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            check(view, "activity_main");
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_measure) {
            check(view, "activity_measure");
            return new ActivityMeasureBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_path_line) {
            check(view, "activity_path_line");
            return new ActivityPathLineBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_privacy) {
            check(view, "activity_privacy");
            return new ActivityPrivacyBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_search_3) {
            check(view, "activity_search_3");
            return new ActivitySearch3BindingImpl(component, view);
        } else if (layoutId == R.layout.activity_search_two) {
            check(view, "activity_search_two");
            return new ActivitySearchTwoBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_share_app) {
            check(view, "activity_share_app");
            return new ActivityShareAppBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_spl_launch) {
            check(view, "activity_spl_launch");
            return new ActivitySplLaunchBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_web) {
            check(view, "activity_web");
            return new ActivityWebBindingImpl(component, view);
        } else if (layoutId == R.layout.bottom_sheet_navigation) {
            check(view, "bottom_sheet_navigation");
            return new BottomSheetNavigationBindingImpl(component, view);
        } else if (layoutId == R.layout.bottom_sheet_navigation2) {
            check(view, "bottom_sheet_navigation2");
            return new BottomSheetNavigation2BindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_search_4) {
            check(view, "fragment_search_4");
            return new FragmentSearch4BindingImpl(component, view);
        }
        // Null tells the caller this mapper has no binding for the id.
        return null;
    }

    /**
     * Bindings over several root views are never made by this mapper; the result is always null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No tag is ever mapped to a layout, so a DataBindingUtil lookup by tag on an already-inflated
     * view finds nothing here. Only bindings made from a layout id work.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Id 0 is the BR "_all" id the library always defines. Every other id gets null here because
     * no variable names are mapped.
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
