/*
 * Title-less spinner dialog built from dialog_loading that a touch outside won't close. showDialog
 * calls show only when the dialog isn't already visible, so callers may repeat it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Small "加载中..." dialog with a spinner.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }
}
