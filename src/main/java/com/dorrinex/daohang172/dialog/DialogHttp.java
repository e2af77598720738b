/*
 * Shows a message dialog with a single button that only closes it. It takes no callback, so
 * nothing is reported to the caller when the button is tapped.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class DialogHttp extends AbsBaseCircleDialog {
    public static DialogHttp newInstance() {
        DialogHttp dialog = new DialogHttp();
        dialog.y(10);
        dialog.q(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout has no tvClickNo handler here, so tvClickYes is the one wired button and
        // closing is its only effect.
        View view = layoutInflater.inflate(R.layout.dialog_http, viewGroup, false);
        view.findViewById(R.id.tvClickYes).setOnClickListener(view1 -> onConfirmClick(view1));
        return view;
    }

    private void onConfirmClick(View view) {
        dismiss();
    }
}
