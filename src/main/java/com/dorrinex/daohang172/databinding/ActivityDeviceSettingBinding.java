/*
 * Keeps the four toggle rows (overlook, rotate, traffic, zoom) and their switch images for the
 * device-settings screen. Each row and its switch are stored as a pair under matching names. The
 * ad container, the included bar binding, the about row and ll are taken only to match the
 * generated argument order.
 */
package com.dorrinex.daohang172.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_device_setting. Each lay_* row is read as *Item and each switch_*
 * image as *Switch.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout overlookItem;
    @NonNull
    public final ImageView overlookSwitch;
    @NonNull
    public final LinearLayout rotateItem;
    @NonNull
    public final ImageView rotateSwitch;
    @NonNull
    public final LinearLayout trafficItem;
    @NonNull
    public final ImageView trafficSwitch;
    @NonNull
    public final LinearLayout zoomItem;
    @NonNull
    public final ImageView zoomSwitch;

    /**
     * adLinearLayout, alg, layAbout, ll: accepted in the generated order, not stored.
     */
    public ActivityDeviceSettingBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout adLinearLayout
        , IncludeBarBinding alg
        , LinearLayout layAbout
        , LinearLayout layOverlook
        , LinearLayout layRotate
        , LinearLayout layTraffic
        , LinearLayout layZoom
        , LinearLayout ll
        , ImageView switchOverlook
        , ImageView switchRotate
        , ImageView switchTraffic
        , ImageView switchZoom
    ) {
        super(bindingComponent, root, localFieldCount);
        // Rows are assigned first, then switches. Each layX argument goes to xItem and each
        // switchX to xSwitch, so a row and its image always share the same prefix. The argument
        // order lists all rows before all switches in the same sequence.
        this.overlookItem = layOverlook;
        this.rotateItem = layRotate;
        this.trafficItem = layTraffic;
        this.zoomItem = layZoom;
        this.overlookSwitch = switchOverlook;
        this.rotateSwitch = switchRotate;
        this.trafficSwitch = switchTraffic;
        this.zoomSwitch = switchZoom;
    }
}
