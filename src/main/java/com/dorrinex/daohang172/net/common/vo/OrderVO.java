/*
 * Read-only view of an order, with getters and no setters. PayDao reads payType and payParams to
 * start a payment, and payStatus shows whether it has been paid.
 */
package com.dorrinex.daohang172.net.common.vo;

import com.dorrinex.daohang172.net.constants.PayStatusEnum;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;

import java.util.Map;

/**
 * An order. payParams holds what the payment app needs to start paying (WeChat: partnerId,
 * prepayId, nonceStr, timeStamp, sign).
 */
public class OrderVO {
    private String orderNo;
    private PayTypeEnum payType;
    private PayStatusEnum payStatus;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    public PayTypeEnum getPayType() {
        return payType;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public Map<String, String> getPayParams() {
        return payParams;
    }
}
