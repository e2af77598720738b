/*
 * Body of orderStatus: just the number of the order to look up.
 */
package com.dorrinex.daohang172.net.common.dto;

import com.dorrinex.daohang172.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
