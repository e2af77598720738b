/*
 * Persists login results, saved credentials and the last location in one private preferences file.
 * The login data is also kept in a volatile field, so reads avoid reparsing JSON. init fills that
 * field from preferences, and setLoginData updates field and file together. Before init, get
 * returns empty strings and put drops writes without error. Feature and config queries all pass
 * through getLoginData, so they fall back to defaults whenever nothing is loaded.
 */
package com.dorrinex.daohang172.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrinex.daohang172.net.common.dto.LoginDto;
import com.dorrinex.daohang172.net.common.vo.LoginVO;
import com.dorrinex.daohang172.net.common.vo.UserFeatureVO;
import com.dorrinex.daohang172.net.constants.FeatureEnum;
import com.dorrinex.daohang172.net.constants.SysConfigEnum;
import com.google.gson.Gson;

/**
 * Keeps the login data (configs, user, features), the saved user name and password and the last
 * location, in the app's preferences. Call init before anything else; until then, and until the
 * configs have been loaded, the login data is empty, which means: payment needed, no free uses,
 * no features.
 */
public final class CacheUtils {
    private static final String PREFS = "net_cache";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_CITY = "city";

    private static final Gson GSON = new Gson();
    private static volatile SharedPreferences prefs;
    /**
     * volatile, so a value set on a network thread, as InterfaceManager does after login, is seen
     * by the main thread without locking.
     */
    private static volatile LoginVO loginData;

    private CacheUtils() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Gson returns null for a null string, so on first run loginData stays null and
        // getLoginData hands out an empty LoginVO.
        loginData = GSON.fromJson(prefs.getString(KEY_LOGIN_DATA, null), LoginVO.class);
    }

    /** Never null. */
    public static LoginVO getLoginData() {
        LoginVO data = loginData;
        // Reading the volatile once into a local keeps the null check and the return on the same
        // object, even if setLoginData runs in between.
        return data != null ? data : new LoginVO();
    }

    public static void setLoginData(LoginVO data) {
        loginData = data;
        // The field is assigned before the write. apply() commits to memory at once and writes to
        // disk in the background, so readers see the new data immediately.
        put(KEY_LOGIN_DATA, GSON.toJson(data));
    }

    /** The last successful login's name and password; empty strings when nobody is logged in. */
    public static LoginDto getUserPassword() {
        return new LoginDto(get(KEY_USER_NAME), get(KEY_PASSWORD));
    }

    public static void setUserPassword(String userName, String password) {
        put(KEY_USER_NAME, userName);
        put(KEY_PASSWORD, password);
    }

    /** Forgets the user, its password and features; the configs stay. */
    public static void logout() {
        // Clearing the name first makes a later resetLoginDate take the config-only path instead
        // of logging in again.
        setUserPassword("", "");
        setLoginData(getLoginData().withoutUser());
    }

    /** True when the user holds a valid grant of the feature. */
    public static boolean canUse(FeatureEnum feature) {
        if (getLoginData().getUserFeatures() == null) {
            return false;
        }
        // The current time is taken once, so every grant is judged against the same instant.
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            // Null entries are skipped, and the first grant that matches ends the search.
            if (userFeature != null && userFeature.grants(feature, now)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the VIP tools need a purchase; true unless the backend says otherwise. */
    public static boolean isNeedPay() {
        return getLoginData().getConfigBoolean(SysConfigEnum.NEED_PAY.getKey(), true);
    }

    /** How many free tries of a VIP tool a user has; 0 unless the backend says otherwise. */
    public static int getNumbers() {
        return getLoginData().getConfigInt(SysConfigEnum.NUMBERS.getKey(), 0);
    }

    public static int isTag() {
        // Returns the TAG config as an int, or 0 when it is absent.
        return getLoginData().getConfigInt(SysConfigEnum.TAG.getKey(), 0);
    }

    public static String getLatitude() {
        return get(KEY_LATITUDE);
    }

    public static void setLatitude(String latitude) {
        put(KEY_LATITUDE, latitude);
    }

    public static String getLongitude() {
        return get(KEY_LONGITUDE);
    }

    public static void setLongitude(String longitude) {
        put(KEY_LONGITUDE, longitude);
    }

    public static void setCity(String city) {
        put(KEY_CITY, city);
    }

    private static String get(String key) {
        // Returns an empty string, never null, for a missing key or before init, so callers can
        // call isEmpty directly.
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void put(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
