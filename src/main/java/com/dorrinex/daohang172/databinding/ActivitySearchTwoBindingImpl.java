/*
 * Fills ActivitySearchTwoBinding's view fields from a 19-slot array built by mapBindings, and
 * keeps the root RelativeLayout from slot 0 as rootLayout. Slots 1 to 18 are located through the
 * id table, and the constructor casts each one into the parent's positional parameters. There are
 * no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear one dirty bit.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.view.LoadMoreListView;

public class ActivitySearchTwoBindingImpl extends ActivitySearchTwoBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Slots 1 to 18 are unique and gap-free. Note that the nearbtn id fills slot 5, which
        // becomes the parent's nearButton field.
        viewIds = new SparseIntArray();
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.returnFinish, 1);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.etAddress, 2);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivClear, 3);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tvSearchs, 4);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.nearbtn, 5);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.imgChecks, 6);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardResult, 7);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algint4, 8);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.searListView, 9);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linNotDatas, 10);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algiimg23, 11);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.recView, 12);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.searchLinLayout, 13);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algint2, 14);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tvCleanAll, 15);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.recHistory, 16);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linNotDatasHistory, 17);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.banner, 18);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivitySearchTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root at slot 0 plus the 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }
    public ActivitySearchTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 11 (algiimg23) comes
        // first and slot 14 (algint2) second, and the parent receives these but does not keep
        // them. Slot 6 is passed seventh to become imgChecks, and slot 16 is passed as a ListView
        // for recHistory. Putting a wrong type at any position throws ClassCastException when the
        // layout is bound.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[7]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[5]
            , (ListView) bindings[16]
            , (RecyclerView) bindings[12]
            , (ImageView) bindings[1]
            , (LoadMoreListView) bindings[9]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[4]
            );
        // Slot 0 is the root view; it is held here, and its binding tag is cleared after capture.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks the whole layout for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so execution only resets the flag.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
