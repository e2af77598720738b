/*
 * Data binding for the compass screen with a map view, with no binding variables. mapBindings
 * fills an 11-slot array, using the static ID-to-slot table, from the inflated root. The second
 * constructor passes the typed views to the superclass in the order its parameters expect, not in
 * slot order. The dirty-flag methods share mDirtyFlags: invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.jiejieliu.gaoqingdaohang.R;
import com.kevin.viewtools.CompassSatelliteViewLP;

public class ActivityCompassLpBindingImpl extends ActivityCompassLpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root RelativeLayout, is not listed; mapBindings places the root there
        // itself.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.tvDirection2, 2);
        sViewsWithIds.put(R.id.mCompassView, 3);
        sViewsWithIds.put(R.id.llMapNoContainer, 4);
        sViewsWithIds.put(R.id.tvMapNo, 5);
        sViewsWithIds.put(R.id.imgClickFinish, 6);
        sViewsWithIds.put(R.id.tvContextUtx, 7);
        sViewsWithIds.put(R.id.tvContextUty, 8);
        sViewsWithIds.put(R.id.tvContextUt, 9);
        sViewsWithIds.put(R.id.adLayout, 10);
    }

    public ActivityCompassLpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, the highest being adLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCompassLpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 10 (adLayout) goes first and
        // slot 0 (the root) comes sixth; swapping two entries of the same type would compile but
        // bind the wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (CompassSatelliteViewLP) bindings[3]
            , (MapView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // mboundView0 is inherited here and receives the slot-0 root passed above; clearing its
        // tag keeps the root tag set next as the only marker.
        this.mboundView0
            .setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; hasPendingBindings reports true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports success, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
