// Stands in for the Baidu panorama SDK class com.baidu.lbsapi.model.BaiduPanoData.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid, name;

    public BaiduPanoData(String pid, String name) {
        this.pid = pid;
        this.name = name;
    }

    public boolean hasStreetPano() { return pid != null; }

    public String getName() { return name; }
}
