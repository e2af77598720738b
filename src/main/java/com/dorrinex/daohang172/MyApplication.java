/*
 * Application subclass that stores itself in a static field during onCreate, keeps one shared
 * PoiBean, and starts the cache, analytics pre-init, ads and strict-mode setup. Baidu map,
 * navigation and speech are not started here; initBaiduSdk starts them later. That method reads
 * the map key from the cache that onCreate set up, so it must run after onCreate. It then
 * initializes the map SDK and calls initBaiduNavi. When navigation init succeeds, initTts routes
 * speech from both the driving and walking navigation SDKs into the shared TtsManager. The static
 * helpers find the current process name and give WebView a separate data directory in non-main
 * processes.
 */
package com.dorrinex.daohang172;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.tts.WNTTSManager;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.NetApplication;
import com.dorrinex.daohang172.net.constants.SysConfigEnum;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import app.common.util.AppUtils;
import sdk.base.core.ad.AdHelper;
import common.module.core.navi.NaviConfig;
import common.toolkit.core.app.AppInit;
import app.tts.TtsManager;

public class MyApplication extends NetApplication {

    /**
     * Null until onCreate runs; getInstance and getApp both return this same reference, and the
     * TTS callbacks look it up on every call.
     */
    public static MyApplication mMyApplication;
    /**
     * Shared POI holder created in onCreate; getPoiBean recreates it if something has set it to
     * null, so callers of that getter never receive null.
     */
    public PoiBean mPoiBean;

