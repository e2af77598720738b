/*
 * Shows a two-button dialog whose message text can be replaced by the caller. newInstanceWithText
 * stores the text and the view builder copies it into the layout only when it is non-empty.
 * Confirm reports "1" to the callback and closes, while the other button only closes.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogVipHint extends AbsBaseCircleDialog {
    /**
     * Read once, when the view is inflated; changing it after that does not update the shown text.
     */
    public String message;
    public IDialogCallBack callBack;

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public static DialogVipHint newInstance() {
        // Passes an empty string, so the layout's own text for tvAlg3 stays as it is.
        return newInstanceWithText("");
    }

    public static DialogVipHint newInstanceWithText(String message) {
        DialogVipHint dialog = new DialogVipHint();
        dialog.message = message;
        dialog.y(10);
        // Unlike the other dialogs in this package, which pass a fully transparent color here,
        // this one passes opaque white.
        dialog.q(Color.parseColor("#ffffff"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_vip_hint, viewGroup, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(view1));
        // TextUtils.isEmpty is true for both null and "", so either value leaves the layout's
        // default message untouched.
        if (!TextUtils.isEmpty(message)) {
            TextView textView = view.findViewById(R.id.tvAlg3);
            textView.setText(message);
        }
        view.findViewById(R.id.tvClickNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * callBack must be set with setCallBack beforehand; the dialog closes only after the callback
     * returns.
     */
    private void onConfirmClick(View view) {
        callBack.ok("1");
        dismiss();
    }
}
