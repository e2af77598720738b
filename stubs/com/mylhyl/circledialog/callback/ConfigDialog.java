// Stand-in for CircleDialog (com.mylhyl:circleDialog) ConfigDialog callback.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
