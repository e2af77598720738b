/*
 * Keeps two most-recent-first histories in SharedPreferences, one of routes and one of POIs, each
 * stored as a single string of JSON objects joined by "<#>". Adding loads the whole list, moves
 * the item to the front after dropping an earlier equal entry, and saves it back. Saving trims the
 * list to 20 entries. Loading returns null for an empty store, and the add and remove methods here
 * replace or skip a null list. Lookups of the app label and of a manifest meta-data value sit
 * alongside.
 */
package app.map.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RouteHistoryBean;
import com.dorrinex.daohang172.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHistoryStore {
    private static final String KEY_ROUTE_HISTORY = "route_history";
    private static final String KEY_POI_HISTORY = "route_history_2";

    /**
     * contains and remove depend on RouteHistoryBean.equals, because loaded entries are fresh
     * objects rebuilt from JSON.
     */
    public static void addRouteHistory(RouteHistoryBean bean) throws JSONException {
        LinkedList<RouteHistoryBean> datas = loadRouteHistory();
        if (datas == null) {
            datas = new LinkedList<>();
        }
        if (datas.contains(bean)) {
            boolean remove = datas.remove(bean);
            Log.e("remove", "remove = " + remove);
        }

        //添加到头部
        datas.addFirst(bean);
        // Saving trims the tail, so when 20 routes are stored the new head pushes the oldest one
        // out.
        saveRouteHistory(datas);
    }

    public static void addPoiHistory(PoiBean bean) throws JSONException {
        LinkedList<PoiBean> datas = loadPoiHistory();
        if (datas == null) {
            datas = new LinkedList<>();
        }
        if (datas.contains(bean)) {
            boolean remove = datas.remove(bean);
            Log.e("remove", "remove = " + remove);
        }

        //添加到头部
        datas.addFirst(bean);
        savePoiHistory(datas);
    }

    /**
     * A null bean or an empty store does nothing; removing the last entry saves an empty string,
     * which the next load reads as null.
     */
    public static void removeRouteHistory(RouteHistoryBean bean) throws JSONException {
        if (bean == null) {
            return;
        }
        LinkedList<RouteHistoryBean> datas = loadRouteHistory();
        if (datas == null) {
            return;
        }
        datas.remove(bean);
        saveRouteHistory(datas);
    }

    /**
     * Falls back to an empty string when the package lookup fails.
     */
    public static String getAppName() {
        PackageManager pm = MyApplication.getApp().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(MyApplication.getApp().getPackageName(), PackageManager.GET_META_DATA);
            return (String) pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取本地缓存数据
     *
     * @return 路线历史，无缓存时返回 null
     */
    public static LinkedList<RouteHistoryBean> loadRouteHistory() throws JSONException {
        // Every item must parse as a JSONObject; one malformed entry throws JSONException out of
        // the load, so no partial list is returned.
        String cacheData = (String) SharePreferenceUtils.get(KEY_ROUTE_HISTORY, "");
        if (!TextUtils.isEmpty(cacheData)) {
            String[] datas = StringUtils.split(cacheData, "<#>");
            if (datas.length > 0) {
                LinkedList<RouteHistoryBean> list = new LinkedList<>();
                for (String item : datas) {
                    RouteHistoryBean bean = new RouteHistoryBean();
                    bean.fromJSON(new JSONObject(item));
                    list.add(bean);
                }
                return list;
            }
        }
        return null;
    }

    public static LinkedList<PoiBean> loadPoiHistory() throws JSONException {
        String cacheData = (String) SharePreferenceUtils.get(KEY_POI_HISTORY, "");
        if (!TextUtils.isEmpty(cacheData)) {
            String[] datas = StringUtils.split(cacheData, "<#>");
            if (datas.length > 0) {
                LinkedList<PoiBean> list = new LinkedList<>();
                for (String item : datas) {
                    PoiBean bean = new PoiBean();
                    bean.fromJSON(new JSONObject(item));
                    list.add(bean);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * 获取application中指定的meta-data
     *
     * @return 对应的值；包名查找失败时返回空字符串
     */
    public static String getMetaDataString(String key) {
        try {
            Context ctx = MyApplication.getApp();
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the key is absent; the empty string comes only from a failed
            // package lookup.
            return appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveRouteHistory(LinkedList<RouteHistoryBean> datas) throws JSONException {
        if (datas == null || datas.isEmpty()) {
            SharePreferenceUtils.put(KEY_ROUTE_HISTORY, "");
        } else {
            // Cap of 20 entries, dropping the oldest from the tail; this trims the caller's list
            // in place.
            while (datas.size() > 20) {
                datas.removeLast();
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                // Each bean becomes one JSON string, and the join separator must match the one
                // loadRouteHistory splits on.
                String item = datas.get(i).toJSON().toString();
                list.add(item);
            }
            String cache = StringUtils.join(list, "<#>");
            SharePreferenceUtils.put(KEY_ROUTE_HISTORY, cache);
        }
    }

    /**
     * Same format and 20-entry cap as routes, under its own key.
     */
    public static void savePoiHistory(LinkedList<PoiBean> datas) throws JSONException {
        if (datas == null || datas.isEmpty()) {
            SharePreferenceUtils.put(KEY_POI_HISTORY, "");
        } else {
            while (datas.size() > 20) {
                datas.removeLast();
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                String item = datas.get(i).toJSON().toString();
                list.add(item);
            }
            String cache = StringUtils.join(list, "<#>");
            SharePreferenceUtils.put(KEY_POI_HISTORY, cache);
        }
    }
}
