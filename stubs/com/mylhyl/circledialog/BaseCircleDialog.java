// Stand-in for CircleDialog (com.mylhyl:circleDialog) BaseCircleDialog: the dialog a CircleDialog.Builder shows.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.OnButtonClickListener;

/**
 * Title, text, an optional progress indicator with its text, and negative/positive buttons, as
 * set on the builder. A button whose listener returns false leaves the dialog open.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    CircleDialog.Builder builder;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View m(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder == null) {
            return root;
        }
        addText(root, builder.title, 18);
        addText(root, builder.text, 15);
        if (builder.progressText != null || builder.progressStyle >= 0) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ProgressBar bar = builder.progressStyle == 0
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(context);
            bar.setIndeterminate(true);
            row.addView(bar);
            addText(row, builder.progressText, 15);
            root.addView(row);
        }
        if (builder.negativeText != null || builder.positiveText != null) {
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(buttons, builder.negativeText, builder.negativeListener);
            addButton(buttons, builder.positiveText, builder.positiveListener);
            root.addView(buttons);
        }
        return root;
    }

    private void addText(ViewGroup parent, String text, int sp) {
        if (text == null) {
            return;
        }
        TextView tv = new TextView(parent.getContext());
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(8, 8, 8, 8);
        parent.addView(tv);
    }

    private void addButton(ViewGroup parent, String text, OnButtonClickListener listener) {
        if (text == null) {
            return;
        }
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismissAllowingStateLoss();
            }
        });
        parent.addView(button);
    }
}
