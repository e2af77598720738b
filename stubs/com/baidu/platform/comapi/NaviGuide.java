// Stands in for the Baidu navigation SDK's internal guidance engine and panel (drive, walk and ride).
package com.baidu.platform.comapi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;

/**
 * Simulated guidance along a {@link NaviRoute}: there is no device to follow, so the traveller
 * is moved step by step on the main looper, each step taking its own duration. The panel shows
 * the current instruction and what remains; callers get one call per step and one on arrival.
 */
public final class NaviGuide {

    public interface Listener {
        /** Step index has begun; speech is the prompt for it. */
        void onStep(int index, String speech);

        void onArrive(String speech);
    }

    public final LinearLayout view;
    private final TextView instruction, remain;
    private final MapView map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NaviRoute route;
    private Listener listener;
    private Overlay line;
    private int index = -1;

    /** map (may be null) is placed under the panel. */
    public NaviGuide(Context context, MapView map) {
        this.map = map;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        instruction = new TextView(context);
        instruction.setTextSize(20);
        instruction.setTypeface(Typeface.DEFAULT_BOLD);
        instruction.setPadding(32, 24, 32, 8);
        instruction.setText("正在准备导航");
        remain = new TextView(context);
        remain.setPadding(32, 0, 32, 24);
        view.addView(instruction);
        view.addView(remain);
        if (map != null) {
            if (map.getParent() != null) ((android.view.ViewGroup) map.getParent()).removeView(map);
            view.addView(map, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** Starts once; returns false without a route. */
    public boolean start(NaviRoute route, Listener listener) {
        if (route == null) {
            instruction.setText("没有可导航的路线");
            return false;
        }
        if (this.route != null) return true;
        this.route = route;
        this.listener = listener;
        if (map != null) {
            line = map.getMap().addOverlay(new PolylineOptions().points(route.points).width(12).color(0xFF3385FF));
            map.getMap().animateMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        }
        // The first step comes on the next main-looper turn, after the caller has set its listeners.
        handler.post(this::next);
        return true;
    }

    private void next() {
        index++;
        if (index >= route.steps.size()) {
            instruction.setText("已到达目的地");
            remain.setText("剩余 0米");
            listener.onArrive("已到达目的地，本次导航结束");
            return;
        }
        NaviRoute.Step step = route.steps.get(index);
        instruction.setText(step.instruction);
        remain.setText(remainText());
        if (map != null) map.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(step.start));
        String speech = index == 0
                ? "全程" + NaviRoute.distanceText(route.length) + "，预计用时" + NaviRoute.timeText(route.duration) + "。" + step.instruction
                : step.instruction;
        listener.onStep(index, speech);
        handler.postDelayed(this::next, step.duration * 1000L);
    }

    /** e.g. "剩余 3.2公里 · 约6分钟". */
    public String remainText() {
        return "剩余 " + NaviRoute.distanceText(remainDistance()) + " · 约" + NaviRoute.timeText(remainTime());
    }

    public int remainDistance() {
        return route == null ? 0 : route.remainFrom(Math.max(0, index));
    }

    public int remainTime() {
        return route == null ? 0 : route.remainTimeFrom(Math.max(0, index));
    }

    /** Stops the ticking and takes the route line off the map. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (line != null) {
            line.remove();
            line = null;
        }
    }
}
