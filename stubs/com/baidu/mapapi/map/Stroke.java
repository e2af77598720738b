// Stands in for the Baidu map SDK class com.baidu.mapapi.map.Stroke.
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        strokeWidth = width;
        this.color = color;
    }
}
