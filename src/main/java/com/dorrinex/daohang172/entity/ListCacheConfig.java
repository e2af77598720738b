/*
 * Stores three lists of PoiBean points (collected points, home and company) in shared preferences
 * through SharePreferenceUtils, each under its own key as the JSON of every point joined by the
 * "<#>" delimiter. getFavorite reads and parses a list, and addFavorite(List, int) rewrites the
 * whole stored string, so single adds and deletes load the list, change it in memory and write it
 * back. Separate single-value entries hold the current home and company point; the setters write
 * that entry and also prepend the point to the matching list. The wrapper methods catch
 * JSONException, print it and return 0, false, an empty list or null.
 */
package com.dorrinex.daohang172.entity;

import android.content.Context;
import android.text.TextUtils;

import app.map.util.StringUtils;

import com.dorrinex.daohang172.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @className ListCacheConfig
 * @desced 记录一些收藏点与地址
 */

public class ListCacheConfig {

    /**
     * Type codes pick the stored list; in every key-selection branch any value other than 0 or 1
     * falls through to the company key.
     */
    public static final int TAG_COLLECT = 0; // 收藏
    public static final int TAG_HOME = 1; // 家
    public static final int TAG_COMPANY = 2; // 公司

    private Context mContext;

    public ListCacheConfig(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param poi
     * @param type {@link #TAG_COLLECT} or {@link #TAG_HOME} or
     *             {@link #TAG_COMPANY}
     * @return 1 on success, 0 on failure
     */
    public static int addFavorite(PoiBean poi, int type) {
        // The point is inserted at index 0, so lists are newest first; a point already present is
        // stored a second time.
        int result = 0;
        try {
            List<PoiBean> list = getFavorite(type);
            list.add(0, poi);
            addFavorite(list, type);
            // Reached only after the write; if the stored data cannot be parsed, getFavorite
            // throws, nothing is written and 0 is returned.
            result = 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * add favorite list
     *
     * @param list
     * @param type
     */
    public static void addFavorite(List<PoiBean> list, int type) throws JSONException {
        // Null or empty writes an empty string, which getFavorite reads back as an empty list.
        if (list == null || list.isEmpty()) {
            String key = "config_collect";
            if (type == TAG_COLLECT) {
                key = "config_collect";
            } else if (type == TAG_HOME) {
                key = "config_home";
            } else {
                key = "config_company";
            }
            SharePreferenceUtils.put(key, "");
            return;
        }
        List<String> jsonList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            // A toJSON failure propagates before anything is stored, so the old value stays.
            jsonList.add(list.get(i).toJSON().toString());
        }
        // For example, two points are stored as "{...}<#>{...}", which getFavorite splits back on
        // the same delimiter.
        String result = StringUtils.join(jsonList, "<#>");
        String key = "config_collect";
        if (type == TAG_COLLECT) {
            key = "config_collect";
        } else if (type == TAG_HOME) {
            key = "config_home";
        } else {
            key = "config_company";
        }
        SharePreferenceUtils.put(key, result);
    }

    /**
     * point is the same in list and data ,must implent point equals method
     *
     * @param point
     * @param type  {@link #getFavorite(int)}
     * @return
     */
    public static boolean isContainerFavorite(PoiBean point, int type) {
        boolean isContainer = false;
        try {
            List<PoiBean> list = getFavorite(type);
            if (list == null) {
                return false;
            }
            // Matching relies on PoiBean equals, as the method comment requires.
            if (list.contains(point)) {
                isContainer = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isContainer;
    }

    /**
     * @param type ({@link #TAG_COLLECT}) or ({@link #TAG_HOME} or
     *             {@link #TAG_COMPANY})
     * @return
     * @throws JSONException
     */
    public static List<PoiBean> getFavorite(int type) throws JSONException {
        List<PoiBean> list = new ArrayList<PoiBean>();
        String key = "config_collect";
        if (type == TAG_COLLECT) {
            key = "config_collect";
        } else if (type == TAG_HOME) {
            key = "config_home";
        } else {
            key = "config_company";
        }

        // The stored value is cast to String, with an empty string when the key is absent.
        String data = (String) SharePreferenceUtils.get(key, "");
        if (!TextUtils.isEmpty(data)) {
            String[] splits = StringUtils.split(data, "<#>");
            if (splits.length > 0) {
                list = new ArrayList<PoiBean>();
            }
            for (int i = 0; i < splits.length; i++) {
                PoiBean poiData = new PoiBean();
                // Each piece is parsed on its own; one malformed piece throws and the whole list
                // is lost to the caller.
                poiData.fromJSON(new JSONObject(splits[i]));
                list.add(poiData);
            }
        }
        return list;
    }

    /**
     * @param type ({@link #TAG_COLLECT}) or ({@link #TAG_HOME} or
     *             {@link #TAG_COMPANY})
     * @return
     */
    public static List<PoiBean> getFavoriteList(int type) {
        List<PoiBean> list = new ArrayList<PoiBean>();
        try {
            // If getFavorite throws, this assignment never happens, so callers get an empty list
            // rather than null.
            list = getFavorite(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @param point
     * @param type  {@link #TAG_COLLECT} or {@link #TAG_HOME} or {@link #TAG_COMPANY},
     *              the point is removed from that list
     * @return false mean delete failed
     */
    public static boolean deleteFavorite(PoiBean point, int type) {
        try {
            boolean result = false;
            List<PoiBean> list = getFavorite(type);
            // remove drops only the first equal element; the list is written back even when
            // nothing matched.
            result = list.remove(point);
            addFavorite(list, type);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param type {@link #TAG_COLLECT} or
     *             if type is {@link #TAG_COLLECT} will delete all collect list
     *             if type is {@link #TAG_HOME} or {@link #TAG_COMPANY},will set null
     * @return
     */
    public static boolean clearFavorite(int type) {
        try {
            // Writing an empty list stores an empty string under the list key.
            addFavorite(new ArrayList<PoiBean>(), type);
            // The collect type has no single-value entry, so only home and company clear one here.
            if (type == TAG_HOME) {
                SharePreferenceUtils.put("home_poi", "");
            } else if (type == TAG_COMPANY) {
                SharePreferenceUtils.put("company_poi", "");
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setHomePoi (PoiBean point) {
        // Null clears only the single entry; points already in the home list remain.
        if(point == null) {
            SharePreferenceUtils.put("home_poi", "");
            return;
        }
        try {
            SharePreferenceUtils.put("home_poi", point.toJSON().toString());
            // addFavorite catches its own parse errors, so the home entry stays written even if
            // the list update fails.
            addFavorite(point, TAG_HOME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setCompanyPoi (PoiBean point) {
        if(point == null) {
            SharePreferenceUtils.put("company_poi", "");
            return;
        }
        try {
            SharePreferenceUtils.put("company_poi", point.toJSON().toString());
            // Same order as for home: the company entry is stored first, then the point is
            // prepended to the company list.
            addFavorite(point, TAG_COMPANY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static PoiBean getHomePoi () {
        try {
            String data = (String) SharePreferenceUtils.get("home_poi", "");
            // An empty entry yields null, and malformed JSON is caught and also yields null.
            if(!TextUtils.isEmpty(data)) {
                PoiBean poiData = new PoiBean();
                poiData.fromJSON(new JSONObject(data));
                return poiData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PoiBean getCompanyPoi () {
        try {
            // Mirrors getHomePoi with the company entry.
            String data = (String) SharePreferenceUtils.get("company_poi", "");
            if(!TextUtils.isEmpty(data)) {
                PoiBean poiData = new PoiBean();
                poiData.fromJSON(new JSONObject(data));
                return poiData;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void destroy() {
    }

    public void flsjl() {
    }

    public void fs() {
    }

    public void slfslls() {
    }

    public void sss() {
    }
}
