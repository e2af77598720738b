/*
 * Immutable result carrying whether the step succeeded and a message, both fixed at construction.
 */
package com.dorrinex.daohang172.net.event;

/**
 * Posted when loading the configs or logging in has finished.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
