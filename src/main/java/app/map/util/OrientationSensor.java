/*
 * Receives sensor events and keeps the last azimuth from orientation-type readings. A new reading
 * is forwarded to the registered listener only when it differs from the previous one by more than
 * one degree.
 */
package app.map.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 方向传感器类
 * 用于监听设备的方向传感器数据变化，方向角变化超过 1 度时通知监听器
 */
public class OrientationSensor implements SensorEventListener {
    public OrientationListener listener;
    public float lastAzimuth;

    /**
     * 构造函数
     *
     * @param context 当前未使用
     */
    public OrientationSensor(Context context) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float bearing = event.values[0];
            // The comparison uses the previous reading, not the last value reported, and
            // lastAzimuth is updated on every event. So slow drift never notifies: 10.0, then
            // 10.8, then 11.6 calls no one. A listener must be set before events arrive.
            if (Math.abs(bearing - lastAzimuth) > 1) {
                listener.onOrientationChanged(bearing);
            }
            lastAzimuth = bearing;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 设置方向变化监听器
     *
     * @param listener 方向监听器
     */
    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    /**
     * 方向变化监听接口
     */
    public interface OrientationListener {
        /**
         * 方向发生变化时调用
         *
         * @param orientation 当前方向角（度）
         */
        void onOrientationChanged(float orientation);
    }
}
