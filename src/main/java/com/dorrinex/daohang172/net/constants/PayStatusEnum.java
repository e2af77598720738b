/*
 * Order payment states, read from OrderVO.getPayStatus when the order is checked.
 */
package com.dorrinex.daohang172.net.constants;

/**
 * Pay status of an order. A new order is PENDING until the payment provider confirms it.
 */
public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
