/*
 * Keeps up to 20 recent search keywords, newest first, in one SharedPreferences string joined by
 * "/". Adding and removing load the whole list, edit it and save it back, and loading returns null
 * when nothing is stored.
 */
package app.map.util;

import android.text.TextUtils;

import com.dorrinex.daohang172.net.util.SharePreferenceUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchHistory {
    private static final String KEY_SEARCH_HISTORY = "search_history";

    public static void addSearchHistory(String searchKey) {
        LinkedList<String> datas = loadSearchHistory();
        if (datas == null) {
            datas = new LinkedList<>();
        }
        //移除重复项
        datas.remove(searchKey);
        //添加到头部
        datas.addFirst(searchKey);
        saveSearchHistory(datas);
    }

    public static String joinSearchHistory(List<String> list, String key) {
        String result = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                result += list.get(i) + key;
            }
        }
        // Each element is followed by the separator and the last one is cut off: [a, b] gives
        // "a/b/" and then "a/b". Callers here pass only non-empty lists, since an empty list would
        // make the substring end negative.
        return result.substring(0, result.length() - key.length());
    }

    public static String[] splitSearchHistory(String source, String key) {
        // String.split treats key as a regular expression, and trailing empty pieces are dropped.
        return source.split(key);
    }

    public static void removeSearchHistory(String searchKey) {
        if (searchKey == null || searchKey.isEmpty()) {
            return;
        }
        LinkedList<String> datas = loadSearchHistory();
        if (datas == null) {
            return;
        }
        datas.remove(searchKey);
        saveSearchHistory(datas);
    }

    public static LinkedList<String> loadSearchHistory() {
        String cacheData = (String) SharePreferenceUtils.get(KEY_SEARCH_HISTORY, "");
        if (!TextUtils.isEmpty(cacheData)) {
            // A keyword that itself contains "/" comes back as several separate entries on the
            // next load.
            String[] datas = splitSearchHistory(cacheData, "/");
            if (datas.length > 0) {
                LinkedList<String> list = new LinkedList<>();
                Collections.addAll(list, datas);
                return list;
            }
        }
        return null;
    }

    public static void saveSearchHistory(LinkedList<String> datas) {
        if (datas == null || datas.isEmpty()) {
            SharePreferenceUtils.put(KEY_SEARCH_HISTORY, "");
        } else {
            // Oldest entries are dropped from the tail until 20 remain; this changes the caller's
            // list in place.
            while (datas.size() > 20) {
                datas.removeLast();
            }
            String cache = joinSearchHistory(datas, "/");
            SharePreferenceUtils.put(KEY_SEARCH_HISTORY, cache);
        }
    }
}
