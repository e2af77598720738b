/*
 * Asks the user to confirm an action with two buttons. Confirm closes the dialog and then reports
 * "1" to the callback set through setCallBack; cancel only closes.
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

public class DialogExit extends AbsBaseCircleDialog {
    public IDialogCallBack callBack;

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns a ready-to-show instance; the callback is still unset and must be supplied with
     * setCallBack before confirm can be tapped.
     */
    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.y(10);
        dialog.q(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_exit, viewGroup, false);
        view.findViewById(R.id.tvClickNo).setOnClickListener(view1 -> onCancelClick(view1));
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(view1));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Here dismiss runs before callBack.ok, the reverse of the other confirm handlers in this
     * package, so the callback is invoked after dismissal has been requested; the value passed is
     * still "1".
     */
    private void onConfirmClick(View view) {
        dismiss();
        callBack.ok("1");
    }
}
