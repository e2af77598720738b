/*
 * Lets the user measure on a Baidu map, by tapping points, either the length of a path or an
 * enclosed area. The mode is fixed at launch by the "tag" extra: 0 measures a line and any other
 * value measures an area. Map taps and POI taps go to lineProcess or areaProcess. Line mode keeps
 * markers, a running distance and a growing stack of polylines. Area mode keeps vertices in
 * latLngs and redraws one polygon with its area and mu labels. Undo and reset trim or clear these
 * shared lists together. Map clicks are registered only in setLayerSet, which first runs once the
 * map has loaded.
 */
package com.dorrinex.daohang172.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindowAdapter;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorrinex.daohang172.MyApplication;
import com.dorrinex.daohang172.databinding.ActivityMeasureBinding;
import com.dorrinex.daohang172.dialog.PublicDialog;
import com.dorrinex.daohang172.dialog.StyleDialog;
import com.dorrinex.daohang172.entity.DismissDialogEventBus;
import com.dorrinex.daohang172.entity.IDialogCallBack;
import com.dorrinex.daohang172.entity.SettingConfig;
import com.jiejieliu.gaoqingdaohang.R;

import app.map.util.MapCopyright;
import app.map.util.MapHelper;
import app.map.util.OrientationSensor;
import app.map.util.PermissionHelper;
import app.map.util.PermissionRequestCodes;

