/*
 * Builds the activity_main binding. The static table assigns each of the 16 ids a slot,
 * mapBindings walks the inflated tree into a 17-slot array, and the three-argument constructor
 * casts those slots into the base fields. No variables or observed fields exist, so the dirty flag
 * only says whether a rebind is pending, and executeBindings clears it without touching any view.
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

/**
 * Binding for activity_main. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root RelativeLayout. mapView gets 1, so
        // bindings[1] is cast to MapView below.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.searchButton, 2);
        sViewsWithIds.put(R.id.mineButton, 3);
        sViewsWithIds.put(R.id.styleButton, 4);
        sViewsWithIds.put(R.id.trafficButton, 5);
        sViewsWithIds.put(R.id.compassButton, 6);
        sViewsWithIds.put(R.id.satelliteButton, 7);
        sViewsWithIds.put(R.id.measureButton, 8);
        sViewsWithIds.put(R.id.dataListButton, 9);
        sViewsWithIds.put(R.id.zoomInButton, 10);
        sViewsWithIds.put(R.id.zoomOutButton, 11);
        sViewsWithIds.put(R.id.locationButton, 12);
        sViewsWithIds.put(R.id.routeButton, 13);
        sViewsWithIds.put(R.id.pathLineButton, 14);
        sViewsWithIds.put(R.id.copyrightText, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 id slots plus the root slot, so a new id entry needs this count raised to
        // keep its slot in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. bindings[16] comes
        // first because adLayout sorts first and was given slot 16. Since most slots are
        // TextViews, a wrong index compiles and runs but wires the wrong button.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (MapView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with a local field count of 0, so there is never a change to
        // act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
