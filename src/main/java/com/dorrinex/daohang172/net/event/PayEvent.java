/*
 * Immutable result of placing an order, carrying the order number to check afterwards and a
 * message. All three values are fixed by the constructor.
 */
package com.dorrinex.daohang172.net.event;

/**
 * Posted when placing an order has finished. Success only means the order exists; whether it is
 * paid is read from the order status.
 */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
