/*
 * Carries a user name and password pair; both fields are set once in the constructor and only read
 * afterwards, so an instance never changes.
 */
package com.dorrinex.daohang172.net.common.dto;

import com.dorrinex.daohang172.net.BaseDto;

/**
 * User name and password, for register and login; CacheUtils also keeps the last login's pair.
 */
public class LoginDto extends BaseDto {
    private String userName;
    private String password;

    public LoginDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
