/*
 * Builds the route panel's binding from a root view. mapBindings collects the ten id'd views by
 * slot, the constructor casts them or wraps the three tab includes in ItemRouteResultTabBinding,
 * and a one-bit dirty flag records whether a rebind is pending.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Binding for bottom_sheet_navigation. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class BottomSheetNavigationBindingImpl extends BottomSheetNavigationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layExpand, 1);
        sViewsWithIds.put(R.id.layRouteTabs, 2);
        // route_0 to route_2 take slots 3 to 5; those slots are handed to
        // ItemRouteResultTabBinding.bind rather than cast.
        sViewsWithIds.put(R.id.route_0, 3);
        sViewsWithIds.put(R.id.route_1, 4);
        sViewsWithIds.put(R.id.route_2, 5);
        sViewsWithIds.put(R.id.layWalkInfo, 6);
        sViewsWithIds.put(R.id.tvWalkDistance, 7);
        sViewsWithIds.put(R.id.tvWalkTime, 8);
        sViewsWithIds.put(R.id.rvRouteDetail, 9);
        sViewsWithIds.put(R.id.btnStartNavi, 10);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public BottomSheetNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids. Adding an id without raising this count would leave
        // the array too short for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BottomSheetNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so bindings[10] for
        // btnStartNavi comes first. Each tab slot is checked for null, so a tab missing from the
        // tree yields a null binding instead of a bind call on null.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , bindings[3] != null ? ItemRouteResultTabBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? ItemRouteResultTabBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? ItemRouteResultTabBinding.bind((View) bindings[5]) : null
            , (RecyclerView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every field is in place before the flag is set to 1 and a rebind is
        // requested.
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
        // localFieldCount is 0, so no field is observed and a change here never marks the binding
        // dirty.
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
