/*
 * Payment channels; PayDao starts a payment only for WXPAY_APP.
 */
package com.dorrinex.daohang172.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
