/*
 * Static entry point that forwards a login to InterfaceManager.LoginNet; it has no instances and
 * keeps no state.
 */
package com.dorrinex.daohang172.net;

/**
 * Login from the login screen; the result arrives as AutoLoginEvent.
 */
public final class NetManager {
    private NetManager() {
    }

    public static void login(String userName, String password) {
        InterfaceManager.LoginNet.login(userName, password);
    }
}
