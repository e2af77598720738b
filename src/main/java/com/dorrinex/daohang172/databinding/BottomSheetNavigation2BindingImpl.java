/*
 * Locates the six id'd views of the transit-detail panel under a root view, casts them by slot
 * number into BottomSheetNavigation2Binding, and keeps a one-bit dirty flag. There are no
 * variables or observed fields, so that flag is the only state: the constructor sets it and
 * executeBindings clears it.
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

import com.dorrinex.daohang172.view.WarpLinearLayout;
import com.jiejieliu.gaoqingdaohang.R;

/**
 * Binding for bottom_sheet_navigation2. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class BottomSheetNavigation2BindingImpl extends BottomSheetNavigation2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor. R.id.tvWalk is 3, so
        // bindings[3] is cast to TextView and passed as the last argument, tvWalk.
        sViewsWithIds.put(R.id.expand, 1);
        sViewsWithIds.put(R.id.tvRouteInfo, 2);
        sViewsWithIds.put(R.id.tvWalk, 3);
        sViewsWithIds.put(R.id.routeContainer, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.bottomAction, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public BottomSheetNavigation2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BottomSheetNavigation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's signature, not slot order, which is why
        // bindings[6] for bottomAction comes first and bindings[1] for expand second.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (WarpLinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks the base class for a rebind, so the binding reports pending
        // work until executeBindings runs.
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
