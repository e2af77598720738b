/*
 * Wraps the register and cancel backend calls. Each runs off the caller's thread through
 * AppExecutors and reports through a callback invoked on that worker thread, so UI work inside the
 * callback must be posted to the main thread. Neither method updates CacheUtils; storing a new
 * login is left to the caller.
 */
package com.dorrinex.daohang172.net;

import com.dorrinex.daohang172.net.common.dto.LoginDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.ui.Login172Activity;

/**
 * Registration and account cancellation.
 */
public final class HttpManager {
    private HttpManager() {
    }

    /**
     * Registers the user on a network thread. The callback (on that thread) gets the registered
     * name and the password, or on failure an empty name and the backend's message.
     */
    public static void register(String userName, String password, Login172Activity.RegisterResultCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = InterfaceManager.api().register(new LoginDto(userName, password));
            // Success needs both code 0 and non-null data. A code-0 answer without data is
            // reported as failure, with whatever msg it carried, possibly null.
            if (response.success() && response.getData() != null) {
                // The name comes from the backend's answer, not the argument. The password is
                // passed back unchanged.
                callback.onResult(response.getData().getUserName(), password);
            } else {
                callback.onResult("", response.getMsg());
            }
        });
    }

    /** Result of cancelAccount: null when the account is deleted, else the backend's message. */
    public interface CancelResultCallback {
        void onResult(String failMsg);
    }

    /** Asks the backend on a network thread to delete the account; the callback runs on that thread. */
    public static void cancelAccount(String userName, String password, CancelResultCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Object> response = InterfaceManager.api().cancelAccount(new LoginDto(userName, password));
            // Only code is checked; any data in the answer is ignored.
            callback.onResult(response.success() ? null : response.getMsg());
        });
    }
}