import app.common.util.AppUtils;
import sdk.base.core.ad.AdHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeasureUse172Activity extends BaseActivity<ActivityMeasureBinding>
        implements BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OrientationListener {

    /**
     * Map handle taken from the bound MapView in init; every overlay call below assumes it is set.
     */
    private BaiduMap aMap = null;

    /**
     * Area-mode vertices in tap order; they feed the polygon, the length sum and AreaUtil.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    /**
     * Markers for whichever mode is active, newest last; undo always pops from the end.
     */
    private List<Marker> markerList = new ArrayList<>();

    /**
     * One polyline per line-mode tap after the first, each spanning all points so far, so removing
     * the newest reveals the previous shorter line.
     */
    private List<Polyline> polylines = new ArrayList<>();


    /**
     * Adds a marker, then drops the old polygon only when one can exist (three or more points
     * before this tap), so drawArea can replace it with one that includes the new vertex.
     */
    private void areaProcess(LatLng latLng) {
        drawMarker(latLng);
        if (latLngs.size() >= 3) {
            if (polygon != null) {
                polygon.remove();
            }
        }
        latLngs.add(latLng);

        drawArea();
    }

    /**
     * Current area polygon overlay; null until the third vertex is placed.
     */
    private Polygon polygon;

    private void drawArea() {
        // A polygon needs at least three points; with fewer only the labels are updated.
        if (latLngs.size() >= 3) {
            PolygonOptions polygonOption = new PolygonOptions();
            polygonOption.points(latLngs);
            polygonOption.stroke(new Stroke(4, Color.argb(255, 3, 169, 244)));
            polygonOption.fillColor(Color.argb(35, 3, 169, 244));
            polygon = (Polygon) aMap.addOverlay(polygonOption);
        }

        // The length sums consecutive segments only: for A, B, C it is AB + BC, without the
        // closing edge CA.
        double perimeterMeter = getPerimeterMeter();
        double areaSqureMeter = AreaUtil.calculateArea(latLngs);

        String text = AppUtils.formatNumber(perimeterMeter,1) + "m";
        String textKm = AppUtils.formatNumber(perimeterMeter / 1000.0,1) + "km";


        // One mu is about 666.67 m², so 0.0015 mu per m²; e.g. 5000 m² gives "7.50亩".
        double mu = areaSqureMeter * 0.0015;

        double squareKm = areaSqureMeter / 1000000.0;
        String str = "";
        // The unit switches above 1 km²: 2,500,000 m² shows "2.50km²", while 5000 m² shows
        // "5000.00m²".
        if (squareKm > 1) {
            str += AppUtils.formatNumber(squareKm, 2) + "km" + "²";
        } else {
            str += AppUtils.formatNumber(areaSqureMeter, 2) + "m" + "²";
        }

        String muStr = AppUtils.formatNumber(mu, 2) + "亩";

        viewBinding.tvArea.setText(str);

        viewBinding.tvMu.setText(muStr);
    }


    /**
     * Returns 0 for zero or one point; otherwise it walks the list keeping the previous point and
     * adds each straight-line DistanceUtil distance.
     */
    private double getPerimeterMeter() {
        if (latLngs.size() <= 1) {
            return 0;
        } else {
            double perimeter = 0;
            LatLng lastLatlng = null;
            for (int i = 0; i < latLngs.size(); i++) {
                if (lastLatlng == null) {
                    lastLatlng = latLngs.get(i);
                } else {
                    perimeter += DistanceUtil.getDistance(lastLatlng, latLngs.get(i));
                    lastLatlng = latLngs.get(i);
                }
            }
            return perimeter;
        }
    }

    /**
     * Position of the newest line-mode point; initInfoWindowView shows a bubble only for the
     * marker at this exact object.
     */
    private LatLng lastLatLng;

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // After each pan or zoom settles, MapHelper is given the activity and map to check the
        // zoom level.
        MapHelper.checkZoomLimit(this, aMap);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * Area-mode marker with the default icon, raised 10 px; it is tracked in markerList so undo
     * and reset can remove it.
     */
    private void drawMarker(LatLng latLng) {

        MarkerOptions options = new MarkerOptions();
        options.position(latLng);

        options.yOffset(10);
        Marker marker = (Marker) aMap.addOverlay(options);
        markerList.add(marker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Mode is decided per tap from isLineRanging, which init sets once from the launch tag.
        if (isLineRanging) {
            lineProcess(latLng);
        } else {
            areaProcess(latLng);
        }
    }

    //自己定义的气泡的view，调用setInfoWindowAdapter设置自定义气泡覆盖物的覆盖物图标和点击该气泡后的响应。
    private View initInfoWindowView(Marker marker) {
        // This is a reference comparison, not a coordinate check: only the marker whose position
        // object is lastLatLng gets a view; any other gets null.
        if (marker.getPosition() != lastLatLng)
            return null;
        View infoWindow = LayoutInflater.from(this).inflate(R.layout.inforwindow_line, null);
        TextView textView = infoWindow.findViewById(R.id.tvDistance);
        // The bubble shows the running total, not the last segment.
        textView.setText(formatDistance(mTotal));
        return infoWindow;
    }

    /**
     * Tapping the distance bubble undoes the newest line point, inside a try/catch.
     */
    public InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick() {
            undoRangingPointSafely();
        }
    };

    /**
     * Launch tag from the intent; 0 selects line mode.
     */
    private int mTag;
    /**
     * Running line length in metres; raised in lineProcess, lowered in deleteRangingPoi and zeroed
     * by reset.
     */
    private double mTotal = 0d;

    /**
     * Entry point for callers: tag 0 opens line measuring; any other value opens area measuring.
     */
    public static void startAc(Context context, int tag) {
        Intent intent = new Intent(context, MeasureUse172Activity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Without an intent, mTag stays 0, so the screen falls back to line mode.
        if (getIntent() != null) {
            mTag = getIntent().getIntExtra("tag", 0);
        }
        isLineRanging = mTag == 0;
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        // Registering the loaded callback here defers layer setup and the click listener to
        // onMapLoaded.
        aMap.setOnMapLoadedCallback(this);
        aMap.setOnMapStatusChangeListener(this);

        viewBinding.btnBack.setOnClickListener(v -> closeActivity(v));
        viewBinding.adLabel.setVisibility(AdHelper.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);

        viewBinding.btnLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StyleDialog.newInstance(SettingConfig.getMapTagOverLook() == 1).show(getSupportFragmentManager(), "StyleDialog");
            }
        });
        viewBinding.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPosition();
            }
        });

        viewBinding.btnZoomIn.setOnClickListener(v -> zoomIn(v));
        viewBinding.btnZoomOut.setOnClickListener(v -> zoomOut(v));

        // Clears any overlays and shows only the panel for the chosen mode.
        setLineOrArea();
        viewBinding.adLabel.setVisibility(AdHelper.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.btnReset.setOnClickListener(v -> showResetDialog(v));
        viewBinding.btnUndo.setOnClickListener(v -> undoLastPoint(v));
    }

    private boolean isLineRanging = true;


    /**
     * Adds a line point. Before appending, the previous newest marker is restyled as a dot if two
     * or more exist; if only one exists, its bubble is hidden instead.
     */
    private void lineProcess(LatLng latLng) {
        lastLatLng = latLng;
        MarkerOptions options = new MarkerOptions();
        if (markerList.isEmpty()) {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.dir_start));
        } else {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.dir_start));
        }
        options.position(latLng);

        options.yOffset(10);
        Marker marker = (Marker) aMap.addOverlay(options);

        // Checked before the new marker is added, so size counts earlier points only.
        if (markerList.size() > 1) {
            markerList.get(markerList.size() - 1).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.line_dot_map));
        } else if (!markerList.isEmpty()) {
            markerList.get(0).hideInfoWindow();
        }
        markerList.add(marker);

        // Draws the full polyline through every marker, including the one just added.
        markerLine();
        if (markerList.size() > 1) {
            LatLng p1 = markerList.get(markerList.size() - 1).getPosition();
            LatLng p2 = markerList.get(markerList.size() - 2).getPosition();

            // Adds only the newest segment; e.g. points 1200 m and 900 m apart give mTotal 2100,
            // shown as "2.1km".
            mTotal += DistanceUtil.getDistance(p1, p2);
            //显示圈内信息
            viewBinding.tvTotalDistance.setText(formatDistance(mTotal));

            // The adapter builds this bubble from mTotal, because lastLatLng is this marker's
            // position.
            marker.showInfoWindow();
        }
    }

    private void markerLine() {
        // A single point has no line to draw, so no polyline is pushed for the first tap.
        if (markerList.size() < 2)
            return;
        List<LatLng> latLngList = new ArrayList<>();
        for (Marker marker : markerList) {
            latLngList.add(marker.getPosition());
        }
        // 绘制
        Polyline mVirtureRoad = (Polyline) aMap.addOverlay(new PolylineOptions()
                .points(latLngList).width(16)
                //设置颜色
                .color(Color.argb(255, 14, 101, 231)));
        polylines.add(mVirtureRoad);
    }

    private void closeActivity(View view) {
        finish();
    }

    private void zoomIn(View view) {
        // Zooms only while below the map's maximum, so taps at the limit do nothing.
        if (aMap.getMaxZoomLevel() > aMap.getMapStatus().zoom) {
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }

    }

    private void zoomOut(View view) {
        // Symmetric guard against zooming out past the minimum level.
        if (aMap.getMinZoomLevel() < aMap.getMapStatus().zoom) {
            aMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Asks for confirmation first; only the dialog's ok callback clears the measurement.
     */
    private void showResetDialog(View view) {
        PublicDialog dialog = PublicDialog.newInstance(6);
        dialog.setCallBack(new IDialogCallBack() {
                    @Override
                    public void ok(String msgTag) {
                        resetLineData();
                    }
                });
        dialog.show(getSupportFragmentManager(), "publicDialog");
    }


    /**
     * Clears both modes' state at once, so it is safe to call in either mode and at start-up
     * before any overlay exists.
     */
    private void resetLineData(){
        for (Marker marker:markerList){
            marker.hideInfoWindow();
            marker.remove();
        }
        markerList.clear();
        markerList = new ArrayList<>();

        if (polygon!=null)
            polygon.remove();
        latLngs.clear();
        latLngs = new ArrayList<>();
        // Labels are reset to the zero values drawArea would produce for an empty list.
        viewBinding.tvArea.setText("0.00m\u00B2");
        viewBinding.tvMu.setText("0.00亩");

        for (Polyline polyline:polylines){
            polyline.remove();
        }
        polylines.clear();
        polylines = new ArrayList<>();
        lastLatLng = null;
        mTotal = 0d;
        viewBinding.tvTotalDistance.setText("0m");
    }

    /**
     * Reset runs first so no overlays from a previous state stay visible after the panels switch.
     */
    private void setLineOrArea() {
        resetLineData();
        viewBinding.layoutLine.setVisibility(isLineRanging ? View.VISIBLE : View.GONE);
        viewBinding.layoutArea.setVisibility(isLineRanging ? View.GONE : View.VISIBLE);
    }

    /**
     * Undo follows the active mode; each branch pops only from the end of its lists.
     */
    private void undoLastPoint(View view) {
        if (isLineRanging) {
            deleteRangingPoi();
        } else {
            deleteAreaPoi();
        }
    }

    /**
     * Wraps undo for the bubble click so an exception is printed instead of escaping the map
     * callback.
     */
    private void undoRangingPointSafely() {
        try {
            deleteRangingPoi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops the newest marker and vertex, then redraws the polygon from the shorter list; with
     * under three vertices none is redrawn, and only the labels update.
     */
    public void deleteAreaPoi() {
        if (!markerList.isEmpty()) {
            markerList.remove(markerList.size() - 1).remove();
        }
        if (!latLngs.isEmpty()) {
            latLngs.remove(latLngs.size() - 1);
        }
        if (polygon != null) {
            polygon.remove();
        }
        drawArea();
    }

    /**
     * Trace with A, B, C: mTotal = AB + BC; removing C subtracts BC, makes B the newest point and,
     * as two markers remain, shows B's bubble.
     */
    public void deleteRangingPoi() {
        int count = markerList.size();
        if (count > 1) {
            Marker mTopMarker = markerList.get(count - 1);
            Marker mBottomMarker = markerList.get(count - 2);

            LatLng p1 = mTopMarker.getPosition();
            LatLng p2 = mBottomMarker.getPosition();

            mTotal -= DistanceUtil.getDistance(p1, p2);

            // Moving lastLatLng to the earlier marker's position lets the adapter give that marker
            // the bubble.
            lastLatLng = p2;

            mTopMarker.hideInfoWindow();
            mTopMarker.remove();
            markerList.remove(markerList.size() - 1);

            //显示圈内信息
            if (markerList.size() > 1) {
                mBottomMarker.showInfoWindow();
            }
            //显示圈内信息
            viewBinding.tvTotalDistance.setText(formatDistance(mTotal));
        } else if (count == 1) {
            // With one point left there is no segment; the total is set to 0 rather than
            // subtracted.
            Marker mTopMarker = markerList.remove(0);
            mTopMarker.hideInfoWindow();
            mTopMarker.remove();
            mTotal = 0.0d;

            lastLatLng = null;
            //显示圈内信息
            viewBinding.tvTotalDistance.setText(formatDistance(mTotal));
        }


        // Dropping the newest polyline leaves the previous, shorter one, which matches the
        // remaining markers.
        if (!polylines.isEmpty()){
            Polyline polyline = polylines.get(polylines.size() - 1);
            polyline.remove();
            polylines.remove(polylines.size() - 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs the activity's lifecycle calls forwarded, starting with onCreate.
        viewBinding.mapView.onCreate(this, savedInstanceState);
        viewBinding.adLabel.setVisibility(AdHelper.isAdEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.tvCopyright.setText(MapCopyright.getCopyright(this));
    }


    /**
     * Under 2000 m the value is cut to whole metres (1999.7 gives "1999m"); from 2000 m it shows
     * km with one decimal (2500 gives "2.5km").
     */
    public String formatDistance(double distance) {
        String re = "";
        if (2000 > distance) {
            re = (int) distance + "m";
        } else {
            re = String.format("%.1f", distance / 1000) + "km";
        }
        return re;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_measure;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        if (isLineRanging) {
            lineProcess(mapPoi.getPosition());
        } else {
            areaProcess(mapPoi.getPosition());
        }
    }

    @Override
    public void onMapLoaded() {
        // Hides the MapView's second child if it is an image or zoom control.
        View wm = viewBinding.mapView.getChildAt(1);
        if (wm != null && (wm instanceof ImageView || wm instanceof ZoomControls)) {
            wm.setVisibility(View.INVISIBLE);
        }
        initMap();
    }

    private void initMap() {
        // Applies the saved map style, then centres on the current location.
        setLayerSet();
        MapHelper.moveToCurrentLocation(aMap);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
    }

    /**
     * Re-applies layer settings on the main thread when a dialog-dismiss event arrives, so a style
     * chosen in StyleDialog takes effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(DismissDialogEventBus eventBus) {
        try {
            setLayerSet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        // The ad view is bound again on each resume, after the map view resumes.
        adControl.bindAdView(viewBinding.adContainer, this);
    }

    /**
     * Also installs the bubble adapter and the click listener, so map taps are recorded only after
     * this first runs.
     */
    private void setLayerSet() {
        MapHelper.setOverlook(SettingConfig.getMapTagOverLook() == 1, aMap);
        //地图类型：普通地图
        if (SettingConfig.getMapTag() == 0) {
            aMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        } else if (SettingConfig.getMapTag() == 2) {
            aMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        }

        viewBinding.mapView.showZoomControls(false);
        viewBinding.mapView.showScaleControl(false);

        viewBinding.mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);
        // Both adapter paths share initInfoWindowView, and the bubble's click undoes the newest
        // line point.
        aMap.setInfoWindowAdapter(new InfoWindowAdapter() {
            @Override
            public InfoWindow getInfoWindow(Marker marker) {
                return new InfoWindow(BitmapDescriptorFactory.fromView(initInfoWindowView(marker)), marker.getPosition(), 0, listener);
            }

            @Override
            public View getInfoWindowView(Marker marker) {

                return initInfoWindowView(marker);
            }

            @Override
            public int getInfoWindowViewYOffset() {
                return 0;
            }
        });
        aMap.setOnMapClickListener(this);
    }

    public void toPosition() {
        // Does nothing unless checkGpsEnabled passes; then location permission is requested before
        // moving the camera.
        if (checkGpsEnabled()) {
            PermissionHelper.requestPermissions(this, PermissionHelper.locationPermissionHint, PermissionRequestCodes.LOCATION_PERMISSIONS, new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted2() {
                    // 地图是否加载完毕
                    if (aMap != null) {
                        // A zero or Double.MIN_VALUE coordinate is treated as no location yet, and
                        // the camera stays where it is.
                        if (MyApplication.getApp().getPoiBean().getLatitude() != 0 && MyApplication.getApp().getPoiBean().getLongitude() != 0 &&
                                MyApplication.getApp().getPoiBean().getLongitude() != Double.MIN_VALUE && MyApplication.getApp().getPoiBean().getLatitude() != Double.MIN_VALUE) {
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                                    .newLatLng(new LatLng(MyApplication.getApp().getPoiBean()
                                            .getLatitude(), MyApplication.getApp().getPoiBean().getLongitude()));
                            aMap.animateMapStatus(mapStatusUpdate);
                            // Centres first, then zooms to level 17 as a separate animation.
                            aMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));
                        }
                    }
                }

                @Override
                public void onDenied2() {
                }
            });

        }
    }

    @Override
    public void onOrientationChanged(float x) {

    }

    private boolean isFirst = true;

    public void s32() {}

    public void s323() {}

    public void s32353333s3334332f4f() {}

    public void s3235333ff3s2343334332f4f() {}

    public void s3235333ff3s3334332f4f() {}

    public void s323533s3334332f4f() {}

    public void s32354f() {}

    public void s3235s32f4f() {}

    public void s3235s33342f4f() {}

    public void s3235s3334332f4f() {}

    public void s3235sf4f() {}

    public void s323f() {}

    public void sl123() {}

    public void slj22fls() {}

    public void sljf21312ls() {}

    public void sljf221ls() {}

    public void sljf223ls() {}

    public void sljf312ls() {}

    public void sljfl312s() {}

    public void sljfl321s() {}

    public void sljfl3321s() {}

    public void sljfl333s() {}

    public void sljfl44() {}

    public void sljfl5552s() {}

    public void sljfl555s() {}

    public void sljflfsfs5() {}

    public void sljfls() {}

    public void sljfls1() {}

    public void sljfls121() {}

    public void sljfls1231() {}

    public void sljfls2() {}

    public void sljfls2112() {}

    public void sljfls22() {}

    public void sljfls2312() {}

    public void sljfls3() {}

    public void sljfls3122() {}

    public void sljfls334() {}

    public void sljfls5() {}
}
