/*
 * Builds the activity_login12 binding from an inflated root. The static table gives every id a
 * slot, mapBindings walks the view tree and fills a 14-slot array, and the three-argument
 * constructor casts the slots into the base fields. With no variables or observed fields,
 * mDirtyFlags only records whether a rebind is pending.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.jiejieliu.gaoqingdaohang.R;
import com.xw.repo.XEditText;

/**
 * Binding for activity_login12. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class ActivityLogin12BindingImpl extends ActivityLogin12Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root, which has no id. For example, etName
        // gets 3, so bindings[3] below is cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.pass, 4);
        sViewsWithIds.put(R.id.layoutPass2, 5);
        sViewsWithIds.put(R.id.pass2, 6);
        sViewsWithIds.put(R.id.layoutCheck, 7);
        sViewsWithIds.put(R.id.imgCheck, 8);
        sViewsWithIds.put(R.id.tvAgreement, 9);
        sViewsWithIds.put(R.id.tvPrivacy, 10);
        sViewsWithIds.put(R.id.layoutSubmit, 11);
        sViewsWithIds.put(R.id.tvSubmit, 12);
        sViewsWithIds.put(R.id.adContainer, 13);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityLogin12BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the 13 id slots plus slot 0, so a new id entry needs a matching increase
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityLogin12BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are tracked. Each cast must read the slot its
        // id received above, or the wrong view or a ClassCastException results.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (EditText) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (XEditText) bindings[4]
            , (XEditText) bindings[6]
            , (CommonTabLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, so the library can return it for that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and calls requestRebind, so executeBindings runs when the
        // library next processes pending bindings.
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
        // Always false, because with a local field count of 0 no observable is registered to
        // report changes.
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
