/*
 * Checks the bus and subway web pages opened from the data list screen. It covers the URL each
 * page loads, its title, the JavaScript interface the subway page reads, and the retry path when
 * the bus city list fails. The WebView is added under webContainer at runtime, so web() searches
 * the view tree and returns null until it exists, and tests poll on that. Location comes from the
 * app's shared PoiBean, which the tests change in place to steer the next page.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.CityBean;
import com.dorrinex.daohang172.entity.PoiBean;
import com.google.gson.Gson;
import com.jiejieliu.gaoqingdaohang.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.map.util.CoordTransform;
import testsupport.Backend;
import testsupport.StartFlow;
import testsupport.ToolsJob;

@RunWith(RobolectricTestRunner.class)
public class SubwayBusWebViewActivityTest {

    /**
     * Returns the shadow of the first WebView found under webContainer, or null while none has
     * been added.
     */
    private static ShadowWebView web(SubwayBusWebViewActivity page) {
        WebView web = find(page.viewBinding.webContainer);
        return web == null ? null : shadowOf(web);
    }

    /**
     * Depth-first search: returns the view itself if it is a WebView, otherwise walks each child
     * of a ViewGroup in order and stops at the first WebView found.
     */
    private static WebView find(View view) {
        WebView web = view instanceof WebView ? (WebView) view : null;
        for (int i = 0; view instanceof ViewGroup && web == null && i < ((ViewGroup) view).getChildCount(); i++) {
            web = find(((ViewGroup) view).getChildAt(i));
        }
        return web;
    }

    private static String title(SubwayBusWebViewActivity page) {
        return ((TextView) page.findViewById(R.id.mTitle)).getText().toString();
    }

    @Test
    public void dataListOpensBusAndSubwayPagesForTheLocatedCity() throws Exception {
        ActivityController<MainActivity> main = ToolsJob.openMain();
        main.get().viewBinding.dataListButton.performClick();
        ActivityController<DataLisActivity> list = ToolsJob.follow(main.get(), DataLisActivity.class);
        // This is the app's live PoiBean. The setCity and setAdcode calls below change it for the
        // subway page.
        PoiBean here = MyApplication.getApp().getPoiBean();

        list.get().findViewById(R.id.dataBus).performClick();
        ActivityController<SubwayBusWebViewActivity> bus = ToolsJob.follow(list.get(), SubwayBusWebViewActivity.class);
        StartFlow.waitFor(() -> web(bus.get()) != null);
        // The expected bus URL is built the same way the page builds it: mUrl filled with city
        // name, city id, 0 and the location converted by CoordTransform.transform, latitude first.
        double[] gcj = CoordTransform.transform(here.getLatitude(), here.getLongitude());
        assertEquals(String.format(SubwayBusWebViewActivity.mUrl, "深圳", "014", 0, gcj[0], gcj[1]), web(bus.get()).getLastLoadedUrl());
        assertEquals("深圳公交", title(bus.get()));
        bus.pause().stop().destroy();

        // Moves the shared location to another city before the subway page opens.
        here.setCity("北京市");
        here.setAdcode("110105");
        list.get().findViewById(R.id.dataSubway).performClick();
        ActivityController<SubwayBusWebViewActivity> subway = ToolsJob.follow(list.get(), SubwayBusWebViewActivity.class);
        ShadowWebView web = web(subway.get());
        // The subway page loads the bundled asset page rather than a URL built from the location.
        assertEquals("file:///android_asset/subway.html", web.getLastLoadedUrl());
        assertEquals(here.getCity() + "地铁路线", title(subway.get()));
        // The subway city list's code for the located city replaces the district code's 1101.
        StartFlow.waitFor(() -> ((SubwayBusWebViewActivity.SubwayJsInterface) web.getJavascriptInterface("Android")).getCode() == 1100);
        SubwayBusWebViewActivity.SubwayJsInterface js = (SubwayBusWebViewActivity.SubwayJsInterface) web.getJavascriptInterface("Android");
        // The interface gives the position as longitude then latitude, comma separated, and
        // isCenter returns true.
        assertEquals(here.getLongitude() + "," + here.getLatitude(), js.getPosition());
        assertTrue(js.isCenter());
        // The asset page must call getCode, getPosition and isCenter in that order. (?s) lets .*
        // match across line breaks.
        try (InputStream in = subway.get().getAssets().open("subway.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.matches("(?s).*Android\\.getCode\\(\\).*Android\\.getPosition\\(\\).*Android\\.isCenter\\(\\).*"));
        }
        subway.pause().stop().destroy();
        list.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void failedBusCityListShowsRetryAndRetryAsksAgain() throws Exception {
        // The backend must be running before it is told to fail the bus city list.
        Backend.start();
        MyApplication.getApp().getPoiBean().setCity("北京市");
        Backend.setBusCityListDown(true);
        // Built directly with TYPE_BUS rather than through the data list screen.
        Intent intent = new Intent().putExtra("type", SubwayBusWebViewActivity.TYPE_BUS);
        ActivityController<SubwayBusWebViewActivity> page = Robolectric.buildActivity(SubwayBusWebViewActivity.class, intent).setup();
        SubwayBusWebViewActivity bus = page.get();
        View retry = bus.viewBinding.layoutRetry;
        StartFlow.waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // Restores the list now, so the retry below receives data.
        Backend.setBusCityListDown(false);
        assertEquals("获取数据失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, web(bus));
        ShadowToast.reset(); // an empty list has no city for 北京: retry again, no page
        // The page takes the city list as a CityBean event, so a hand-built one posted on the
        // default EventBus reaches that handler directly. The toast reset above lets the next
        // check prove a new toast was shown.
        EventBus.getDefault().post(new Gson().fromJson("{\"data\":{\"allRealtimeCity\":[]}}", CityBean.class));
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("获取数据失败，请重试！", ShadowToast.getTextOfLatestToast());

        // Retry asks the backend again. With the list restored, the page hides retry and loads the
        // bus page with the city name and the id 027 from the list.
        retry.performClick();
        StartFlow.waitFor(() -> web(bus) != null);
        assertEquals(View.GONE, retry.getVisibility());
        assertTrue(web(bus).getLastLoadedUrl().contains("cityName=北京&cityId=027"));
        assertEquals("北京公交", title(bus));
        page.pause().stop().destroy();
    }
}
