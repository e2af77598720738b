// Stand-in for CircleDialog (com.mylhyl:circleDialog) OnButtonClickListener.
package com.mylhyl.circledialog.callback;

import android.view.View;

public interface OnButtonClickListener {
    /** @return true to close the dialog */
    boolean onClick(View v);
}
