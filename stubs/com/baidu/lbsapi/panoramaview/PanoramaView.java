// Stands in for the Baidu panorama SDK class com.baidu.lbsapi.panoramaview.PanoramaView.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * No imagery can be had, so it shows the name of the panorama found for the point, or "暂无街景".
 */
public class PanoramaView extends FrameLayout {
    private final TextView label;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff2f3b46);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** BD09LL, longitude first as in the SDK. */
    public void setPanorama(double lng, double lat) {
        BaiduPanoData data = PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(lng, lat);
        label.setText(data.hasStreetPano() ? data.getName() + " 街景" : "暂无街景");
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's view uses them to pause, resume and
     * release its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
