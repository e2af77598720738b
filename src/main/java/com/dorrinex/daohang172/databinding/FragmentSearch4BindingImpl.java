/*
 * Data-binding class for a search screen layout whose bindings do no work at runtime. A static
 * table assigns each view ID an index in the bindings array. The public constructor has
 * mapBindings fill that array, and the second constructor casts each entry and passes it to the
 * superclass in a fixed order. There are no variables or observed fields, so the only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears under the same lock.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jiejieliu.gaoqingdaohang.R;

public class FragmentSearch4BindingImpl extends FragmentSearch4Binding {

    /**
     * Null because the layout has no included layouts for mapBindings to map.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    /**
     * Maps each view resource ID to the index where mapBindings stores that view. The second
     * constructor reads the same indexes, so changing a number here means changing the matching
     * bindings[...] cast.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Index 0 is not in the table; the constructor reads bindings[0] as the RelativeLayout
        // that is later referenced as rootLayout. For example, R.id.searListView is put at 89 and
        // comes back as the LoadMoreListView at bindings[89].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootview, 1);
        sViewsWithIds.put(R.id.imgClickFinish, 2);
        sViewsWithIds.put(R.id.searchImg, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.nearbtn, 5);
        sViewsWithIds.put(R.id.imgChecks, 6);
        sViewsWithIds.put(R.id.algTvMs, 7);
        sViewsWithIds.put(R.id.linMs1, 8);
        sViewsWithIds.put(R.id.tvMs, 9);
        sViewsWithIds.put(R.id.tvZc, 10);
        sViewsWithIds.put(R.id.tvHg, 11);
        sViewsWithIds.put(R.id.tvKc, 12);
        sViewsWithIds.put(R.id.linMs2, 13);
        sViewsWithIds.put(R.id.tvSk, 14);
        sViewsWithIds.put(R.id.tvNc, 15);
        sViewsWithIds.put(R.id.tvZzc, 16);
        sViewsWithIds.put(R.id.tvJb, 17);
        sViewsWithIds.put(R.id.linMs3, 18);
        sViewsWithIds.put(R.id.tvKft, 19);
        sViewsWithIds.put(R.id.tvXc, 20);
        sViewsWithIds.put(R.id.tvJd, 21);
        sViewsWithIds.put(R.id.tvGy, 22);
        sViewsWithIds.put(R.id.tvMsgj, 23);
        sViewsWithIds.put(R.id.tvFjq, 24);
        sViewsWithIds.put(R.id.tvDjc, 25);
        sViewsWithIds.put(R.id.tvDwy, 26);
        sViewsWithIds.put(R.id.tvZwy, 27);
        sViewsWithIds.put(R.id.tvBwg, 28);
        sViewsWithIds.put(R.id.tvJd2, 29);
        sViewsWithIds.put(R.id.tvBg, 30);
        sViewsWithIds.put(R.id.tvKjjd, 31);
        sViewsWithIds.put(R.id.tvXjjd, 32);
        sViewsWithIds.put(R.id.tvTjjd, 33);
        sViewsWithIds.put(R.id.tvQnls, 34);
        sViewsWithIds.put(R.id.tvGyjd, 35);
        sViewsWithIds.put(R.id.tvYy, 36);
        sViewsWithIds.put(R.id.tvCs, 37);
        sViewsWithIds.put(R.id.tvYd, 38);
        sViewsWithIds.put(R.id.tvCs2, 39);
        sViewsWithIds.put(R.id.tvCsc, 40);
        sViewsWithIds.put(R.id.tvKd, 41);
        sViewsWithIds.put(R.id.tvWjd, 42);
        sViewsWithIds.put(R.id.tvZxg, 43);
        sViewsWithIds.put(R.id.tvSd, 44);
        sViewsWithIds.put(R.id.tvTyg, 45);
        sViewsWithIds.put(R.id.tvGw, 46);
        sViewsWithIds.put(R.id.tvSc, 47);
        sViewsWithIds.put(R.id.tvGwzx, 48);
        sViewsWithIds.put(R.id.tvDxcs, 49);
        sViewsWithIds.put(R.id.tvBxj, 50);
        sViewsWithIds.put(R.id.tvWdgc, 51);
        sViewsWithIds.put(R.id.tvWem, 52);
        sViewsWithIds.put(R.id.tv24, 53);
        sViewsWithIds.put(R.id.tvYh, 54);
        sViewsWithIds.put(R.id.tvATM, 55);
        sViewsWithIds.put(R.id.tvZgyh, 56);
        sViewsWithIds.put(R.id.tvJsyh, 57);
        sViewsWithIds.put(R.id.tvGsyh, 58);
        sViewsWithIds.put(R.id.tvZsyh, 59);
        sViewsWithIds.put(R.id.tvNyyh, 60);
        sViewsWithIds.put(R.id.tvJtyh, 61);
        sViewsWithIds.put(R.id.tvZgyz, 62);
        sViewsWithIds.put(R.id.tvPayh, 63);
        sViewsWithIds.put(R.id.tvJyz, 64);
        sViewsWithIds.put(R.id.tvDtz, 65);
        sViewsWithIds.put(R.id.tvTcc, 66);
        sViewsWithIds.put(R.id.tvGjz, 67);
        sViewsWithIds.put(R.id.tvQcz, 68);
        sViewsWithIds.put(R.id.tvJqz, 69);
        sViewsWithIds.put(R.id.tvFwq, 70);
        sViewsWithIds.put(R.id.tvCdz, 71);
        sViewsWithIds.put(R.id.tvGtz, 72);
        sViewsWithIds.put(R.id.tvHcz, 73);
        sViewsWithIds.put(R.id.tvXxyl, 74);
        sViewsWithIds.put(R.id.tvWb, 75);
        sViewsWithIds.put(R.id.tvXy, 76);
        sViewsWithIds.put(R.id.tvZl, 77);
        sViewsWithIds.put(R.id.tvDyy, 78);
        sViewsWithIds.put(R.id.tvAm, 79);
        sViewsWithIds.put(R.id.tvKTV, 80);
        sViewsWithIds.put(R.id.tvYly, 81);
        sViewsWithIds.put(R.id.root2, 82);
        sViewsWithIds.put(R.id.returnFinish, 83);
        sViewsWithIds.put(R.id.etAddress, 84);
        sViewsWithIds.put(R.id.ivClear, 85);
        sViewsWithIds.put(R.id.tvSearchs, 86);
        sViewsWithIds.put(R.id.cardResult, 87);
        sViewsWithIds.put(R.id.algint4, 88);
        sViewsWithIds.put(R.id.searListView, 89);
        sViewsWithIds.put(R.id.linNotDatas, 90);
        sViewsWithIds.put(R.id.algiimg23, 91);
        sViewsWithIds.put(R.id.addLine, 92);
    }

    /**
     * 93 is the array length, covering indexes 0 through 92; the highest index in the table is 92
     * (addLine). A new view at index 93 would need this count raised to 94, or reading it would go
     * out of bounds.
     */
    public FragmentSearch4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludedLayouts, sViewsWithIds));
    }

    /**
     * The argument order must follow the superclass constructor's parameter order, not the index
     * order. For example, bindings[92] comes first and bindings[7] second. The 0 after root is the
     * number of locally observed fields, which is none here.
     */
    public FragmentSearch4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[92]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[91]
                , (android.widget.TextView) bindings[88]
                , (android.widget.RelativeLayout) bindings[87]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[84]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[85]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[90]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[83]
                , (android.widget.LinearLayout) bindings[82]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.dorrinex.daohang172.view.LoadMoreListView) bindings[89]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[65]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[80]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[66]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[54]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[16]
                );
        // Clears the tag on the root layout, then setRootTag stores this binding on root so it can
        // be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation, so a first rebind is scheduled even though it has
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this object's lock,
        // because rebinds may be requested from other threads.
        synchronized(this) {
                // Only bit 0 is used, since there are no variables needing flags of their own.
                // This replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pending-bindings pass, which ends in executeBindings
        // clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value set at
            // construction and the 0x1 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true is returned for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a change never reports that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to evaluate; resetting the flags is the whole pass, after
     * which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
