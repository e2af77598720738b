/*
 * Shows bus or subway route pages in an AgentWeb view, chosen by the "type" extra. For buses, init
 * requests the realtime city list. getCityList receives it over EventBus, picks the entry that
 * matches the located city, and formats mUrl with that city and the converted coordinates. For the
 * subway, init loads a bundled asset page at once. The later CityCodeBean event may reload it with
 * the list's adcode, and the page reads its inputs through the "Android" JavaScript interface. One
 * AgentWeb is created by whichever load runs first and then reused, and every page start launches
 * a 50 ms script-injection loop.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityWebBinding;
import com.dorrinex.daohang172.entity.CityBean;
import com.dorrinex.daohang172.entity.CityCodeBean;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.net.SubwayBusAPI;
import com.jiejieliu.gaoqingdaohang.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import app.map.util.CoordTransform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 公交/地铁线路查询
 */
public class SubwayBusWebViewActivity extends BaseActivity<ActivityWebBinding> {
    /**
     * The five %s slots are filled in order: city name, city id, city version, latitude,
     * longitude.
     */
    public static final String mUrl = "http://web.chelaile.net.cn/ch5/index.html?utm_source=webapp_huawei_map&src=webapp_huawei_map&utm_medium=menu&hideFooter=1&gpstype=gcj&cityName=%s&cityId=%s&supportSubway=1&cityVersion=%s&lat=%s&lng=%s";
    public static final int TYPE_BUS = 1;
    public static final int TYPE_SUBWAY = 2;
    private AgentWeb agentWeb;
    private int type = TYPE_BUS;
    /**
     * Stays null until getCityList matches the located city; loadBusAgentWeb does nothing while it
     * is null.
     */
    private CityBean.DataBean.AllRealtimeCityBean allRealtimeCityBean;
    public WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Any value below 100 means loading is still in progress; 100 hides the bar.
            if (100 != newProgress) {
                // The bar is shown again when a new load begins after it was hidden.
                if (View.GONE == viewBinding.progressBar.getVisibility()) {
                    viewBinding.progressBar.setVisibility(View.VISIBLE);
                }

                viewBinding.progressBar.setProgress(newProgress);
            } else {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Only subway pages take their title from the page; bus pages keep the city title set
            // in loadBusAgentWeb.
            if (type == TYPE_SUBWAY) {
                setCustomTitle(title);
            }
        }
    };
    public WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            viewBinding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            viewBinding.progressBar.setVisibility(View.VISIBLE);
            if (handler != null) {
                // Each page start posts one more what-1 message into the handler's 50 ms loop,
                // which then keeps re-running hideJS for the life of the activity.
                handler.sendEmptyMessageDelayed(1, 50);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(view, sslErrorHandler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = null;
            // Below Lollipop url stays null, and the null check lets the WebView load the link
            // itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }

            if (url == null) return false;
            //电话链接交给拨号页面
            if (url.startsWith("tel:")) {
                Intent intent;
                try {
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returns true even when starting the dialer fails, so the WebView never tries to
                // load a tel: link.
                return true;
            }
            //百度地图链接交给WebView处理
            if (url.startsWith("baidumap")) {
                // Returning false lets the WebView load baidumap links itself.
                return false;
            }
            // Returning true consumes every other link, so the WebView does not navigate to it
            // from here.
            return true;
        }
    };
    /**
     * Each message injects the hiding scripts and schedules the next one 50 ms later, so elements
     * the page adds after it loads are also hidden. onDestroy ends the loop by clearing the queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideJS();
            handler.sendEmptyMessageDelayed(1, 50);
        }
    };

    /**
     * 注入脚本隐藏切换城市按钮和车来了图标
     */
    private void hideJS() {
        // Each tick defines a function and then calls it, one pair for each of the two class
        // names. Every element carrying that class gets display none.
        agentWeb.getUrlLoader().loadUrl("javascript:function hideChangeCity() {var btnRight = document.getElementsByClassName('switch-city fg-white');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideChangeCity()");
        agentWeb.getUrlLoader().loadUrl("javascript:function hideCheLaiLe() {var btnRight = document.getElementsByClassName('ico-chelaile-container ng-scope');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        agentWeb.getUrlLoader().loadUrl("javascript:hideCheLaiLe()");
    }

    /**
     * 加载公交
     */
    private void loadBusAgentWeb() {
        if ((allRealtimeCityBean == null)) {
            return;
        }
        PoiBean poiBean = MyApplication.getApp().getPoiBean();
        // The two results are passed into the URL as latitude, then longitude.
        double arr[] = CoordTransform.transform(poiBean.getLatitude(),
                poiBean.getLongitude());
        String busUrl = String.format(mUrl, allRealtimeCityBean.getCityName(),
                allRealtimeCityBean.getCityId(),
                allRealtimeCityBean.getCityVersion(),
                arr[0], arr[1]);
        // The AgentWeb is created on the first load and reused afterwards.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(-1, 3)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setWebViewClient(mWebViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .createAgentWeb()
                    .ready()
                    .go(busUrl);
        } else {
            // Later loads reuse the same view and only change the URL, so the clients and the
            // error page set at creation stay in place.
            agentWeb.getUrlLoader().loadUrl(busUrl);
        }
        // A successful load request hides the retry bar that getCityList may have shown.
        viewBinding.layoutRetry.setVisibility(View.GONE);

        setCustomTitle(allRealtimeCityBean.getCityName() + "公交");
    }

    /**
     * position is a "lng,lat" string and isCenter is passed through to the page; both are read by
     * the page through SubwayJsInterface.
     */
    private void loadSubwayAgentWeb(String cityName, String cityAdCode, String position, boolean isCenter) {
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(viewBinding.webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(-1, 3)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setWebViewClient(mWebViewClient)
                    .setWebChromeClient(mWebChromeClient)
                    .addJavascriptInterface("Android", new SubwayJsInterface(this, cityAdCode, position, isCenter))
                    .createAgentWeb()
                    .ready()
                    .go("file:///android_asset/subway.html");
        } else {
            // Registers a new interface object under the same name before reloading the asset, so
            // the reloaded page reads the new adcode and position.
            agentWeb.getJsInterfaceHolder().addJavaObject("Android", new SubwayJsInterface(this, cityAdCode, position, isCenter));
            agentWeb.getUrlLoader().loadUrl("file:///android_asset/subway.html");
        }
        String content;
        if (!TextUtils.isEmpty(cityName)) {
            content = cityName + "地铁路线";
        } else {
            content = "地铁路线";
        }
        setCustomTitle(content);
    }

    private void reloadCityList(View view) {
        if (type == TYPE_SUBWAY) {
            // The retry only sends the request again; the page loads when the reply event arrives
            // in getCityAdCodeList or getCityList.
            SubwayBusAPI.getCityCodeList();
        } else {
            SubwayBusAPI.getCityList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityAdCodeList(CityCodeBean cityCodeBean) {
        PoiBean poiBean = MyApplication.getApp().getPoiBean();
        if (cityCodeBean == null || cityCodeBean.getCitylist() == null || poiBean == null
                || TextUtils.isEmpty(poiBean.getCity2())) {
            return;
        }
        // Reloads the page with the list's code for the located city; with no match it stays.
        for (CityCodeBean.CityListBean bean : cityCodeBean.getCitylist()) {
            // A match is a substring test: a located city of "深圳市" matches a list name of "深圳".
            // The first match in list order is used.
            if (!TextUtils.isEmpty(bean.getCityname()) && poiBean.getCity2().contains(bean.getCityname())) {
                // Uses the full located city name for the title and the list's adcode in place of
                // the one from init.
                loadSubwayAgentWeb(poiBean.getCity2(), bean.getAdcode(), poiBean.getLongitude() + "," + poiBean.getLatitude(), true);
                return;
            }
        }
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityList(CityBean cityBean) {
        boolean cityMatched = false;
        // 补充城市并匹配当前定位城市
        if (cityBean != null && cityBean.getData() != null
                && cityBean.getData().getAllRealtimeCity() != null) {
            List<CityBean.DataBean.AllRealtimeCityBean> list = cityBean.getData().getAllRealtimeCity();
            if (list != null) {
                // The result is: original first entry, 广州, 深圳, 天津, then the rest; an empty list
                // gets just the three.
                int at = Math.min(1, list.size());
                list.add(at, new CityBean.DataBean.AllRealtimeCityBean().setCityName("广州").setCityId("040").setCityVersion(0));
                list.add(at + 1, new CityBean.DataBean.AllRealtimeCityBean().setCityName("深圳").setCityId("014").setCityVersion(0));
                list.add(at + 2, new CityBean.DataBean.AllRealtimeCityBean().setCityName("天津").setCityId("006").setCityVersion(0));
                // Because of the insertions, the first original entry is tested first, then the
                // three added cities, then the rest. The loop stops at the first name the located
                // city contains.
                for (CityBean.DataBean.AllRealtimeCityBean bean : list) {
                    PoiBean poiBean = MyApplication.getApp().getPoiBean();
                    if (poiBean != null && !TextUtils.isEmpty(poiBean.getCity2())
                            && poiBean.getCity2().contains(bean.getCityName())) {
                        allRealtimeCityBean = bean;
                        cityMatched = true;
                        break;
                    }
                }
            }
        }

        // cityMatched says the located city matched a city of the list; otherwise retry shows.
        if (cityMatched) {
            viewBinding.layoutRetry.setVisibility(View.GONE);
            //加载公交页面
            loadBusAgentWeb();
        } else {
            viewBinding.layoutRetry.setVisibility(View.VISIBLE);
            Toast.makeText(this, "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            // A missing extra also falls back to bus.
            type = getIntent().getIntExtra("type", TYPE_BUS);
        }

        // Registering before the requests below are sent means their reply events have a
        // subscriber.
        EventBus.getDefault().register(this);
        viewBinding.layoutRetry.setOnClickListener(this::reloadCityList);
        if (type == TYPE_SUBWAY) {
            SubwayBusAPI.getCityCodeList();
        } else {
            SubwayBusAPI.getCityList();
        }
        PoiBean poiBean = MyApplication.getApp().getPoiBean();
        if (type == TYPE_SUBWAY) {

            String code = poiBean.getAdcode();
            try {
                // Keeps the first four characters, so "440305" becomes "4403". A shorter or null
                // adcode throws, and the catch leaves code as it was; a null code later makes
                // getCode return 1100.
                code = poiBean.getAdcode().substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadSubwayAgentWeb(poiBean.getCity2(), code, poiBean.getLongitude() + "," + poiBean.getLatitude(), true);
        } else {
            // Temporary title: loadBusAgentWeb replaces it with the matched city's name once the
            // list arrives.
            setCustomTitle("深圳公交");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(1);
            // Stops the 50 ms injection loop, which would otherwise keep reposting to the main
            // looper after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (agentWeb != null) {
            // Releasing the AgentWeb here, after the loop is stopped, keeps hideJS from running on
            // a destroyed view.
            agentWeb.destroy();
            agentWeb = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 返回键：WebView可后退则后退，否则关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history and only closes the screen when there is
            // nothing to go back to.
            if (agentWeb != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested on every resume, not just on the first one.
        adControl.loadBannerAd(viewBinding.bannerContainer, this);
    }


    /**
     * Holds the values the subway page reads by calling Android.getCode(), getPosition() and
     * isCenter() from JavaScript.
     */
    public class SubwayJsInterface {
        public String adcode;
        public String position;
        public boolean center;

        public SubwayJsInterface(Context c, String adcode, String position, boolean center) {
            this.adcode = adcode;
            this.position = position;
            this.center = center;
        }

        @JavascriptInterface
        public int getCode() {
            if (TextUtils.isEmpty(adcode)) {
                // An empty or null adcode gives 1100. Any other value must be numeric, otherwise
                // Integer.valueOf throws NumberFormatException.
                return 1100;
            }
            return Integer.valueOf(adcode);
        }

        @JavascriptInterface
        public String getPosition() {
            return position;
        }

        @JavascriptInterface
        public boolean isCenter() {
            return center;
        }

    }
}
