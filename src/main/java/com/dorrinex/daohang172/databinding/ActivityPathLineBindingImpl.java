/*
 * Binds the route-planning screen's layout to typed view fields and keeps one nested binding, the
 * included bottom sheet, in step with it. The static tables give each view a slot in a 50-element
 * array. The library's mapBindings fills that array from the inflated view tree, and the
 * three-argument constructor casts each slot into a field of the parent class. The dirty bits in
 * mDirtyFlags are shared by invalidateAll, hasPendingBindings, onBottomSheetChange and
 * executeBindings, and each of these also forwards to the bottom sheet binding. No variables are
 * bound, so executing bindings only clears the flags and runs the nested binding.
 */
package com.dorrinex.daohang172.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

public class ActivityPathLineBindingImpl extends ActivityPathLineBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // 50 is the total slot count and must equal the size passed to mapBindings. Slot 0 is the
        // root CoordinatorLayout, slot 1 is the bottom sheet container, slot 2 is the included
        // layout's binding, and slots 3 through 49 are the views registered by id below.
        includedLayouts = new IncludedLayouts(50);
        // The include lives inside the view at slot 1, and its binding is stored at slot 2. The
        // tag, slot and layout arrays are parallel, so a further include needs an entry at the
        // same position in all three.
        includedLayouts.setIncludes(1,new String[]{"bottom_sheet_navigation",},new int[]{2,}, new int[]{com.jiejieliu.gaoqingdaohang.R.layout.bottom_sheet_navigation});
        // Each put maps a layout id to its slot. Slots must stay unique and below 50; a repeated
        // slot would make two views compete for one array cell.
        viewIds = new SparseIntArray();
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.routeMap, 3);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.fragmentContent, 4);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.llMapNoContainer, 5);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tvMapNo, 6);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardAdd, 7);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardSubstart, 8);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardRefresh, 9);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.viewWhiteBg, 10);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.returnFinish3, 11);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linRequestFocus, 12);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.etAddress1, 13);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivClear, 14);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linRequestFocus2, 15);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.etAddress2, 16);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivClear2, 17);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.imgChange, 18);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linZiJia, 19);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.i1, 20);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linGongJiao, 21);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.i2, 22);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linBuXing, 23);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.i3, 24);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linBgBody, 25);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.homeSetLine, 26);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.clickHomes, 27);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.imgHOme, 28);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tv1, 29);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.setHomeDot, 30);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.clickCompanys, 31);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.imgCompany, 32);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tv2, 33);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.setCompanyHasDataDot, 34);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.clickNear, 35);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linNotDatas, 36);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.llHistory, 37);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linSearHistoryRoot, 38);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tip1, 39);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.listHistory, 40);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivDeleteAllHistory, 41);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.notHistorysLins, 42);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.tip2, 43);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.linSearHistoryRoot2, 44);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.dataLine, 45);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.ivDeleteColl, 46);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.notHistorysLins2, 47);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.cardlistBusRoute, 48);
        viewIds.put(com.jiejieliu.gaoqingdaohang.R.id.listBusRoute, 49);
    }

    public ActivityPathLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the other constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, includedLayouts, viewIds));
    }
    public ActivityPathLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the bottom sheet binding
        // handled in onFieldChange. The casts must follow the parent constructor's parameter order
        // exactly, because each one picks a slot by index. For example, the tenth argument is slot
        // 16, the second address TextView; swapping two lines would bind the wrong view or throw
        // ClassCastException on inflation.
        super(bindingComponent, root, 1
            , (CardView) bindings[7]
            , (CardView) bindings[9]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[35]
            , (RecyclerView) bindings[45]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[18]
            , (ImageView) bindings[32]
            , (ImageView) bindings[28]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[46]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[38]
            , (RelativeLayout) bindings[44]
            , (LinearLayout) bindings[19]
            , (ListView) bindings[49]
            , (ListView) bindings[40]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[47]
            , (ImageView) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (MapView) bindings[3]
            , (ImageView) bindings[34]
            , (ImageView) bindings[30]
            , (TextView) bindings[39]
            , (TextView) bindings[43]
            , (TextView) bindings[29]
            , (TextView) bindings[33]
            , (TextView) bindings[6]
            , (BottomSheetNavigationBinding) bindings[2]
            , (View) bindings[10]
            );
        // These two views were found by binding tag rather than by id, so their tags are cleared
        // once they have been captured.
        this.bottomSheetContainer.setTag(null);
        this.rootLayout.setTag(null);
        // Links the included binding to this parent, so rebind requests from the bottom sheet are
        // handled through this binding.
        setContainedBinding(this.bottomSheet);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings for both this layout
        // and the bottom sheet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. This is an assignment rather than an OR, so it
                // replaces any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so a full refresh covers both bindings.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock first and the nested binding is asked second, so
            // pending work in either one makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included layout the same lifecycle as this screen.
        bottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onBottomSheetChange((com.dorrinex.daohang172.databinding.BottomSheetNavigationBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBottomSheetChange(BottomSheetNavigationBinding BottomSheet, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object; other property ids set
        // no bit and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2 bit intact, and returning true tells the caller that
                    // a rebind is needed.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested binding runs, so a change that arrives during
            // that run sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // This is the only binding work here: it makes the bottom sheet execute its own pending
        // bindings.
        executeBindingsOn(bottomSheet);
    }
    // bit 0x1: the bottom sheet binding changed, bit 0x2: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
