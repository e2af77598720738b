/*
 * Body of createOrder: which product to buy and how to pay for it, plus a channel and a free-text
 * remark. The fields are written only by the constructor.
 */
package com.dorrinex.daohang172.net.common.dto;

import com.dorrinex.daohang172.net.BaseDto;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {
    private long productId;
    private PayTypeEnum payType;
    private String channel;
    private String remark;

    public CreateOrderDto(long productId, PayTypeEnum payType, String channel, String remark) {
        this.productId = productId;
        this.payType = payType;
        this.channel = channel;
        this.remark = remark;
    }
}
