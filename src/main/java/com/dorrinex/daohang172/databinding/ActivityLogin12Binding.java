/*
 * Holds final references to the views of the activity_login12 layout, so code using the binding
 * reads typed fields instead of calling findViewById. ActivityLogin12BindingImpl finds the views
 * in the inflated tree, casts them and hands them to the constructor. The constructor stores each
 * view in its field once, and nothing here reassigns or checks them.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.xw.repo.XEditText;

/**
 * Base binding for activity_login12 (Login172Activity). The password fields have the ids pass and
 * pass2, which the activity also finds by id, and are read here as etPass and etPass2.
 */
public abstract class ActivityLogin12Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final EditText etName;
    @NonNull
    public final XEditText etPass;
    @NonNull
    public final XEditText etPass2;
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout layoutCheck;
    @NonNull
    public final LinearLayout layoutPass2;
    @NonNull
    public final LinearLayout layoutSubmit;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Parameters follow the alphabetical order of the layout ids rather than the field order, so
     * pass and pass2 come after layoutSubmit. ActivityLogin12BindingImpl passes its casts in
     * exactly this order, so adding or moving a parameter must be mirrored there.
     */
    public ActivityLogin12Binding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adContainer
        , EditText etName
        , ImageView imgCheck
        , ImageView imgLogo
        , LinearLayout layoutCheck
        , LinearLayout layoutPass2
        , LinearLayout layoutSubmit
        , XEditText pass
        , XEditText pass2
        , CommonTabLayout tabLayout
        , TextView tvAgreement
        , TextView tvPrivacy
        , TextView tvSubmit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.etName = etName;
        this.imgCheck = imgCheck;
        this.imgLogo = imgLogo;
        this.layoutCheck = layoutCheck;
        this.layoutPass2 = layoutPass2;
        this.layoutSubmit = layoutSubmit;
        // The id-named parameters land in etPass and etPass2, which are XEditText, while etName is
        // a plain EditText.
        this.etPass = pass;
        this.etPass2 = pass2;
        this.tabLayout = tabLayout;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvSubmit = tvSubmit;
    }
}
