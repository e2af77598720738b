/*
 * Runs the startup screen, which asks for privacy consent, then logs in, then sets up ads, and
 * finally opens MainActivity. init shows the consent dialog until the "isReadPrivacy" preference
 * is true. Agreeing, or having agreed on an earlier launch, calls autoLogin. The AutoLoginEvent
 * that follows, delivered on the main thread, calls initAll. initAll arms a 7-second timeout,
 * starts analytics and loads the ad config on a worker thread, which then either requests a splash
 * ad or calls jumpDelay. Every way out posts a message to the main-looper handler, and the first
 * one handled clears the rest and starts MainActivity.
 */
package com.dorrinex.daohang172.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.dialog.PrivacyPolicyDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivitySplLaunchBinding;
import com.dorrinex.daohang172.net.BaseDto;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.InterfaceManager.LoginNet;
import com.dorrinex.daohang172.net.event.AutoLoginEvent;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jiejieliu.gaoqingdaohang.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.common.util.AppUtils;
import app.module.base.AppConfig;
import sdk.base.core.ad.AdHelper;
import sdk.base.core.image.RoundedCornersTransform;
import app.module.base.support.SplashAdListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 启动页：隐私协议、自动登录与开屏广告
 */
public class Splash172Activity extends BaseActivity<ActivitySplLaunchBinding> {

    /**
     * Stops initAds from starting a second config load while one is running. loadAdConfig sets it
     * back to false right after posting its UI task, which can be before that task has run.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set when the splash ad is clicked, so the next onResume (when the user comes back from the
     * ad's target) leaves the splash through jumpDelay.
     */
    private boolean isClickAd = false;
    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdFail(String s) {
            // Shows how many attempts are made: the first load plus retries while failCount is 1,
            // 2 and 3 gives four loads, and the fourth failure makes failCount 4, which leaves.
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.loadSplashAd(Splash172Activity.this, viewBinding.splashContainer, null, listener);
            }
        }

        @Override
        public void onAdLoaded() {
            // Drops the 7-second timeout so a loaded ad can stay up. From then on the splash is
            // left only through onAdDismiss, a later onAdFail, or a click followed by onResume.
            handler.removeMessages(2);
        }

        @Override
        public void onAdCountdown(long millisUntilFinished) {
        }

        @Override
        public void onAdDismiss() {
            jumpDelay();
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }
    };

    //失败计数
    private int failCount;

    /**
     * Built once and reused, so calling showPrivacyDialog again only re-shows the same dialog.
     */
    private PrivacyPolicyDialog privacyPolicyDialog;
    /**
     * Any message leaves the splash and drops the others still queued: what 1 is the short delay
     * from jumpDelay, what 2 is the startup timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Clearing the queue first means a pending timeout and a pending jumpDelay message
            // cannot both start MainActivity.
            removeCallbacksAndMessages(null);
            Intent mainIntent = new Intent(Splash172Activity.this, MainActivity.class);
            startActivity(mainIntent);
            finish();
        }
    };

    private void autoLogin() {
        // With no stored user name only the configs are loaded; otherwise it logs in with the
        // cached name and password. Startup resumes in loginEvent.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            //根据用户密码登录
            LoginNet.login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }


    private void initAds() {
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);
        // Reached only through initAll, so crash reporting starts only after the user has
        // consented.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // AdHelper.init runs on this worker thread; loadAdConfig then hops back to the UI thread
        // to load the ad or leave.
        new Thread(this::loadAdConfig).start();
    }

    private void initAll() {
        //初始化
        initMap();
        //超时后直接进入主页
        handler.sendEmptyMessageDelayed(2, 7000);
        initUmeng();
        // The timeout is armed before the ad config starts loading, so a slow or hung config load
        // still ends on MainActivity after 7000 ms.
        initAds();
    }


    private void initMap() {
        MyApplication.getApp().initBaiduSdk();
        //android9以上设置WebView数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MyApplication.setWebViewDataDirectorySuffix(getApplicationContext());
        }
    }

    private void initUmeng() {
        //获取到渠道名称
        String channelId = AppUtils.getMetaData(this, "UMENG_CHANNEL");

        // The channel name is then used as a meta-data key for the channel argument. For example,
        // channel "360" is looked up under the key "c360".
        if ("360".equals(channelId)) {
            channelId = "c360";
        }

        UMConfigure.init(this, AppUtils.getMetaData(this, "UMENG_APPKEY"),
                AppUtils.getMetaData(this, channelId), UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置统计场景
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }


    /**
     * Loads the rating flag into AppConfig before leaving, then opens MainActivity 500 ms later
     * through the handler.
     */
    private void jumpDelay() {
        SharedPreferences sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        // Copies the rating flag into the static AppConfig field so later screens can read it
        // without going to preferences.
        AppConfig.isGiveHaoping = sharedPreferences.getBoolean("ISGiveHaoping", false);
        handler.sendEmptyMessageDelayed(1, 500);
    }


    private void loadAdConfig() {
        // Runs on the thread started in initAds, not on the main thread.
        AdHelper.init(this, "daohang", new BaseDto().application);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Ads on means the ad result drives the exit through the shared listener; ads off
                // means the splash is left after the usual 500 ms.
                if (AdHelper.isAdEnabled()) {
                    adControl.loadSplashAd(Splash172Activity.this, viewBinding.splashContainer, null, listener);
                } else {
                    jumpDelay();
                }
            }
        });
        isLoading.set(false);
    }

    /**
     * 显示用户隐私协议弹窗
     */
    private void showPrivacyDialog() {
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyPolicyDialog(this);
            privacyPolicyDialog.setPrivacyPolicyListener(new PrivacyPolicyDialog.PrivacyPolicyListener() {
                @Override
                public void onAgree() {
                    // Saving consent makes init skip the dialog and go straight to autoLogin on
                    // later launches.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    autoLogin();

                }

                @Override
                public void onDisagree() {
                    // Without consent the activity closes and neither login nor any SDK setup has
                    // started.
                    finish();
                }
            });
        }
        if (!privacyPolicyDialog.isShowing()) {
            privacyPolicyDialog.show();
        }

    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void init() {
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            //显示隐私协议
            showPrivacyDialog();
        } else {
            autoLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // A failed login only shows a warning; startup still goes on. A null event is handled like
        // a success.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(viewBinding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT)
                    .show();
        }
        initAll();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        //全屏无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features can only be requested before content is added, so both calls come ahead
        // of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.bg2)
                .navigationBarEnable(false).init();

        int id = AppUtils.getLogoResId(this);
        // The logo is shown center-cropped with rounded corners of radius 10, and the icon
        // drawable is shown while it loads.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(10));
        Glide.with(this)
                .load(id)
                .apply(requestOptions)
                .into(viewBinding.ivLogo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both messages stops a pending jump or timeout from starting MainActivity after
        // the splash is gone.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onResume() {

        super.onResume();
        // Coming back after an ad click is treated as the end of the ad.
        if (isClickAd) {
            jumpDelay();
        }
    }

    public void isjdfsdf() {
    }

    public void jksldkjf() {
    }

    public void ksd() {
    }

    public void sjlfks() {
    }

    public void sldkf() {
    }
}
