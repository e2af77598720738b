/*
 * Mutable result built with chained setters, e.g. new
 * PayResultEvent().setSuccess(true).setResult(text); until set, success is false and result is
 * null.
 */
package com.dorrinex.daohang172.net.event;

/**
 * Final outcome of a payment, found by polling the order status.
 */
public class PayResultEvent {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
