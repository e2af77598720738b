/*
 * Title-less dialog built from dialog_confirm whose two buttons both dismiss it. Only the OK
 * button then passes its own click on to the listener given to setOnConfirmListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.jiejieliu.gaoqingdaohang.R;

/**
 * Asks the user to accept the VIP service agreement; confirm closes the dialog and then calls
 * the confirm listener, cancel only closes it.
 */
public class ConfirmDialog extends BaseDialog {

    private View.OnClickListener onConfirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.confirmCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.confirmOk).setOnClickListener(v -> {
            // Dismissing first means the listener runs after the dialog has closed. With no
            // listener set, OK acts exactly like cancel.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
