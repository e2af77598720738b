/*
 * Finds the web screen's views by id under a root view and hands them to ActivityWebBinding in
 * that constructor's argument order. The static id table fixes each view's slot, the constructor
 * casts the slots into fields, and a dirty flag tracks whether executeBindings still has to run.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Binding for activity_web. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the array that mapBindings returns, with slot 0 left for the
        // root. For example, R.id.progressBar at 1 ends up in bindings[1] and reaches the
        // ProgressBar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.webContainer, 2);
        sViewsWithIds.put(R.id.layoutRetry, 3);
        sViewsWithIds.put(R.id.bannerContainer, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is one root slot plus the four ids in sViewsWithIds, so adding an id needs both a
        // table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, before setRootTag attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, leaving the flag at 1 and a rebind requested, so
        // hasPendingBindings is true until executeBindings clears it.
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
