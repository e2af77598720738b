/*
 * Exercises the measuring screen, which adds a marker for each map tap and shows either the
 * running distance along a polyline or the enclosed area, in square metres and 亩, under a polygon.
 * open() builds the screen from an intent, idles until the map is loaded and stores the map that
 * every other helper reads. tap() places points relative to the current camera centre, and
 * points() reads the markers back in overlay order, so leg(i) is the distance between consecutive
 * taps. Expected texts are recomputed with the same DistanceUtil, AreaUtil and AppUtils calls and
 * compared with what the screen shows.
 */
package com.dorrinex.daohang172.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.SearchScreens.idle;
import static testsupport.ToolsJob.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.utils.AreaUtil;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorrinex.daohang172.MyApplication;
import com.jiejieliu.gaoqingdaohang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import testsupport.ToolsJob;

/** Measuring distance (tag 0) and area (tag 1). */
@RunWith(RobolectricTestRunner.class)
public class MeasureUse172ActivityTest {
    /**
     * Only set by distanceFromMainScreen; tearDown destroys it when present.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<MeasureUse172Activity> controller;
    private MeasureUse172Activity measure;
    private BaiduMap map;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    private void open(Intent intent, float zoom) {
        controller = Robolectric.buildActivity(MeasureUse172Activity.class, intent).setup();
        measure = controller.get();
        map = measure.viewBinding.mapView.getMap();
        idle(); // the map reports loaded
        // A zoom of 0 or less keeps whatever zoom the screen chose itself.
        if (zoom > 0) map.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
    }

    private void open(int tag, float zoom) {
        open(new Intent(RuntimeEnvironment.getApplication(), MeasureUse172Activity.class).putExtra("tag", tag), zoom);
    }

    /** Taps the map this many degrees away from its centre. */
    private void tap(double dLat, double dLng) {
        LatLng c = map.getMapStatus().target;
        // Offsets are in degrees: 0.002 of latitude is about 220 m.
        ToolsJob.tap(measure.viewBinding.mapView, new LatLng(c.latitude + dLat, c.longitude + dLng));
    }

    private <T extends Overlay> List<T> overlays(Class<T> type) {
        List<T> list = new ArrayList<>();
        // Filters by runtime type and keeps overlay order, so markers come back in the order they
        // were tapped.
        for (Overlay o : map.getOverlays()) if (type.isInstance(o)) list.add(type.cast(o));
        return list;
    }

    private List<LatLng> points() {
        List<LatLng> p = new ArrayList<>();
        for (Marker m : overlays(Marker.class)) p.add(m.getPosition());
        return p;
    }

