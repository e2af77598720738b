/*
 * Asks the user to confirm an action with two buttons; confirm reports "1" to the callback and
 * closes, cancel only closes.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogClearMapData extends AbsBaseCircleDialog {
    /**
     * There is no setter or factory in this class, so callers assign this field directly, and it
     * must be non-null before confirm is tapped.
     */
    public IDialogCallBack callBack;

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_clear_map_data, viewGroup, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(view1 -> onCancelClick(view1));
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(view1));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The fixed "1" carries no data and only tells the caller that confirm was chosen.
        callBack.ok("1");
        dismiss();
    }
}
