/*
 * Robolectric tests that drive VipPayDialog from the mine page through product loading, payment
 * method choice, order placement and the order states set through Backend. PayEvents are read back
 * through Events. Each test opens the dialog through openDialog. tearDown stops polling,
 * unregisters the dialog and resets the two config keys, so state does not carry into the next
 * test. Assertions wait on waitFor conditions where the dialog works asynchronously.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartFlow.waitFor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.map.util.MapHelper;

import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.event.PayEvent;
import com.dorrinex.daohang172.ui.MineActivity;
import com.jiejieliu.gaoqingdaohang.R;
import com.jiejieliu.gaoqingdaohang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Events;
import testsupport.LoginJob;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class VipPayDialogTest {
    private ActivityController<MineActivity> mine;
    private VipPayDialog dialog;
    private Events events;

    @Before
    public void setUp() {
        // Backend and the event listener are started before each test, so openDialog can load
        // products and events.next reads from this listener.
        Backend.start();
        events = Events.listen();
    }

    @After
    public void tearDown() {
        // dialog stays null if a test never opens it.
        if (dialog != null) {
            // Polling is switched off and the dialog is unregistered from EventBus, so nothing
            // left from this test reacts to the next one's events.
            dialog.polling.set(false);
            EventBus.getDefault().unregister(dialog);
        }
        if (mine != null) {
            mine.pause().stop().destroy();
        }
        events.close();
        // Resets the config keys the tests change: no wxappId, and Alipay enabled.
        Backend.setConfig("wxappId", null);
        Backend.setConfig("disableAlipay", "false");
    }

    /** A logged-in user confirms the app's VIP hint (shown over the mine page); the products arrive. */
    private void openDialog() {
        LoginJob.loggedInUser();
        mine = Robolectric.buildActivity(MineActivity.class).setup();
        MapHelper.showVipHint(mine.get());
        ToolsJob.dialog(mine.get(), "DialogVipHint").findViewById(R.id.tvClickYes).performClick();
        // Takes the last VipPayDialog among the shown dialogs.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof VipPayDialog) {
                dialog = (VipPayDialog) d;
            }
        }
        // Assertions need the products present, so the test waits until they are loaded.
        waitFor(() -> dialog.products != null);
    }

    private static int background(View v) {
        // Identifies a background by the drawable resource it was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void purchaseThroughToPaid() {
        openDialog();
        // The products fill the three title and price slots in this order.
        assertEquals("1月会员 9.90 1年会员 39.90 终身会员 99.00", text(dialog.tvTitle1) + " " + text(dialog.tvNum1) + " "
                + text(dialog.tvTitle2) + " " + text(dialog.tvNum2) + " " + text(dialog.tvTitle3) + " " + text(dialog.tvNum3));
        // The first product starts selected; clicking bg2 moves the selection.
        assertEquals(R.drawable.vip_bg_s, background(dialog.bg1));
        dialog.bg2.performClick();
        assertEquals(R.drawable.vip_bg_n, background(dialog.bg1));
        assertEquals(R.drawable.vip_bg_s, background(dialog.bg2));
        // No wxappId: Alipay only.
        assertEquals(View.GONE, dialog.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.alipayLayout.getVisibility());

        // The agreement box is unticked, so tapping pay first shows a ConfirmDialog; confirming
        // ticks xieyi and places the order.
        dialog.tvClick.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirmOk).performClick();
        assertTrue(dialog.xieyi.isChecked());
        // The placed order's PayEvent carries the order number used below.
        PayEvent placed = events.next(PayEvent.class);
        assertTrue(placed.isSucceed());
        waitFor(() -> dialog.polling.get());
        // Polling runs for 3.5 seconds against an unpaid order: it keeps polling and BEIDOU stays
        // locked.
        try {
            Thread.sleep(3500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        waitFor(() -> true);
        assertTrue(dialog.polling.get());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // Once the backend marks the order paid, polling shows the success alert, stops and
        // unlocks BEIDOU.
        assertTrue(Backend.markPaid(placed.getOrderNo()));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付成功".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(dialog.polling.get());
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void weChatAnswerThenClosedAndRefunded() {
        // With a wxappId set, both methods show and checkType starts at 1.
        Backend.setConfig("wxappId", "wx0standin");
        openDialog();
        assertEquals(View.VISIBLE, dialog.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.alipayLayout.getVisibility());
        assertEquals(1, dialog.checkType);
        // Ticking the agreement directly skips the ConfirmDialog.
        dialog.xieyi.setChecked(true);
        dialog.tvClick.performClick();
        String orderNo = events.next(PayEvent.class).getOrderNo();

        // WeChat hands the cancelled payment to the app's WXPayEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        // Builds a cancelled PayResp bundle and sends it through MMessageActV2 as WeChat would;
        // the started intent is then used to create WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx0standin";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent handed = shadowOf(app).getNextStartedActivity();
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, handed).create();
        // The activity finishes during create, and its failed PayResultEvent shows the cancel
        // toast.
        assertTrue(wx.get().isFinishing());
        waitFor(() -> ShadowToast.showedToast("支付已取消"));
        wx.destroy();

        // A CLOSED status ends polling with its own toast. A second order set to REFUNDED does the
        // same and leaves BEIDOU locked.
        assertTrue(Backend.setPayStatus(orderNo, "CLOSED"));
        waitFor(() -> ShadowToast.showedToast("交易已关闭"));
        assertFalse(dialog.polling.get());

        dialog.tvClick.performClick();
        assertTrue(Backend.setPayStatus(events.next(PayEvent.class).getOrderNo(), "REFUNDED"));
        waitFor(() -> ShadowToast.showedToast("已退款"));
        assertFalse(dialog.polling.get());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // Closing the dialog with an order pending stops polling.
        dialog.tvClick.performClick();
        events.next(PayEvent.class);
        waitFor(() -> dialog.polling.get());
        // The finished button closes the dialog, and polling stops with it.
        dialog.findViewById(R.id.finished).performClick();
        assertFalse(dialog.polling.get());
    }

    @Test
    public void noPayMethodConfiguredKeepsAlipayAndNoNetworkStopsPay() {
        // disableAlipay with no wxappId would leave no method, so Alipay stays, checkType is 2 and
        // viewlines is hidden.
        Backend.setConfig("disableAlipay", "true");
        openDialog();
        assertEquals(View.GONE, dialog.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.alipayLayout.getVisibility());
        assertEquals(View.GONE, dialog.viewlines.getVisibility());
        assertEquals(2, dialog.checkType);

        // With a null active network, the pay tap shows the no-network toast instead of placing an
        // order, so polling never starts.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        dialog.xieyi.setChecked(true);
        dialog.tvClick.performClick();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.polling.get());
    }
}
