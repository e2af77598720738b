/*
 * Generic envelope decoded from backend JSON. code defaults to 0, so an answer missing code counts
 * as success. fail builds a local failure with code -1 and null data.
 */
package com.dorrinex.daohang172.net;

/**
 * Backend answer: code 0 means success, any other code carries a message in msg.
 */
public class DataResponse<T> {
    private int code;
    private String msg;
    private T data;

    public static <T> DataResponse<T> fail(String msg) {
        DataResponse<T> response = new DataResponse<>();
        response.code = -1;
        response.msg = msg;
        return response;
    }

    public boolean success() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
