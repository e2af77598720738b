// Stand-in for CircleDialog (com.mylhyl:circleDialog) CircleDialog and its Builder, with the shrunken member names the app calls.
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.OnButtonClickListener;
import com.mylhyl.circledialog.params.DialogParams;

public class CircleDialog {

    public static class Builder {
        final DialogParams params = new DialogParams();
        String title, text, progressText, negativeText, positiveText;
        int progressStyle = -1;
        float width = 0.9f;
        boolean cancelable = true;
        OnButtonClickListener negativeListener, positiveListener;

        /** setTitle. */
        public Builder p(String title) {
            this.title = title;
            return this;
        }

        /** setText. */
        public Builder o(String text) {
            this.text = text;
            return this;
        }

        /** configDialog: lets the caller change the dialog params. */
        public Builder a(ConfigDialog config) {
            // Of the params the callback may change, this stub reads back only j (in r), unlike
            // CircleDialog, which applies the configured params to the dialog it builds.
            config.onConfig(params);
            return this;
        }

        /** setWidth as a fraction of the screen width. */
        public Builder q(float width) {
            this.width = width;
            return this;
        }

        /** setCancelable. */
        public Builder i(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** setCanceledOnTouchOutside. */
        public Builder h(boolean canceledOnTouchOutside) {
            params.j = canceledOnTouchOutside;
            return this;
        }

        /** setProgressText. */
        public Builder m(String text) {
            progressText = text;
            return this;
        }

        /** setProgressStyle: 0 horizontal bar, 1 spinner. */
        public Builder l(int style) {
            progressStyle = style;
            return this;
        }

        /** setNegative. */
        public Builder j(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** setPositive. */
        public Builder k(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** show: creates the dialog, shows it and returns it. */
        public BaseCircleDialog r(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.B(width);
            dialog.y(10);
            dialog.canceledOnTouchOutside = params.j;
            dialog.setCancelable(cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
