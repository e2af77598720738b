/*
 * Static helpers for a Baidu map screen: they apply saved gesture and layer settings, hide the
 * built-in zoom widget, switch between tilted and flat views, recentre on the app's stored
 * position, and build the place-suggestion request URL. The zoom check and the VIP dialog are
 * linked: checkZoomLimit pulls the camera back and calls showVipDialog. That dialog's confirm path
 * opens the pay dialog for a logged-in user and a login prompt otherwise. The class keeps no state
 * of its own; it reads shared app objects such as SettingConfig, CacheUtils, AdHelper and the
 * application's PoiBean.
 */
package app.map.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.dialog.DialogHintLogin2;
import com.dorrinex.daohang172.dialog.DialogVipHint;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.dorrinex.daohang172.net.CacheUtils;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.ui.Login172Activity;

import app.dialog.VipPayDialog;
import app.util.DisplayUtils;
import sdk.base.core.ad.AdHelper;

/**
 * 地图 UI 辅助工具类
 */
public class MapHelper {

    /**
     * 设置地图基本 UI
     */
    public static void setupMap(BaiduMap mBaidumap, MapView mapView) {
        // Each gesture and the traffic layer follow the user's saved SettingConfig choices, while
        // the compass is switched off in every case.
        mBaidumap.getUiSettings().setZoomGesturesEnabled(SettingConfig.isZoomGesturesEnabled());
        mBaidumap.getUiSettings().setRotateGesturesEnabled(SettingConfig.isRotateEnable());
        mBaidumap.setTrafficEnabled(SettingConfig.isTrafficEnable());
        mBaidumap.getUiSettings().setCompassEnabled(false);
        mBaidumap.getUiSettings().setOverlookingGesturesEnabled(SettingConfig.isOverlookEnable());
        mapView.showZoomControls(false);
        hideZoomView(mapView);
        // Padding keeps the usable map area 25dp from the left and 5dp from the bottom, converted
        // to pixels for the device density.
        mBaidumap.setViewPadding(DisplayUtils.dpToPx(25.0F), 0, 0, DisplayUtils.dpToPx(5.0F));
    }

    /**
     * 构建搜索建议 URL
     *
     * @param keyword 搜索关键词
     * @param city    城市
     * @return 请求 URL
     */
    public static String buildSuggestionUrl(String keyword, String city) {
        String url;
        // A non-empty server template takes precedence. It must hold two %s placeholders, filled
        // with keyword and then city, both URL-encoded.
        if (AdHelper.adConfig == null || TextUtils.isEmpty(AdHelper.adConfig.url)) {
            // Keyword and city pass through Uri.encode, so spaces and non-ASCII characters are
            // percent-encoded before they enter the query string.
            url = String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK", Uri.encode(keyword), Uri.encode(city));
        } else {
            url = String.format(AdHelper.adConfig.url, Uri.encode(keyword), Uri.encode(city));
        }
        return url;
    }

    /**
     * 隐藏地图缩放控件
     */
    public static void hideZoomView(MapView mapView) {
        // The guard only requires one child, yet index 1 is read; getChildAt returns null for an
        // out-of-range index, and the null check below absorbs that case.
        if (mapView != null && mapView.getChildCount() > 0) {
            View child1 = mapView.getChildAt(1);
            // Only an ImageView or ZoomControls at position 1 is hidden, and INVISIBLE keeps its
            // layout space.
            if (child1 != null && (child1 instanceof ImageView || child1 instanceof ZoomControls)) {
                child1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 隐藏缩放控件 (别名)
     */
    public static void hideZoomControls(MapView mapView) {
        hideZoomView(mapView);
    }

    /**
     * 设置地图俯视/平面模式
     *
     * @param isCheck     是否俯视
     * @param mBaidumap   百度地图实例
     */
    public static void setOverlook(boolean isCheck, BaiduMap mBaidumap) {
        MapStatus newMapStatus;
        // Tilted mode uses overlook -45 and flat mode uses 90; both also reset rotation to 0.
        if (isCheck) {
            // 俯视模式
            newMapStatus = new MapStatus.Builder()
                    .rotate(0)
                    .overlook(-45)
                    .build();
        } else {
            // 平面模式
            newMapStatus = new MapStatus.Builder()
                    .rotate(0)
                    .overlook(90)
                    .build();
        }
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(newMapStatus));
    }

    /**
     * 移动到当前位置
     *
     * @param mBaidumap 百度地图实例
     */
    public static void moveToCurrentLocation(BaiduMap mBaidumap) {
        // A latitude of exactly 0 is taken as no position yet, so the camera stays where it is.
        if (MyApplication.getApp().getPoiBean().getLatitude() == 0) {
            return;
        }
        LatLng llC = new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // The zoom is fixed at 16 whatever the current level is.
        builder.target(llC).zoom(16.0f);
        mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 显示 VIP 提示对话框
     *
     * @param activity 上下文 Activity
     */
    public static void showVipHint(AppCompatActivity activity) {
        // Passes an empty hint text to the shared dialog path.
        showVipDialog(activity, "");
    }

    /**
     * 显示 VIP 对话框 (带提示语)
     *
     * @param activity 上下文 Activity
     * @param hintText 提示文本
     */
    public static void showVipDialog(final AppCompatActivity activity, String hintText) {
        DialogVipHint dialogVipHint = DialogVipHint.newInstanceWithText(hintText);
        dialogVipHint.setCallBack(backInfo -> {
            // Only the "1" result triggers anything; any other callback value does nothing here.
            if (backInfo.equals("1")) {
                // A non-empty stored user name counts as logged in, and such users go straight to
                // the pay dialog; others get a login prompt whose callback opens Login172Activity.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new VipPayDialog(activity) {

                    }.show();
                } else {
                    DialogHintLogin2 dialogHintLogin = DialogHintLogin2.newInstance();
                    dialogHintLogin.setCallBack(backInfo1 -> activity.startActivity(new Intent(activity, Login172Activity.class)));
                    dialogHintLogin.show(activity.getSupportFragmentManager(), "DialogLogHintNew");
                }
            }
        });
        dialogVipHint.show(activity.getSupportFragmentManager(), "DialogVipHint");
    }

    /**
     * 检查缩放限制
     *
     * @param activity  上下文 Activity
     * @param mBaidumap 百度地图实例
     */
    public static void checkZoomLimit(AppCompatActivity activity, BaiduMap mBaidumap) {
        float level;
        try {
            // Zoom beyond 18 is allowed only when payment is not required or the BEIDOU feature is
            // usable; otherwise the camera animates back to 15 and the VIP dialog opens. A
            // NumberFormatException from these checks is swallowed, which leaves the zoom
            // unchanged.
            if (mBaidumap != null && mBaidumap.getMapStatus().zoom > 18 &&
                    CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                level = 15.0f;
                mBaidumap.animateMapStatus(MapStatusUpdateFactory.zoomTo(level));
                showVipDialog(activity, "想要继续放大，请解锁VIP会员");
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
