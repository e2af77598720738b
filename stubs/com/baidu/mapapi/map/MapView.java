// Stands in for the Baidu map SDK class com.baidu.mapapi.map.MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view that holds a BaiduMap, draws its overlays on a plain background, reports onMapLoaded
 * once laid out and turns a tap into a marker, info-window or map click through the current
 * projection.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() { return map; }

    /**
     * Empty here, as are onResume, onPause, onDestroy and onSaveInstanceState below. In the SDK
     * these calls start, pause, resume and release the map's rendering and save its state. In this
     * stub nothing stops drawing when paused and nothing is freed on destroy.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** The stand-in draws no zoom buttons, scale bar or logo. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void setLogoPosition(LogoPosition position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && getWidth() > 0 && getHeight() > 0) {
            loaded = true;
            post(() -> {
                if (map.loadedCallback != null) map.loadedCallback.onMapLoaded();
            });
        }
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    /** Screen rectangle of a marker's icon (a 24 dp pin when it has no image). */
    private RectF markerRect(Marker m, Projection p) {
        Point pt = p.toScreenLocation(m.position);
        Bitmap b = m.icon == null ? null : m.icon.bitmap(getContext());
        float w = b != null ? b.getWidth() : dp(24), h = b != null ? b.getHeight() : dp(24);
        float l = pt.x - m.anchorX * w, t = pt.y - m.anchorY * h - m.yOffset;
        return new RectF(l, t, l + w, t + h);
    }

    /** Screen rectangle of a marker's bubble: centred above the icon, raised by the window's yOffset. */
    private RectF infoRect(Marker m, Projection p) {
        Bitmap b = m.infoWindow.descriptor.bitmap(getContext());
        RectF icon = markerRect(m, p);
        float w = b != null ? b.getWidth() : 0, h = b != null ? b.getHeight() : 0;
        float cx = p.toScreenLocation(m.infoWindow.position).x, bottom = icon.top - m.infoWindow.yOffset;
        return new RectF(cx - w / 2, bottom - h, cx + w / 2, bottom);
    }

    /**
     * Only taps are handled here, so a drag or pinch never moves or zooms the map. The SDK MapView
     * pans and zooms on these gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) tap(e.getX(), e.getY());
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Topmost bubble first, then topmost marker, else a map click at the projected point. */
    private void tap(float x, float y) {
        Projection p = map.getProjection();
        List<Overlay> top = new ArrayList<>(map.overlays);
        for (int i = top.size() - 1; i >= 0; i--) {
            if (top.get(i) instanceof Marker) {
                Marker m = (Marker) top.get(i);
                if (m.infoWindow != null && infoRect(m, p).contains(x, y)) {
                    if (m.infoWindow.listener != null) m.infoWindow.listener.onInfoWindowClick();
                    return;
                }
            }
        }
        for (int i = top.size() - 1; i >= 0; i--) {
            if (top.get(i) instanceof Marker && markerRect((Marker) top.get(i), p).contains(x, y)) {
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick((Marker) top.get(i));
                return;
            }
        }
        if (map.clickListener == null) return;
        for (Places.Place pl : Places.all()) {
            Point pt = p.toScreenLocation(pl.location());
            if (Math.hypot(pt.x - x, pt.y - y) <= dp(12)) {
                map.clickListener.onMapPoiClick(new MapPoi(pl.location()));
                return;
            }
        }
        map.clickListener.onMapClick(p.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        canvas.drawColor(type == BaiduMap.MAP_TYPE_SATELLITE ? 0xff3b4a3c : type == BaiduMap.MAP_TYPE_NONE ? 0xffffffff : 0xfff2efe9);
        Projection p = map.getProjection();
        MapStatus s = map.getMapStatus();
        // Tile grid, so that moves and zooms show.
        double world = p.world();
        float tile = dp(256), ox = (float) ((getWidth() / 2.0 - Projection.mercX(s.target.longitude) * world) % tile);
        float oy = (float) ((getHeight() / 2.0 - Projection.mercY(s.target.latitude) * world) % tile);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setPathEffect(null);
        paint.setColor(map.isTrafficEnabled() ? 0x5534a853 : 0x22000000);
        for (float x = ox; x < getWidth(); x += tile) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = oy; y < getHeight(); y += tile) canvas.drawLine(0, y, getWidth(), y, paint);
        // The places of the data file, as labels a tap reaches through onMapPoiClick.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(11));
        for (Places.Place pl : Places.all()) {
            Point pt = p.toScreenLocation(pl.location());
            if (pt.x < 0 || pt.y < 0 || pt.x > getWidth() || pt.y > getHeight()) continue;
            paint.setColor(0xff8d6e63);
            canvas.drawCircle(pt.x, pt.y, dp(3), paint);
            canvas.drawText(pl.name, pt.x + dp(5), pt.y + dp(4), paint);
        }
        for (Overlay o : map.overlays) {
            if (o instanceof Polygon) {
                Polygon g = (Polygon) o;
                if (g.points.size() < 2) continue;
                Path path = path(g.points, p);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(g.fillColor);
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(g.stroke.color);
                paint.setStrokeWidth(g.stroke.strokeWidth);
                canvas.drawPath(path, paint);
            } else if (o instanceof Polyline) {
                Polyline l = (Polyline) o;
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(l.color);
                paint.setStrokeWidth(l.width);
                paint.setPathEffect(l.dotted ? new DashPathEffect(new float[]{dp(6), dp(6)}, 0) : null);
                canvas.drawPath(path(l.points, p), paint);
                paint.setPathEffect(null);
            }
        }
        MyLocationData loc = map.getLocationData();
        // Only the accuracy circle and a dot or custom icon are drawn. Unlike the SDK, the
        // location mode, enableDirection, the data's direction and the circle's stroke colour have
        // no effect here.
        if (map.isMyLocationEnabled() && loc != null) {
            Point pt = p.toScreenLocation(new LatLng(loc.latitude, loc.longitude));
            MyLocationConfiguration c = map.getLocationConfiguration();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c != null && c.accuracyCircleFillColor != Integer.MIN_VALUE ? c.accuracyCircleFillColor : 0x332196f3);
            canvas.drawCircle(pt.x, pt.y, p.metersToEquatorPixels(loc.accuracy), paint);
            Bitmap b = c != null && c.customMarker != null ? c.customMarker.bitmap(getContext()) : null;
            if (b != null) {
                canvas.drawBitmap(b, pt.x - b.getWidth() / 2f, pt.y - b.getHeight() / 2f, null);
            } else {
                paint.setColor(0xff2196f3);
                canvas.drawCircle(pt.x, pt.y, dp(7), paint);
            }
        }
        for (Overlay o : map.overlays) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            RectF r = markerRect(m, p);
            Bitmap b = m.icon == null ? null : m.icon.bitmap(getContext());
            if (b != null) {
                canvas.drawBitmap(b, r.left, r.top, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xffe53935);
                canvas.drawCircle(r.centerX(), r.top + r.width() / 2, r.width() / 2, paint);
            }
            if (m.infoWindow != null) {
                Bitmap w = m.infoWindow.descriptor.bitmap(getContext());
                RectF ir = infoRect(m, p);
                if (w != null) canvas.drawBitmap(w, ir.left, ir.top, null);
            }
        }
    }

    private static Path path(List<LatLng> points, Projection p) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point pt = p.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(pt.x, pt.y);
            else path.lineTo(pt.x, pt.y);
        }
        return path;
    }
}
