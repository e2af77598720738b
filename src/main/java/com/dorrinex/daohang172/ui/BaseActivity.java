/*
 * Shared screen base that subclasses fill in through two abstract hooks and a few flags, with
 * onDestroy undoing what onCreate set up: it unregisters from EventBus, destroys adControl and
 * dismisses the loading dialog. Helpers for the title bar, GPS checks, alert boxes and one
 * reusable loading dialog spare subclasses that boilerplate.
 */
package com.dorrinex.daohang172.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ad.sdk.AdControl;
import com.gyf.immersionbar.ImmersionBar;
import com.jiejieliu.gaoqingdaohang.R;

import org.greenrobot.eventbus.EventBus;

import app.dialog.LoadingDialog;
import app.map.util.GpsUtils;
import app.map.util.PermissionHelper;

/**
 * Base of the app's screens. onCreate sets the layout from initContentView through data binding
 * (viewBinding stays null for a layout without a binding), styles the status bar, registers with
 * EventBus when isUserEvent, creates adControl when isUserADControl, and then calls init.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Typed binding of the layout; subclasses use it in init, which runs after it is set.
     */
    public B viewBinding;
    /**
     * Null unless isUserADControl returned true during onCreate; onDestroy destroys it.
     */
    public AdControl adControl;
    /** Set while a DriverNavigationFragment is shown in this activity. */
    public boolean isGuideFragment;
    /**
     * Created on the first showLoadDialog and reused afterwards, so there is at most one loading
     * dialog per activity.
     */
    private LoadingDialog loadDialog;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    /**
     * Override to return true in a subclass with EventBus subscriber methods; it is read once, in
     * onCreate.
     */
    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    /**
     * 1: white status bar with dark icons above the content; 2: transparent status bar over the
     * content (map screens); 0: left alone.
     */
    public int getImmersionTag() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContentView runs here, before any view exists, so it should only return the layout
        // id.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (getImmersionTag() == 1) {
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        } else if (getImmersionTag() == 2) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception for the same subscriber.
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isUserADControl()) {
            adControl = new AdControl(this);
        }
        // init runs last, so the binding, the status bar, the EventBus subscription and adControl
        // are all ready inside it.
        init();
    }

    @Override
    public void onDestroy() {
        // Unregisters whenever registered, even if isUserEvent is false, so a subclass that
        // registered itself is cleaned up too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (adControl != null) {
            adControl.destroy();
        }
        // Dismissed before super.onDestroy, so the dialog is not left attached to a destroyed
        // activity.
        hideLoadDialog();
        super.onDestroy();
    }

    /**
     * Sets the title of the included bar (include_bar) and makes its back arrow close the screen.
     */
    public void setCustomTitle(String title) {
        // Both views are looked up and null-checked, so this does nothing harmful on a layout
        // without include_bar.
        TextView titleView = findViewById(R.id.mTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = findViewById(R.id.imgClickFinish);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * True when GPS is on; otherwise shows the "open GPS" prompt and returns false.
     */
    public boolean checkGpsEnabled() {
        return PermissionHelper.checkGpsEnabled(this, getSupportFragmentManager());
    }

    /**
     * True when GPS is on, without any prompt.
     */
    public boolean isGpsEnabled() {
        return GpsUtils.isGpsEnabled(this);
    }

    /**
     * Message box with a 确定 button and, when onCancel is given, a 取消 button.
     */
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("确定", onConfirm);
        // Passing null for onCancel leaves the box with the confirm button alone.
        if (onCancel != null) {
            builder.setNegativeButton("取消", onCancel);
        }
        builder.show();
    }

    public void showLoadDialog(boolean cancelable) {
        // Skips a finishing activity, whose window is going away.
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this);
        }
        // The cancelable flag is applied on every call, so a reused dialog takes the latest value.
        loadDialog.setCancelable(cancelable);
        loadDialog.showDialog();
    }

    public void hideLoadDialog() {
        // Checking isShowing lets this run from onDestroy and from callbacks alike without
        // dismissing twice.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }
}
