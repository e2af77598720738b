/*
 * Shows a two-button prompt built from the dialog_login_hint layout. Confirm reports "1" to the
 * callback set through setCallBack and then closes; cancel only closes. Create it with newInstance
 * and set the callback before showing.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogHintLogin2 extends AbsBaseCircleDialog {
    public IDialogCallBack callBack;

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public static DialogHintLogin2 newInstance() {
        DialogHintLogin2 dialog = new DialogHintLogin2();
        dialog.y(10);
        dialog.q(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout must contain views with the ids tvClickNo and tvClickYes, or findViewById
        // returns null and attaching the listeners fails.
        View view = layoutInflater.inflate(R.layout.dialog_login_hint, viewGroup, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(view1 -> onCancelClick(view1));
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(view1));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Calls the callback first and dismisses second, so the callback runs while the dialog is
     * still open.
     */
    private void onConfirmClick(View view) {
        callBack.ok("1");
        dismiss();
    }
}
