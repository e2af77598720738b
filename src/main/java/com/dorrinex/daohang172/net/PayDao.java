/*
 * Singleton that turns an order's pay parameters into a WeChat PayReq and sends it through the
 * registered IWXAPI. The activity and API are set through chained setters before startPay runs,
 * and both stay in the shared instance until set again.
 */
package com.dorrinex.daohang172.net;

import android.app.Activity;

import com.dorrinex.daohang172.net.common.vo.OrderVO;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Hands a placed order to the payment app. The pay dialog sets the activity while it is shown
 * and the WeChat API it registered.
 */
public final class PayDao {
    private static final PayDao INSTANCE = new PayDao();

    /**
     * Volatile, so a value set on one thread is seen by startPay running on another.
     */
    private volatile Activity activity;
    private volatile IWXAPI api;

    private PayDao() {
    }

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * Opens WeChat with the order's pay parameters. Nothing happens when no dialog is shown or the
     * order has none (Alipay has no client SDK in this build); the order then stays unpaid until
     * the backend hears otherwise.
     */
    void startPay(OrderVO order) {
        Map<String, String> params = order.getPayParams();
        // Only WXPAY_APP orders go on; an ALIPAY_APP order, or a missing activity, API or params
        // map, returns without any call.
        if (activity == null || api == null || params == null || order.getPayType() != PayTypeEnum.WXPAY_APP) {
            return;
        }
        PayReq req = new PayReq();
        // Each PayReq field is copied from the same-named key in payParams; a missing key leaves
        // that field null.
        req.appId = params.get("appId");
        req.partnerId = params.get("partnerId");
        req.prepayId = params.get("prepayId");
        req.packageValue = params.get("packageValue");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.sign = params.get("sign");
        api.sendReq(req);
    }
}
