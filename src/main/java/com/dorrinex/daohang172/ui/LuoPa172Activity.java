/*
 * Shows a compass screen that combines a Baidu map with readings from the accelerometer,
 * magnetometer and pressure sensors. onCreate initializes the map engine before the base class,
 * then forwards the map view's create, save and destroy callbacks. init wires the back button,
 * gets the SensorManager and asks for location permission; only a grant sets up the map, moves it
 * to the current location and centers it on the stored point at zoom 17. Sensors are registered in
 * onResume and released in onPause. The listener smooths the gravity and field vectors, shows
 * field strength, declination and inclination, and turns the rotation matrix into a heading for
 * compassView.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityCompassLpBinding;
import com.jiejieliu.gaoqingdaohang.R;

import app.common.util.AppUtils;
import sdk.base.core.ad.AdHelper;
import app.map.util.MapCopyright;
import app.map.util.MapHelper;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;

public class LuoPa172Activity extends BaseActivity<ActivityCompassLpBinding> {


    /**
     * Stays null until permission is granted and mapInit runs, which is why centerOnStoredPoint
     * checks it.
     */
    private BaiduMap aMap;
    private SensorManager mSensorManager;//声明传感器管理对象
    private float lastDegree = 0f;
    /**
     * Zero means no reading has been stored yet, so the first pressure event is always accepted.
     */
    private float lastAirPressure;

    private final int REQUEST_GAP_CODE = 2002;// 指南针


    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void mapInit() {
        // Reuses the map after it has been fetched once, so a repeated grant does not fetch it
        // again.
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }

        MapHelper.moveToCurrentLocation(aMap);
        // Runs after moveToCurrentLocation, so the stored point's animation is issued last.
        centerOnStoredPoint();
    }

    @Override
    public void init() {
        viewBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initSensorManager();

        permission();

    }

    /**
     * Created once and reused, but init is called on every initEngineManager call.
     */
    private BMapManager mBMapManager = null;

    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        // 回调不做处理
        if (!mBMapManager.init(state -> {
        })) {
            String msg = "BMapManager  初始化错误!";
            Toast.makeText(MyApplication.getApp().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, while viewBinding is used only after super.onCreate returns.
        initEngineManager(MyApplication.getApp());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
        // INVISIBLE rather than GONE keeps the ad area's space in the layout when ads are off.
        viewBinding.layoutAd.setVisibility(AdHelper.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvCopyright.setText(MapCopyright.getCopyright(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerSensor in onResume, so listeners are added once per resume and
        // removed when the screen is paused.
        unregisterSensor();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }


    public void permission() {
        // The map is set up only after location permission is granted. On denial, or when
        // checkGpsEnabled() is false, mapInit never runs.
        if (checkGpsEnabled() == true) {
            PermissionHelper.requestPermissions(this,
                    PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            mapInit();
                        }

                        @Override
                        public void onDenied2() {
                        }
                    });
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {

            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private void centerOnStoredPoint() {
        if (aMap != null) {
            // Centering and zooming are issued as two separate animations, and the stored point is
            // read twice.
            aMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(MyApplication.getApp().getPoiBean().getLatitude(), MyApplication.getApp().getPoiBean().getLongitude())));
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));

        }

    }

    /**
     * Both vectors start at zero and fill in through the smoothing filter, so getRotationMatrix
     * returns false and the compass stays still until enough readings arrive.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    /**
     * 这两个参数在SensorListener中使用
     * 旋转矩阵，通过SensorManager.getRotationMatrix(R, I, accelerometerValues, magneticFieldValues)方法获得，
     * 用于从设备坐标系转换到世界坐标系。
     */
    private float rotationMatrix[] = new float[9];
    /**
     * I: 是通过SensorManager.getRotationMatrix(R, I, accelerometerValues, magneticFieldValues)方法获得的
     */
    private float I[] = new float[9];

    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//获得加速度传感器
            // Accelerometer and magnetometer use the faster game rate for a responsive needle,
            // while pressure uses the normal rate.
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);

            Sensor sensor2 = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//获得磁场传感器
            mSensorManager.registerListener(mSensorEventListener, sensor2, SensorManager.SENSOR_DELAY_GAME);

            Sensor sensor3 = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);//获得气压传感器
            mSensorManager.registerListener(mSensorEventListener, sensor3, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private float azimuth;// 环境磁场对x轴的角度
    /**
     * Added as an offset in degrees to the heading before it is wrapped into the 0 to 360 range.
     */
    private float azimuthFix;

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                //过滤气压的微小变化
                float airPressure = event.values[0];
                // Small changes are dropped: from 1013.254 to 1013.251 the difference 0.003 rounds
                // to 0.00, so the event returns early. The pressure value is only stored and never
                // displayed.
                if (lastAirPressure != 0) {
                    double diff = AppUtils.round(lastAirPressure - airPressure, 2);
                    if (Math.abs(diff) == 0) {//两位精度下没有变化则忽略本次事件
                        return;
                    }
                }
                lastAirPressure = airPressure;
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Low-pass filter in which each reading adds 3 percent: starting at 0, a steady
                // 9.81 gives 0.294 after one event and about half its value after 23 events,
                // because 0.97 to the power 23 is close to 0.5.
                final float alpha = 0.97f;
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                final float alpha = 0.97f;
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];

                //计算磁场强度
                double magnetic_field_size = Math.sqrt(event.values[0] * event.values[0]
                        + event.values[1] * event.values[1]
                        + event.values[2] * event.values[2]);
                viewBinding.tvMagnetic.setText("磁场强度： " + AppUtils.round(magnetic_field_size, 1) + "uT");

                // Both angles come from the field model at the stored position, in degrees.
                GeomagneticField field = new GeomagneticField((float) MyApplication.getApp().getPoiBean().getLatitude(),
                        (float) MyApplication.getApp().getPoiBean().getLongitude(), 0, System.currentTimeMillis());
                viewBinding.tvDeclination.setText("磁偏角： " + (double) Math.round(field.getDeclination()) + "°");
                viewBinding.tvInclination.setText("磁倾角： " + (double) Math.round(field.getInclination()) + "°");
            }


            // Runs on every event, including pressure events that pass the filter, using the
            // smoothed vectors.
            if (SensorManager.getRotationMatrix(rotationMatrix, I,
                    mGravity, mGeomagnetic)) {//旋转矩阵
                float values[] = new float[3];
                SensorManager.getOrientation(rotationMatrix, values);

                azimuth = (float) Math.toDegrees(values[0]);
                // getOrientation yields an azimuth in radians from -π to π, so the degrees fall
                // between -180 and 180; adding 360 and taking the remainder maps -90 to 270 and
                // keeps 90 at 90.
                azimuth = ((azimuth + azimuthFix) + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);


                // 按角度划分方向区间，结果未使用
                double HUDDegreetest = viewBinding.compassView.getDegree();
                boolean isN = (22.5 >= HUDDegreetest) || (HUDDegreetest >= 337.5);
                boolean isNE = (22.5 < HUDDegreetest) && (HUDDegreetest <= 67.5);
                boolean isE = (67.5 < HUDDegreetest) && (HUDDegreetest <= 112.5);
                boolean isSE = (112.5 < HUDDegreetest) && (HUDDegreetest <= 157.5);
                boolean isS = (157.5 < HUDDegreetest) && (HUDDegreetest <= 202.5);
                boolean isWS = (202.5 < HUDDegreetest) && (HUDDegreetest <= 247.5);
                boolean isW = (247.5 < HUDDegreetest) && (HUDDegreetest <= 292.5);
                boolean isWN = (292.5 < HUDDegreetest);
                boolean isNW = HUDDegreetest < 337.5;
                int isFlag = isNW ? -1 : (HUDDegreetest == 337.5) ? 0 : 1;
            }

        }

        // Accuracy changes are ignored, so a poorly calibrated magnetometer still drives the
        // needle.
        @Override
        public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
        }
    };

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass_lp;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
