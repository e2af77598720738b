// Stands in for the Baidu navigation SDK's internal route engine (drive, walk and ride), computed from the two points.
package com.baidu.platform.comapi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One planned route: a polyline between the two points and one step per leg. There is no road
 * network here, so a route goes along a few straight legs and its length is the legs' length
 * times a winding factor; durations come from a constant speed.
 */
public final class NaviRoute {

    public static final int TURN_START = 0, TURN_STRAIGHT = 1, TURN_LEFT = 2, TURN_RIGHT = 3, TURN_BACK = 4;
    private static final String[] TURN_NAMES = {"出发", "直行", "左转", "右转", "掉头"};
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public static final class Step {
        public final LatLng start, end;
        public final int turn;
        public final int distance; // meters
        public final int duration; // seconds
        public final String instruction;

        Step(LatLng start, LatLng end, int turn, int distance, int duration, String instruction) {
            this.start = start;
            this.end = end;
            this.turn = turn;
            this.distance = distance;
            this.duration = duration;
            this.instruction = instruction;
        }

        public String turnName() {
            return TURN_NAMES[turn];
        }
    }

    public final List<LatLng> points;
    public final List<Step> steps = new ArrayList<>();
    public final int length;   // meters
    public final int duration; // seconds

    /**
     * variant 0 bends through a point beside the straight line, 1 goes north/south first and then
     * east/west, 2 goes east/west first. speed is in m/s; wind scales leg lengths to road lengths.
     */
    public NaviRoute(LatLng from, LatLng to, int variant, double speed, double wind) {
        LatLng via;
        if (variant == 1) {
            via = new LatLng(to.latitude, from.longitude);
        } else if (variant == 2) {
            via = new LatLng(from.latitude, to.longitude);
        } else {
            // Midpoint pushed sideways by 15% of the span (perpendicular in lat/lng space).
            double dLat = to.latitude - from.latitude, dLng = to.longitude - from.longitude;
            via = new LatLng((from.latitude + to.latitude) / 2 - dLng * 0.15,
                    (from.longitude + to.longitude) / 2 + dLat * 0.15);
        }
        points = new ArrayList<>();
        points.add(from);
        if (DistanceUtil.getDistance(from, via) >= 1 && DistanceUtil.getDistance(via, to) >= 1) {
            points.add(via);
        }
        points.add(to);
        int total = 0, time = 0;
        double lastBearing = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            int d = (int) Math.round(DistanceUtil.getDistance(a, b) * wind);
            int t = (int) Math.max(1, Math.round(d / speed));
            double bearing = bearing(a, b);
            int turn;
            String text;
            if (i == 0) {
                turn = TURN_START;
                text = "向" + direction(bearing) + "出发，行驶" + distanceText(d);
            } else {
                double delta = ((bearing - lastBearing) % 360 + 540) % 360 - 180; // -180..180, >0 is clockwise
                turn = Math.abs(delta) < 30 ? TURN_STRAIGHT : Math.abs(delta) > 150 ? TURN_BACK
                        : delta > 0 ? TURN_RIGHT : TURN_LEFT;
                text = TURN_NAMES[turn] + "，继续行驶" + distanceText(d);
            }
            steps.add(new Step(a, b, turn, d, t, text));
            lastBearing = bearing;
            total += d;
            time += t;
        }
        length = total;
        duration = time;
    }

    /** Initial bearing from a to b, degrees clockwise from north (0..360). */
    public static double bearing(LatLng a, LatLng b) {
        double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude), dl = Math.toRadians(b.longitude - a.longitude);
        double y = Math.sin(dl) * Math.cos(p2), x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** "北", "东北", … for a bearing. */
    public static String direction(double bearing) {
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }

    public static String distanceText(int meters) {
        return meters < 1000 ? meters + "米" : String.format(Locale.ROOT, "%.1f公里", meters / 1000.0);
    }

    public static String timeText(int seconds) {
        int min = Math.max(1, Math.round(seconds / 60f));
        return min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟";
    }

    /** Meters still to go from the start of step index. */
    public int remainFrom(int index) {
        int d = 0;
        for (int i = index; i < steps.size(); i++) d += steps.get(i).distance;
        return d;
    }

    /** Seconds still to go from the start of step index. */
    public int remainTimeFrom(int index) {
        int t = 0;
        for (int i = index; i < steps.size(); i++) t += steps.get(i).duration;
        return t;
    }
}
