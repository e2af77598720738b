/*
 * Receives WeChat's callback intents in onCreate and onNewIntent, which both pass them to handle.
 * handle builds the IWXAPI from the wxappId in the login configuration and dispatches to onReq or
 * onResp. Every path ends in finish, so the screen shows no UI of its own.
 */
package com.jiejieliu.gaoqingdaohang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its pay response here. A cancelled or failed payment is posted as a failed
 * PayResultEvent; a successful one is left to the order-status polling of VipPayDialog, which
 * alone decides that an order is paid. The screen always closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        // An intent the SDK cannot handle closes the screen at once.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only failed pay responses post an event; a user cancel and any other error get different
        // messages.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode != BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayResultEvent().setSuccess(false)
                    .setResult(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败"));
        }
        finish();
    }
}
