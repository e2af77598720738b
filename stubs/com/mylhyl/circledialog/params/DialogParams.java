// Stand-in for CircleDialog (com.mylhyl:circleDialog) DialogParams, with the shrunken field name the app sets.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** canceledOnTouchOutside. */
    public boolean j = true;
}
