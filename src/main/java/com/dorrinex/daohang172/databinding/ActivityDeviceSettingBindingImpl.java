/*
 * Data binding for the device-settings screen, with no binding variables. mapBindings fills a
 * 13-slot array from the inflated root. The second constructor binds the included bar from slot 1
 * inline and passes it to the superclass together with the typed switch rows and icons. This class
 * stores the root RelativeLayout in its own mboundView0 field. invalidateAll sets dirty bit 0x1
 * and requests a rebind, and executeBindings only clears the flags.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiejieliu.gaoqingdaohang.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The alg ID marks the included bar, which is found at slot 1.
        sViewsWithIds.put(R.id.alg, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.lay_traffic, 3);
        sViewsWithIds.put(R.id.switch_traffic, 4);
        sViewsWithIds.put(R.id.lay_rotate, 5);
        sViewsWithIds.put(R.id.switch_rotate, 6);
        sViewsWithIds.put(R.id.lay_zoom, 7);
        sViewsWithIds.put(R.id.switch_zoom, 8);
        sViewsWithIds.put(R.id.lay_overlook, 9);
        sViewsWithIds.put(R.id.switch_overlook, 10);
        sViewsWithIds.put(R.id.lay_about, 11);
        sViewsWithIds.put(R.id.adLinearLayout, 12);
    }
    /**
     * Root layout from slot 0, kept in a field declared here rather than passed to the superclass.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public ActivityDeviceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12, the highest being adLinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included bar is bound only if slot 1 was found; otherwise the superclass receives
        // null for it.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , bindings[1] != null ? IncludeBarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            );
        // The root is taken from slot 0 after the super call, because a field of this class cannot
        // be assigned before super returns.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit in use; requestRebind later runs executeBindings
                // to clear it.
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
        // Any variable ID is accepted and reported as set.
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
            // No expressions exist, so executing bindings only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
