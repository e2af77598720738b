package com.dorrinex.daohang172.net;

import com.dorrinex.daohang172.net.common.dto.LoginDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.ui.Login172Activity;

/**
 * Registration.
 */
public final class HttpManager {
    private HttpManager() {
    }

    /**
     * Registers the user on a network thread. The callback (on that thread) gets the registered
     * name and the password, or on failure an empty name and the backend's message.
     */
    public static void regis(String userName, String password, Login172Activity.RegisterResultCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = InterfaceManager.api().register(new LoginDto(userName, password));
            if (response.success() && response.getData() != null) {
                callback.onResult(response.getData().getUserName(), password);
            } else {
                callback.onResult("", response.getMsg());
            }
        });
    }
}
