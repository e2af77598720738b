/*
 * Data binding for the route-details screen, with no binding variables of its own but one included
 * child binding, the bottom sheet. The include table places the sheet inside the FrameLayout at
 * slot 1 and its binding at slot 2. mapBindings fills all 29 slots, and the superclass receives
 * the typed views plus that child binding. The child is registered as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * child as well as handling this binding. mDirtyFlags uses bit 0x2 for a full invalidate and bit
 * 0x1 for a change reported by the child.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mapapi.map.MapView;
import com.jiejieliu.gaoqingdaohang.R;

public class ActivityLineDetailsBindingImpl extends ActivityLineDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 29 binding slots; setIncludes says the view at slot 1 contains the
        // bottom_sheet_navigation2 layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_sheet_navigation2"},
            new int[] {2},
            new int[] {R.layout.bottom_sheet_navigation2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routeMap, 3);
        sViewsWithIds.put(R.id.llMapNoContainer, 4);
        sViewsWithIds.put(R.id.tvMapNo, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.poiRootView, 7);
        sViewsWithIds.put(R.id.tvTitlePoi, 8);
        sViewsWithIds.put(R.id.tvContext, 9);
        sViewsWithIds.put(R.id.linJj, 10);
        sViewsWithIds.put(R.id.collectLin, 11);
        sViewsWithIds.put(R.id.imgCollect, 12);
        sViewsWithIds.put(R.id.linNavigation, 13);
        sViewsWithIds.put(R.id.linOnLine, 14);
        sViewsWithIds.put(R.id.homeRootView, 15);
        sViewsWithIds.put(R.id.tvTitlePoi2, 16);
        sViewsWithIds.put(R.id.tvContext2, 17);
        sViewsWithIds.put(R.id.tvHomeText, 18);
        sViewsWithIds.put(R.id.layers, 19);
        sViewsWithIds.put(R.id.trafficClick, 20);
        sViewsWithIds.put(R.id.traffic, 21);
        sViewsWithIds.put(R.id.cardAdd, 22);
        sViewsWithIds.put(R.id.cardSubstart, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.returnFinish, 25);
        sViewsWithIds.put(R.id.etAddress, 26);
        sViewsWithIds.put(R.id.tvSearchs, 27);
        sViewsWithIds.put(R.id.finishCard, 28);
    }

    public ActivityLineDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-nine slots cover indices 0 through 28, the highest being finishCard.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityLineDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of local observable fields; the one field is the
        // bottom-sheet binding, handled in onFieldChange as ID 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (CardView) bindings[22]
            , (CardView) bindings[23]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[26]
            , (CardView) bindings[28]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[12]
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[25]
            , (CoordinatorLayout) bindings[0]
            , (MapView) bindings[3]
            , (RelativeLayout) bindings[24]
            , (ImageView) bindings[21]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (BottomSheetNavigation2Binding) bindings[2]
            );
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        // Registers the slot-2 bottom-sheet binding as a child contained by this binding.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate and stays separate from bit 0x1, which
                // onBottomSheetChange sets; the child is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and reports it set, since this layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so its observers follow the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the bottom sheet; any other ID is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onBottomSheetChange((BottomSheetNavigation2Binding) object, fieldId);
        }
        return false;
    }
    public final boolean onBottomSheetChange(BottomSheetNavigation2Binding BottomSheet, int fieldId) {
        // Only fieldId 0 (BR._all) marks bit 0x1 and returns true; any other field ID of the sheet
        // returns false and sets no bit.
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings are executed, so the bottom
        // sheet is refreshed on every rebind of this screen.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
