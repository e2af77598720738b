/*
 * Data object for register, login and configs answers, with helpers that read typed config values
 * from the configs map. Every config getter goes through getConfig(key, default), which treats a
 * missing map and a missing key the same way.
 */
package com.dorrinex.daohang172.net.common.vo;

import com.dorrinex.daohang172.net.constants.SysConfigEnum;

import java.util.List;
import java.util.Map;

/**
 * Login data: the system configs, and after a login also the user, its token and its features.
 */
public class LoginVO {
    private String userId;
    private String userName;
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    /** A copy holding only the configs, as after logging out. */
    public LoginVO withoutUser() {
        // The configs map is shared with this object rather than copied; user id, name, token and
        // features stay null.
        LoginVO copy = new LoginVO();
        copy.configs = configs;
        return copy;
    }

    public String getConfig(SysConfigEnum config) {
        return getConfig(config.getKey(), "");
    }

    /** The config's value, or defaultValue when the backend did not send it. */
    public String getConfig(String key, String defaultValue) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // Trimmed and parsed case-insensitively: " TRUE" gives true, while any other present text,
        // such as "1", gives false rather than the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getConfigInt(String key, int defaultValue) {
        try {
            // A missing key yields "", which fails to parse and so returns defaultValue; " 5 "
            // gives 5.
            return Integer.parseInt(getConfig(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
