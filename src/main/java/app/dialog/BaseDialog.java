/*
 * Dialog base that creates one LoadingDialog on the first showLoading and reuses it afterwards.
 * hideLoading only dismisses it, so the same instance shows again the next time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's own dialogs: a plain Dialog that can show a loading indicator while it waits
 * for the network.
 */
public class BaseDialog extends Dialog {

    /**
     * Null until the first showLoading, so a hideLoading before that does nothing.
     */
    private LoadingDialog loadingDialog;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // showDialog skips show while the dialog is already visible, so repeated calls don't
        // stack.
        loadingDialog.showDialog();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
