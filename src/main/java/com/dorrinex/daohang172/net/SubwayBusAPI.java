/*
 * Fetches two city lists for bus and subway data by handing each request to
 * AppExecutors.runNetworkIO, parses the JSON reply with Gson and posts the parsed bean on the
 * default EventBus, where subscribers for CityCodeBean or CityBean receive it.
 */
package com.dorrinex.daohang172.net;

import com.dorrinex.daohang172.entity.CityBean;
import com.dorrinex.daohang172.entity.CityCodeBean;
import com.dorrinex.daohang172.net.util.GsonUtil;
import com.dorrinex.daohang172.net.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 公交地铁URL
 */
public class SubwayBusAPI {

    private static String cityUrl = "http://web.chelaile.net.cn/cdatasource/citylist";
    /**
     * The %s placeholder is filled with the current time in milliseconds, so each request carries
     * a different uid value.
     */
    private static final String cityCodeUrl = "http://webapi.amap.com/subway/data/citylist.json?uid=%s";
    // 执行网络需要在此类中异步执行
    public static void getCityCodeList() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // 发送网络请求
                try {
                    String json = HttpUtil.getJson(String.format(cityCodeUrl, System.currentTimeMillis()));
                    CityCodeBean bus = GsonUtil.fromJson(json, CityCodeBean.class);
                    EventBus.getDefault().post(bus);
                } catch (IOException e) {
                    // On an I/O failure nothing is posted, so subscribers waiting for CityCodeBean
                    // get no event at all.
                    e.printStackTrace();
                }
            }
        });
    }

    // 请求公交地铁城市列表
    public static void getCityList(){
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // 发送网络请求
                try {
                    String json = HttpUtil.getJson(String.format(cityUrl, System.currentTimeMillis()));
                    CityBean bus = GsonUtil.fromJson(json, CityBean.class);
                    EventBus.getDefault().post(bus);
                } catch (IOException e) {
                    // As with the code list, a failed request posts nothing for CityBean
                    // subscribers.
                    e.printStackTrace();
                }
            }
        });
    }

}
