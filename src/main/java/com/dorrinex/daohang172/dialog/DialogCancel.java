/*
 * Shows a dialog with a text field and two buttons, and hands the typed text to a callback when
 * the confirm button is tapped. Callers build it with newInstance, assign the callback with
 * setCallBack, then show it; the cancel button only closes the dialog.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogCancel extends AbsBaseCircleDialog {
    /**
     * Must be assigned before the confirm button is tapped, because onConfirmClick calls it
     * without a check.
     */
    public IDialogCallBack callBack;

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public static DialogCancel newInstance() {
        DialogCancel dialog = new DialogCancel();
        dialog.y(10);
        dialog.q(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_cancel, viewGroup, false);
        EditText editText = view.findViewById(R.id.password);
        view.findViewById(R.id.tvClickNo).setOnClickListener(view1 -> onCancelClick(view1));
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(editText, view1));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The field is read at tap time, so whatever it holds then goes to the callback, an empty
     * string included, and the dialog closes afterwards.
     */
    private void onConfirmClick(EditText editText, View view) {
        callBack.ok(editText.getText().toString());
        dismiss();
    }
}
