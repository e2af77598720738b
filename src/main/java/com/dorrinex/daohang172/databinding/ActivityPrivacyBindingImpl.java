/*
 * Binds the privacy screen's layout to typed fields: a root RelativeLayout, a content
 * LinearLayout, a web view and a further LinearLayout, plus an included bar that is bound but not
 * kept. mapBindings fills five slots. With no variables or observed fields, the single dirty bit
 * only records that a rebind was requested, and executeBindings just clears it.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrinex.daohang172.view.LollipopFixedWebView;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Only slots 3 and 4 are located by id; slots 0 to 2 come from binding tags in the layout.
        viewIds = new SparseIntArray();
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.addLine, 4);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.webView, 3);
    }
    @NonNull
    public final LinearLayout contentLayout;

    public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    public ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LollipopFixedWebView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // contentLayout is a field of this class rather than the parent, and it is taken from slot
        // 1.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 2 holds the included bar's root only if the layout has one; the binding is built
        // for it, but the result is not stored.
        if (bindings[2] != null) {
            IncludeBarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the only flag, meaning everything needs a rebind.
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
            // Nothing is bound, so clearing the flag under the lock is all the work there is.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
