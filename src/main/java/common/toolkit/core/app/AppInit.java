/*
 * Passes the Application to utilcode's Utils.init, which must run before any utilcode helper needs
 * a context.
 */
package common.toolkit.core.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Early application set-up: hands the application to utilcode (ToastUtils, NetworkUtils...).
 */
public class AppInit {

    public static void init(Application application) {
        Utils.init(application);
    }
}
