// Stand-in for CircleDialog (com.mylhyl:circleDialog) AbsBaseCircleDialog, with the shrunken member names the app calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose content comes from {@link #m}; the window gets a rounded background of
 * the set colour, a width as a fraction of the screen and a gravity.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radiusDp;
    private int backgroundColor = Color.WHITE;
    private float widthRatio = 0.9f;
    private int gravity = Gravity.CENTER;
    boolean canceledOnTouchOutside = true;

    /** createView: the dialog's content view. */
    public abstract View m(Context context, LayoutInflater inflater, ViewGroup container);

    /** setRadius, in dp. */
    public void y(int radius) {
        radiusDp = radius;
    }

    /** setBackgroundColor. */
    public void q(int color) {
        backgroundColor = color;
    }

    /** setWidth as a fraction of the screen width. */
    public void B(float ratio) {
        widthRatio = ratio;
    }

    /** setGravity. */
    public void v(int gravity) {
        this.gravity = gravity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return m(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
        window.setBackgroundDrawable(bg);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
