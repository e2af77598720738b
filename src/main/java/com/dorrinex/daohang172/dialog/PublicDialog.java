/*
 * Shows a reusable yes/no confirmation whose title and button labels depend on an integer type
 * chosen at creation. Callers pass the type to newInstance, attach a callback through the
 * chainable setCallBack, and show it. Confirm reports "1" to the callback and closes, while cancel
 * only closes.
 */
package com.dorrinex.daohang172.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.jiejieliu.gaoqingdaohang.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class PublicDialog extends AbsBaseCircleDialog {
    /**
     * Set by newInstance. The title is chosen from its value when the view is inflated, not when
     * the dialog is created.
     */
    public int type;
    public IDialogCallBack callBack;

    /**
     * Returns this so that it can be chained onto newInstance, as in
     * newInstance(5).setCallBack(cb).
     */
    public PublicDialog setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public static PublicDialog newInstance(int type) {
        PublicDialog dialog = new PublicDialog();
        dialog.type = type;
        dialog.y(10);
        dialog.q(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View m(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each branch below only overwrites texts, so anything a branch leaves alone keeps the
        // wording from the dialog_public layout.
        View view = layoutInflater.inflate(R.layout.dialog_public, viewGroup, false);
        TextView title = view.findViewById(R.id.algin3);
        TextView cancelButton = view.findViewById(R.id.tvClickNo);
        TextView confirmButton = view.findViewById(R.id.tvClickYes);
        // For example, type 1 sets only the delete-confirmation title and keeps the layout's
        // button labels, while type 4 uses the same title but also relabels the buttons.
        if (type == 1) {
            title.setText("是否确定删除？");
        } else if (type == 2) {
            title.setText("是否确定删除所有搜索历史？");
            confirmButton.setText("确定");
            cancelButton.setText("暂不");
        } else if (type == 4) {
            title.setText("是否确定删除？");
            confirmButton.setText("确定");
            cancelButton.setText("暂不");
        } else if (type == 5) {
            title.setText("是否确定收藏此位置？");
        } else if (type == 6) {
            title.setText("是否清空当前数据？");
        } else if (type == 12) {
            // A type with no branch, such as 3 or 7, changes no text at all, so the layout's
            // default title is shown.
            title.setText("是否退出账户？");
        }
        view.findViewById(R.id.tvClickNo).setOnClickListener(view4 -> onCancelClick(view4));
        view.findViewById(R.id.tvClickYes).setOnClickListener(view4 -> onConfirmClick(view4));
        return view;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The same "1" is sent for every type, so a caller that shares one callback between several
     * types cannot tell them apart from this value.
     */
    private void onConfirmClick(View view) {
        callBack.ok("1");
        dismiss();
    }
}
