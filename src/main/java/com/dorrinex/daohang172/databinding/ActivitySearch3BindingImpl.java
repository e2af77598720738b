/*
 * Binds a search screen's layout (back button, address input, result list, history list and banner
 * area) to typed fields using a 16-slot array from mapBindings. Slots 1 to 15 are located through
 * the id table, and slot 0, the root RelativeLayout, is kept in this class as rootLayout. With no
 * variables and no observed fields, invalidateAll sets the single dirty bit, hasPendingBindings
 * reports it, and executeBindings only clears it.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinex.daohang172.view.LoadMoreListView;

public class ActivitySearch3BindingImpl extends ActivitySearch3Binding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Slots run 1 to 15 with no gaps. Adding a view needs a new unique slot and a matching
        // increase in the count of 16 below.
        viewIds = new SparseIntArray();
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.returnFinish, 1);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.etAddress, 2);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivClear, 3);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tvSearchs, 4);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardResult, 5);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algint4, 6);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.searListView, 7);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linNotDatas, 8);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algiimg23, 9);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.searchLinLayout, 10);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.algint2, 11);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tvCleanAll, 12);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.recViewHistory1, 13);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linNotDatasHistory, 14);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.banner, 15);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivitySearch3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root at slot 0 plus the 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
    }
    public ActivitySearch3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Casts follow the parent's parameter order, not
        // slot order; for example, slot 2, the address input, is passed sixth as an
        // AppCompatEditText, and slot 7 is passed as LoadMoreListView. A mismatch throws
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[1]
            , (LoadMoreListView) bindings[7]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[12]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root view itself, and its binding tag is cleared after capture.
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
