// Stands in for the Baidu map SDK class com.baidu.mapapi.map.Overlay.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) map.removeOverlay(this);
    }
}
