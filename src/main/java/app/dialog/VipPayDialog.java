/*
 * Shows a full-screen dialog for buying a VIP plan, filling up to three plan cards from a product
 * list and paying through WeChat or Alipay. Product lists, login results, payment starts and
 * payment results all arrive as EventBus events on the main thread, so the dialog registers itself
 * while building its views and unregisters when it leaves the window. A tap on the pay button
 * checks the network and the protocol box, then hands the selected product and pay type to
 * PayInterface. A successful payment start launches a background loop that polls the order status
 * and posts a PayResultEvent back to the UI. The selected card index and pay type are plain fields
 * shared by the click handlers and pay().
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.NetworkUtils;
import com.dorrinex.daohang172.net.BaseDto;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.DataResponse;
import com.dorrinex.daohang172.net.HttpUtils;
import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.InterfaceManager.PayInterface;
import com.dorrinex.daohang172.net.Linq;
import com.dorrinex.daohang172.net.PayDao;
import com.dorrinex.daohang172.net.common.CommonApiService;
import com.dorrinex.daohang172.net.common.dto.OrderStatusDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.net.common.vo.OrderVO;
import com.dorrinex.daohang172.net.common.vo.ProductVO;
import com.dorrinex.daohang172.net.common.vo.UserFeatureVO;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.constants.PayTypeEnum;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.event.PayEvent;
import com.dorrinex.daohang172.net.event.PayResultEvent;
import com.dorrinex.daohang172.ui.HttpPrivacy3Activity;
import com.jiejieliu.gaoqingdaohang.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买VIP弹框
 */
public class VipPayDialog extends BaseDialog implements IWXAPIEventHandler {

    /**
     * Host activity, used for toasts, the alert dialogs, the WeChat API, PayDao and the RESULT_OK
     * that is set once payment is confirmed.
     */
    public final Activity activity;
    public AppCompatCheckBox xieyi;
    /**
     * Pay type chosen by the user: pay() maps 1 to WXPAY_APP and any other value to ALIPAY_APP, so
     * the default of 1 means WeChat unless updatePayMethodVisibility switches it to 2.
     */
    public int checkType = 1;