    /**
     * Distance in metres between point i and point i − 1; i must be at least 1.
     */
    private double leg(int i) {
        return DistanceUtil.getDistance(points().get(i), points().get(i - 1));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void distanceFromMainScreen() {
        main = ToolsJob.openMain();
        ToolsJob.buyBeidou();
        main.get().viewBinding.measureButton.performClick();
        // The main screen opens the measuring screen in distance mode, tag 0.
        Intent intent = ToolsJob.started(main.get(), MeasureUse172Activity.class);
        assertEquals(0, intent.getIntExtra("tag", -1));
        open(intent, 0);
        assertEquals(View.GONE, measure.viewBinding.layoutArea.getVisibility());
        var poi = MyApplication.getApp().getPoiBean();
        // The camera opens on the stored current place.
        assertEquals(poi.getLatitude(), map.getMapStatus().target.latitude, 1e-9);

        tap(0.002, -0.002);
        tap(0, 0);
        tap(-0.002, 0.002);
        // Three taps give two legs; below 2000 m the total is shown in whole metres, truncated by
        // the int cast.
        double total = leg(1) + leg(2);
        assertTrue(total < 2000);
        assertEquals((int) total + "m", text(measure.viewBinding.tvTotalDistance));
        // The polyline at index 1 runs through every marker in tap order.
        assertEquals(points(), overlays(Polyline.class).get(1).getPoints());
        List<Marker> markers = overlays(Marker.class); // the bubble on the newest point only
        assertTrue(markers.get(0).getInfoWindow() == null && markers.get(1).getInfoWindow() == null);
        assertTrue(markers.get(2).getInfoWindow() != null);

        double last = leg(2);
        // Undo drops the last point and its leg, leaves a single polyline through the remaining
        // two points and moves the bubble to the new last marker.
        measure.viewBinding.btnUndo.performClick();
        assertEquals((int) (total - last) + "m", text(measure.viewBinding.tvTotalDistance));
        assertEquals(2, points().size());
        assertEquals(points(), overlays(Polyline.class).get(0).getPoints());
        assertTrue(overlays(Marker.class).get(1).getInfoWindow() != null);

        measure.viewBinding.btnReset.performClick();
        // Reset asks for confirmation in publicDialog; only its yes button clears the overlays and
        // the total.
        dialog(measure, "publicDialog").findViewById(R.id.tvClickYes).performClick();
        assertEquals("0m", text(measure.viewBinding.tvTotalDistance));
        assertTrue(map.getOverlays().isEmpty());
        // a tap on a labelled place arrives as onMapPoiClick and counts the same
        Places.Place place = Places.around(map.getMapStatus().target, 3000).get(0);
        ToolsJob.tap(measure.viewBinding.mapView, new LatLng(place.lat + 1e-5, place.lng));
        assertEquals(place.lat, points().get(0).latitude, 0);
        assertEquals(place.lng, points().get(0).longitude, 0);
        tap(0.002, 0); // the total counts only the legs drawn since the reset
        assertEquals((int) leg(1) + "m", text(measure.viewBinding.tvTotalDistance));

        // Zoom goes 16 → 17 → 15, then the location button recentres on the stored place and sets
        // 17, as on the main screen.
        measure.viewBinding.btnZoomIn.performClick();
        assertEquals(17f, map.getMapStatus().zoom, 0);
        measure.viewBinding.btnZoomOut.performClick();
        measure.viewBinding.btnZoomOut.performClick();
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9, 116.4)));
        measure.viewBinding.btnLocation.performClick();
        assertEquals(poi.getLongitude(), map.getMapStatus().target.longitude, 1e-9);
        assertEquals(17f, map.getMapStatus().zoom, 0);
    }

    private void assertArea(List<LatLng> points) {
        // Mirrors the display rule: above 1e6 m² the area shows in km², otherwise m², both with
        // two decimals; 亩 is area × 0.0015, so 2,000,000 m² shows as 2 km² and 3000 亩.
        double area = AreaUtil.calculateArea(points);
        assertEquals(area > 1e6 ? AppUtils.formatNumber(area / 1e6, 2) + "km²" : AppUtils.formatNumber(area, 2) + "m²",
                text(measure.viewBinding.tvArea));
        assertEquals(AppUtils.formatNumber(area * 0.0015, 2) + "亩", text(measure.viewBinding.tvMu));
        List<Polygon> polygons = overlays(Polygon.class);
        // Only the newest polygon is checked, and its vertices must match the current points in
        // order.
        assertEquals(points, polygons.get(polygons.size() - 1).getPoints());
    }

    @Test
    public void areaWithTagOne() {
        // At zoom 16, offsets of 0.002° make a shape about 400 m across, well under 1 km².
        open(1, 16);
        tap(0.002, -0.002);
        tap(0.002, 0.002);
        tap(-0.002, 0.002);
        List<LatLng> three = points();
        assertArea(three);
        assertTrue(AreaUtil.calculateArea(three) < 1e6);
        // A fourth tap makes a quadrilateral; undo must return both markers and polygon to the
        // first three points.
        tap(-0.002, -0.002);
        assertArea(points());
        measure.viewBinding.btnUndo.performClick();
        assertEquals(three, points());
        assertArea(three);

        measure.viewBinding.btnReset.performClick();
        dialog(measure, "publicDialog").findViewById(R.id.tvClickYes).performClick();
        // After reset both readings show zero with two decimals.
        assertEquals("0.00m²", text(measure.viewBinding.tvArea));
        assertEquals("0.00亩", text(measure.viewBinding.tvMu));
        assertTrue(points().isEmpty());

        measure.viewBinding.btnLayer.performClick();
        View style = dialog(measure, "StyleDialog");
        style.findViewById(R.id.map3).performClick();
        style.findViewById(R.id.closeImg3).performClick();
        idle();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());

        // no user, payment required: past 18 the map is pulled back and the VIP hint shows
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        measure.viewBinding.btnZoomIn.performClick();
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals("想要继续放大，请解锁VIP会员", text(dialog(measure, "DialogVipHint").findViewById(R.id.tvAlg3)));
    }

    @Test
    public void kilometresFrom2000mAndSquareKilometresAbove1() {
        // Zoom 12 so that taps a few hundredths of a degree apart still fall on the map.
        open(0, 12);
        tap(0, -0.01);
        tap(-0.005, 0.005);
        assertTrue(leg(1) < 2000);
        assertEquals((int) leg(1) + "m", text(measure.viewBinding.tvTotalDistance)); // truncated
        double total = leg(1);
        tap(0.01, 0.03);
        total += leg(2);
        assertTrue(total >= 2000);
        // From 2000 m the total switches to kilometres with one decimal, e.g. 2345 m shows
        // "2.3km".
        assertEquals(String.format("%.1f", total / 1000) + "km", text(measure.viewBinding.tvTotalDistance));

        // The first screen is destroyed here because tearDown only destroys the controller open
        // last.
        controller.pause().stop().destroy();
        open(1, 12);
        tap(0.01, -0.02);
        tap(0.01, 0.02);
        tap(-0.02, 0);
        // A triangle 0.04° by 0.03° at this latitude is several km², so the km² branch of
        // assertArea is used.
        assertTrue(AreaUtil.calculateArea(points()) > 1e6);
        assertArea(points());
    }
}
