package app.map.util;

import android.content.Context;
import android.text.TextUtils;

import sdk.base.core.ad.AdHelper;

/**
 * 地图版权信息工具类
 */
public class MapCopyright {

    /**
     * 获取地图版权文字
     *
     * @param context 上下文
     * @return 版权文字
     */
    public static String getCopyright(Context context) {
        // Empty when ads are disabled. Otherwise the ad-provided text is used, falling back to the
        // fixed notice.
        if (!AdHelper.isAdEnabled()) {
            return "";
        }
        String copyright = AdHelper.getAdCopyright(context);
        if (!TextUtils.isEmpty(copyright)) {
            return copyright;
        }
        return "©2022 高德软件有限公司 GS(2021)6375号 - 甲测资字11111093";
    }
}