    public VipPayDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogTheme2);
        this.activity = activity;
        initView();
    }

    /**
     * Created in initWxApi and handed to PayDao in pay() before each payment request.
     */
    public IWXAPI wxApi;

    public LinearLayout alipayLayout, wxLayout;
    public View viewlines;
    public TextView tvClick, tvTitle1, tvTitle2, tvTitle3, tvNum1, tvNum2, tvNum3, tvOldPrice, tvOldPrice2, tvOldPrice3;
    public ImageView ivCheck1, ivCheck2;

    // 订单状态轮询标志
    public final AtomicBoolean polling = new AtomicBoolean();

    /**
     * The views must be looked up before initPayButtons runs, because that method goes on to use
     * tvClick, viewlines and the check icons, and the product event later fills bg1 to bg3.
     */
    public final void initView() {
        setCanceledOnTouchOutside(false);//点击外部是否可以取消
        setContentView(R.layout.dialog_vip_puy);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        tvOldPrice2 = findViewById(R.id.tvOldPrice2);
        tvOldPrice3 = findViewById(R.id.tvOldPrice3);
        viewlines = findViewById(R.id.viewlines);
        tvClick = findViewById(R.id.tvClicks);
        TextView click = findViewById(R.id.click);
        tvTitle1 = findViewById(R.id.title1);
        tvTitle2 = findViewById(R.id.title2);
        tvTitle3 = findViewById(R.id.title3);
        ivCheck1 = findViewById(R.id.check1);
        ivCheck2 = findViewById(R.id.check2);
        tvNum1 = findViewById(R.id.number1);
        tvNum2 = findViewById(R.id.number2);
        tvNum3 = findViewById(R.id.number3);
        xieyi = findViewById(androidx.appcompat.R.id.checkbox);
        findViewById(R.id.tvProtocol).setOnClickListener(v -> onProtocolClick(v));
        bg1 = findViewById(R.id.bg1);
        bg2 = findViewById(R.id.bg2);
        bg3 = findViewById(R.id.bg3);
        bg1.setOnClickListener(v-> onPlan1Click(v));
        bg2.setOnClickListener(v-> onPlan2Click(v));
        bg3.setOnClickListener(v-> onPlan3Click(v));
        // The window can be null, so both the gravity step and the size step check for it before
        // using it.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        // 设置窗口大小
        WindowManager.LayoutParams lp = dialogWindow != null ? dialogWindow.getAttributes() : null;
        // Width and height are set to the full screen size, so the dialog's layout covers the
        // whole display.
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth(); // 宽度设置
            lp.height = ScreenUtils.getScreenHeight(); // 高度设置
            dialogWindow.setAttributes(lp);
        }
        // Runs last, because it registers for events and starts loading products, and those
        // results write into the views found above.
        initPayButtons();
        findViewById(R.id.finished).setOnClickListener(v -> onFinishClick(v));
    }

    private void onFinishClick(View v) {
        this.dismiss();
    }

    /**
     * Resets the login date through LoginNet, reports RESULT_OK to the host activity and then
     * closes the dialog.
     */
    private void onPaySuccessConfirm(DialogInterface dialog, int which) {
        LoginNet.resetLoginDate();
        this.activity.setResult(Activity.RESULT_OK);
        this.dismiss();
    }


    /**
     * The app id comes from the cached login config key wxappId and falls back to an empty string;
     * it is read once for createWXAPI and again for registerApp.
     */
    public final void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        // Passes the activity's intent with this dialog as the handler; onReq and onResp are
        // empty, so the callbacks have no effect.
        wxApi.handleIntent(this.activity.getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops PayDao's reference to the activity, stops polling and stops event delivery once the
        // dialog leaves the window. The isRegistered guard keeps repeated detaches from
        // unregistering twice.
        PayDao.getInstance().setActivity(null);
        polling.set(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The home item closes the dialog; any other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            this.dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the products, which shows the loading indicator again until the next product event
     * hides it.
     */
    public static void retryLoad(VipPayDialog dialog){
        dialog.loadProducts();
    }

    /**
     * The dialog can be dismissed with back but not by touching outside; dismissing it runs no
     * retry and leaves the plan cards as they were.
     */
    public final void showInitErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retryLoad(VipPayDialog.this);
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancelable, so the confirm button is the only way out, and it always runs
     * onPaySuccessConfirm.
     */
    public final void showPaySuccessDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> onPaySuccessConfirm(dialog, which))
                .show();
    }

    /**
     * Both WeChat callbacks are empty, so payment outcome is taken from the order polling, not
     * from these responses.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * Exactly one icon shows as checked for types 1 and 2: ivCheck1 for type 2 and ivCheck2 for
     * type 1. Any other value leaves both unchecked.
     */
    public final void selectPayType(int payType) {
        checkType = payType;
        ivCheck1.setImageResource(payType==2?R.mipmap.vip_check_c:R.mipmap.vip_check_n);
        ivCheck2.setImageResource(checkType==1?R.mipmap.vip_check_c:R.mipmap.vip_check_n);
    }
    public LinearLayout bg1,bg2,bg3;

    /**
     * Index into products for the plan to buy; the card taps set it to 0, 1 or 2 and each new
     * product list resets it to 0.
     */
    public int selectedIndex = 0;
    /**
     * Last product list received, read by pay(); it stays null until the first non-empty list
     * arrives.
     */
    public ArrayList<ProductVO> products;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> vo) {
        // A null or empty list offers a retry dialog, but only while this dialog is showing.
        // The loading indicator is hidden on every path.
        if (vo != null && vo.size() > 0) {
            try {
                this.products = vo;
                // Only sizes one to three fill cards; a longer list fills none but still stores
                // the list and resets the selection below.
                if (vo.size() == 1) {
                    bg1.setVisibility(View.VISIBLE);
                    String stText = describeProduct(vo.get(0));
                    tvTitle1.setText(stText+"会员");
                    // Prices use two fixed decimals, so 9.9 shows as 9.90 and 12 as 12.00.
                    tvNum1.setText(""+ new DecimalFormat("0.00").format(vo.get(0).getPrice()));
                    // setFlags replaces the paint's flags, so the old price is drawn struck
                    // through and anti-aliased with no other flags kept.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else if (vo.size() == 2) {
                    bg1.setVisibility(View.VISIBLE);
                    bg2.setVisibility(View.VISIBLE);
                    tvTitle1.setText(describeProduct(vo.get(0))+"会员");
                    tvNum1.setText(""+ new DecimalFormat("0.00").format(vo.get(0).getPrice()));

                    tvTitle2.setText(describeProduct(vo.get(1))+"会员");
                    tvNum2.setText(""+ new DecimalFormat("0.00").format(vo.get(1).getPrice()));

                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                } else if (vo.size() == 3) {
                    bg1.setVisibility(View.VISIBLE);
                    bg2.setVisibility(View.VISIBLE);
                    bg3.setVisibility(View.VISIBLE);
                    tvTitle1.setText(describeProduct(vo.get(0))+"会员");
                    tvNum1.setText(""+ new DecimalFormat("0.00").format(vo.get(0).getPrice()));

                    tvTitle2.setText(describeProduct(vo.get(1))+"会员");
                    tvNum2.setText(""+ new DecimalFormat("0.00").format(vo.get(1).getPrice()));

                    tvTitle3.setText(describeProduct(vo.get(2))+"会员");
                    tvNum3.setText(""+ new DecimalFormat("0.00").format(vo.get(2).getPrice()));

                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvOldPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // Every new list starts with the first plan selected and highlighted, matching
                // what onPlan1Click does.
                selectedIndex = 0;
                bg1.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_s));
                bg2.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
                bg3.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (this.isShowing()) {
                showInitErrorDialog();
            }
        }
        // Outside the try, so the indicator is hidden even when filling the cards throws.
        this.hideLoading();//取消
    }

    /**
     * On a successful login the product list is requested again; on failure or a null event the
     * user is told to re-enter and the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        this.hideLoading();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    public final void initPayButtons() {
        wxLayout = findViewById(R.id.linWx);
        alipayLayout = findViewById(R.id.linZfb);
        // Registration comes before loadProducts so the subscribers are in place when results are
        // posted.
        EventBus.getDefault().register(this);
        wxLayout.setOnClickListener(v -> onWxClick(v));
        alipayLayout.setOnClickListener(v -> onAlipayClick(v));
        tvClick.setOnClickListener(v -> onPayClick(v));
        //初始化微信
        initWxApi();
        // Runs before any user tap so the visible pay options and default pay type are settled
        // first.
        updatePayMethodVisibility();
        loadProducts();
        // Only informs the user; the purchase flow stays available for a user who already has the
        // feature.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A successful payment start hands its order number to pollOrderStatus; a failure shows its
     * message, where the string concatenation turns a null message into the text null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            //启动状态轮询
            pollOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 支付逻辑
     * @param v
     */
    private void onPayClick(View v) {
        pay();
    }

    private void onWxClick(View v) {
        selectPayType(1);
    }

    private void onAlipayClick(View v) {
        selectPayType(2);
    }

    /**
     * 更新默认 支付方式 和 控件是否可见
     */
    public final void updatePayMethodVisibility() {
        // WeChat is offered only when the wxappId config is non-empty, and Alipay only when
        // disableAlipay is false.
        boolean wxpayhidden = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean alipayhidden = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        wxLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);
        // After these two negations each flag is true when its option is to be shown, despite the
        // names.
        alipayhidden = !alipayhidden;
        wxpayhidden = !wxpayhidden;
        wxLayout.setVisibility(wxpayhidden ? View.VISIBLE : View.GONE);
        alipayLayout.setVisibility(alipayhidden ? View.VISIBLE : View.GONE);
        // Alipay alone: type 2 is selected and the divider hidden.
        if (!wxpayhidden && alipayhidden) {
            selectPayType(2);
            viewlines.setVisibility(View.GONE);
        }
        // Neither option enabled: Alipay is shown anyway and selected, so the dialog always offers
        // at least one way to pay.
        if (!wxpayhidden && !alipayhidden) {
            selectPayType(2);
            alipayLayout.setVisibility(View.VISIBLE);
            viewlines.setVisibility(View.GONE);
        }
    }

    /**
     * 描述产品
     *
     * @param vo
     * @return
     */
    public final String describeProduct(ProductVO vo) {
        // Each product feature becomes one line, joined with newlines, so a product with two
        // features gets a two-line title.
        return Linq.of(vo.getProductFeatures())
                .map(productFeatureVO -> {
                    StringBuilder sb = new StringBuilder();
                    // Amount text comes first, then the expiry length with its unit description,
                    // with no separator between them.
                    if (productFeatureVO.isLimitAmount()) {
                        sb.append(productFeatureVO.getAmountDesc());
                    }
                    if (productFeatureVO.isLimitExpireTime()) {
                        sb.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
                    }
                    // A feature limited by neither amount nor expiry reads 终身; for example one
                    // with expiry length 12 and unit description 个月 yields 12个月, and the title
                    // becomes 12个月会员.
                    if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                        sb.append("终身");
                    }
                    return sb.toString();
                }).join("\n");
    }

    /**
     * The loading indicator shown here is hidden by the product-list handler or by loginEvent.
     */
    public final void loadProducts() {
        showLoading();
        PayInterface.getProductList();
    }

    /**
     * Polls the order status on a background thread, because the service calls here are
     * synchronous. Results return as a PayResultEvent, which payResultEvent receives on the main
     * thread. The loop stops when the status is PAID, REFUNDED or CLOSED, or when the dialog
     * leaves the window. A failed response or any other status goes straight into another request.
     */
    public final void pollOrderStatus(String orderNo) {
        this.showLoading();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService commonApiService = HttpUtils.getInstance().getService(CommonApiService.class);
                while (polling.get()) {
                    // Each request blocks this worker thread; with the flag cleared, a request
                    // already in flight still finishes and its result can still be posted.
                    DataResponse<OrderVO> response = commonApiService.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO data = response.getData();
                    if (response.success()) {
                        // Only a PENDING status waits three seconds before the next request.
                        switch (data.getPayStatus()) {
                            case PENDING:
                                try {
                                    // An interrupt is printed and ignored, so the loop continues
                                    // as long as the flag stays set.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // The flag is cleared first so the loop ends after this iteration
                                // whatever the feature request returns.
                                polling.set(false);
                                // 在新线程中执行网络请求
                                DataResponse<List<UserFeatureVO>> response1 = commonApiService.userFeatures(new BaseDto());
                                if (response1.success()) {
                                    // The refreshed feature list is written into the cached login
                                    // data, so later feature checks see the new VIP state.
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(response1.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case REFUNDED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                            // Any other status skips the sleep and asks again at once.
                            default:
                                break;
                        }
                    }
                }

            }
        }).start();
    }

    /**
     * Hides the indicator that pollOrderStatus showed; success opens the confirmation dialog, and
     * failure toasts the reason the poller attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        this.hideLoading();
        if (event != null ) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(activity, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    public final void pay() {
        // Nothing is sent without a network connection.
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resolved before the protocol check, so a retry through onAgreeClick resolves it again
        // from the current checkType.
        PayTypeEnum payType = checkType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        boolean checked = xieyi.isChecked();
        // With the box unchecked the confirm dialog is shown instead; its confirm ticks the box
        // and calls pay() again, which then passes this check.
        if (!checked) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setOnConfirmListener(v -> onAgreeClick(v));
            confirmDialog.show();
            return;
        }
        // PayDao gets the activity and WeChat API before the payment request; onDetachedFromWindow
        // clears the activity again.
        PayDao.getInstance().setActivity(this.activity).setApi(wxApi);
        ProductVO vo = null;
        // Without a loaded list no product is picked and the user is asked to choose one.
        if (products != null && products.size()>0) {
            vo = products.get(selectedIndex);
        }
        if (vo != null) {
            PayInterface.pay(this.activity, vo, payType, "", "");
        } else {
            Toast.makeText(this.activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 点击用户协议
     *
     * @param v
     */
    private void onProtocolClick(View v) {
        HttpPrivacy3Activity.startIntent(this.activity, 3);
    }

    /**
     * 同意协议并且支付
     *
     * @param v
     */
    private void onAgreeClick(View v) {
        // The box must be ticked before calling pay(), or the check in pay() would open the
        // confirm dialog again.
        xieyi.setChecked(true);
        pay();
    }

    /**
     * 选中 vip计划
     *
     * @param v
     */
    private void onPlan1Click(View v) {
        // Each plan handler sets the index and gives only the tapped card the selected background,
        // the others the normal one.
        selectedIndex =0;
        bg1.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_s));
        bg2.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
        bg3.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
    }
    private void onPlan2Click(View v) {
        selectedIndex =1;
        bg1.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
        bg2.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_s));
        bg3.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
    }
    private void onPlan3Click(View v) {
        selectedIndex =2;
        bg1.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
        bg2.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_n));
        bg3.setBackground(activity.getResources().getDrawable(R.drawable.vip_bg_s));
    }

}
