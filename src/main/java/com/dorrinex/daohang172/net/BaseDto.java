/*
 * HttpUtils serializes this with Gson, so the request body carries an application field.
 */
package com.dorrinex.daohang172.net;

/**
 * Body of every backend request. The backend serves several apps and tells them apart by
 * application. The login token travels in a header (see HttpUtils).
 */
public class BaseDto {
    public String application = "com.jiejieliu.gaoqingdaohang";
}