    public static MyApplication getInstance() {
        return mMyApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below so later code in this class, such as initTts, which
        // calls TtsManager.getInstance(mMyApplication), finds a non-null instance.
        mMyApplication = this;
        mPoiBean = new PoiBean();

        AppInit.init(this);

        CacheUtils.init(this);

        // The stored flag defaults to false, so the analytics pre-init runs on a first launch and
        // keeps running until "isReadPrivacy" is saved as true.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            UMConfigure.preInit(this, AppUtils.getMetaData(this, "UMENG_APPKEY"),
                    AppUtils.getMetaData(this, "UMENG_CHANNEL"));
        }

        AdHelper.init(this);

        enableStrictMode();
    }

    public PoiBean getPoiBean() {
        if (mPoiBean == null) {
            mPoiBean = new PoiBean();
        }
        return mPoiBean;
    }

    /*============================================ 百度地图 START ========================================*/

    /**
     * 获取百度key
     */
    public static String getBaiduKey() {
        // Reads the key from the cached login config, so CacheUtils.init from onCreate must
        // already have run.
        return CacheUtils.getLoginData().getConfig(SysConfigEnum.BAIDU_KEY);
    }

    /**
     * 百度地图
     */
    public void initBaiduSdk() {
        //百度定位合规检测
        //隐私合规，定位初始化之前调用, 异常捕获机制
        try {
            //设置apikey
            String ak = getBaiduKey();
            // A null or empty key only skips setApiKey; privacy agreement and SDK initialization
            // still go ahead.
            if (!TextUtils.isEmpty(ak)) {
                SDKInitializer.setApiKey(ak);
            }

            LocationClient.setAgreePrivacy(true);

            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // If anything in the try block throws, the SDK is initialized again with the
            // Application itself, so the coordinate type and navigation init below run on both
            // paths.
            SDKInitializer.initialize(this);
        }
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // Navigation init always follows map SDK init, so calling initBaiduSdk is enough to start
        // both.
        initBaiduNavi();
    }

    /**
     * 初始化百度导航
     */
    public final void initBaiduNavi() {
        // Returns early once the navigation manager reports it is initialized, so repeated calls
        // to initBaiduSdk don't register a second listener or init again.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) return;

        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .sdcardRootPath(NaviConfig.sdcardRootPath)
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void initStart() {
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);
                    }

                    @Override
                    public void initSuccess() {
                        // Speech is wired up only on this success callback; if init fails, neither
                        // TTS callback below is installed.
                        initTtsAfterAuth(MyApplication.this);
                    }

                    @Override
                    public void initFailed(int code) {
                    }

                    @Override
                    public void onAuthResult(int status, String msg) {
                        if (0 != status) {
                            String result = "key校验失败, " + msg;
                        }
                    }
                })
                .build();
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this, config);
    }

    /**
     * Static bridge so the anonymous listener can pass the application to initTts.
     */
    public static void initTtsAfterAuth(MyApplication app) {
        app.initTts();
    }

    /**
     * 百度语音初始化
     */
    public final void initTts() {
        // Stops any speech already playing on the shared TtsManager before its callbacks are
        // handed to the navigation SDK.
        TtsManager.getInstance(mMyApplication).stop();
        // Maps TtsManager state to the navigation SDK's integer codes: for example, an engine that
        // is ready but silent gives 1, one that is speaking gives 2, and one that is not ready
        // gives 0.
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int getTTSState() {
                boolean speaking = TtsManager.getInstance(MyApplication.getInstance()).isSpeaking();
                int status = TtsManager.getInstance(MyApplication.getInstance()).getStatus();
                // The error check comes first, so an error status returns 4 even while isSpeaking
                // is true; readiness is tested only after that.
                if (status == TextToSpeech.ERROR) {
                    return 4;
                }
                if (!TtsManager.getInstance(MyApplication.getInstance()).isReady()) {
                    return 0;
                }
                if (speaking) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public int playTTSText(String ttsText, String preferText, int queueMode, String callBackUserID) {
                Log.e("TTS", "playTTSText:" + ttsText + "," + preferText + "," + callBackUserID);
                // Readiness is read before speak, so the return value below reflects whether the
                // engine was ready when the text was requested.
                boolean ready = TtsManager.getInstance(MyApplication.getInstance()).isReady();
                TtsManager.getInstance(MyApplication.getInstance()).speak(ttsText);
                // The result depends on the status after speak: 1 only when the engine was ready,
                // so the text was spoken, and the status is TextToSpeech.SUCCESS, otherwise 0.
                int status = TtsManager.getInstance(MyApplication.getInstance()).getStatus();
                if (ready && status == TextToSpeech.SUCCESS) {
                    return 1;
                }
                return 0;
            }

            @Override
            public String getCurTTSSpeech() {
                return "";
            }
        });

        // Walking-navigation speech is forwarded to the same TtsManager; playTTSText returns 0
        // whatever speak does, and getTTSState always reports 0.
        WNTTSManager.getInstance().initTTS(new WNTTSManager.IWNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String textToSpeech, int bPreempt, int playSceneId) {
                Log.e("TTSManager playTTSText", "speech：" + textToSpeech + " bPreempt：" + bPreempt + " type：" + playSceneId);
                TtsManager.getInstance(MyApplication.getInstance()).speak(textToSpeech);
                return 0;
            }

            @Override
            public int getTTSState() {
                return 0;
            }
        });
    }


    /*============================================ 百度地图 END ========================================*/

    public static MyApplication getApp() {
        return mMyApplication;
    }

    public final void enableStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        //在设置策略之后调用，不会作用于已设置的策略
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }


    /**
     * Finds the caller's process by matching this process's pid against the running-process list.
     * It returns null for a null context, when no entry matches, or when the lookup throws,
     * including a null list, which the catch absorbs.
     */
    public static String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        try {
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    return proInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //解决webview多进程问题
    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void setWebViewDataDirectorySuffix(Context app) {
        // Only processes whose name differs from the package name get a suffix, so the main
        // process keeps the default WebView data directory and each other process uses one named
        // after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //判断是否为主进程
            String processName = getProcessName(app);
            String packageName = app.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it must come after super.attachBaseContext.
        super.attachBaseContext(base);
        //解决方法数过多问题
        MultiDex.install(this);
    }
}
