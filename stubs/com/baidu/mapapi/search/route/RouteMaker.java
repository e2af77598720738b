// Stands in for the Baidu map SDK's route servers.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PriceInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.NaviRoute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Plans computed from the two points (a street-grid shaped path, a speed per mode) and, for transit,
 * the bus and metro stations of the places data file.
 */
final class RouteMaker {
    /** Metres per second. */
    static final double WALK = 1.2, DRIVE = 8.5, BUS = 5.0, METRO = 10.0;
    static final double TOO_NEAR = 10, STATION_REACH = 1500, WALK_ONLY = 3000;

    /** Street-grid path: east/west first, turning once at (a.lat, b.lng). */
    static List<LatLng> path(LatLng a, LatLng b) {
        // This two-piece L path stands in for the street routes that Baidu's route servers return
        // from their road network, so lengths, turns and times only approximate real ones.
        List<LatLng> pts = new ArrayList<>();
        pts.add(a);
        pts.add(new LatLng(a.latitude, b.longitude));
        pts.add(b);
        for (int i = pts.size() - 2; i >= 0; i--) if (DistanceUtil.getDistance(pts.get(i), pts.get(i + 1)) < 1) pts.remove(i + 1);
        if (pts.size() == 1) pts.add(b);
        return pts;
    }

    static double length(List<LatLng> pts) {
        double d = 0;
        for (int i = 1; i < pts.size(); i++) d += DistanceUtil.getDistance(pts.get(i - 1), pts.get(i));
        return d;
    }

    /** Walking, one step per straight piece of the path: "从起点向东出发，步行320米" / "右转，步行150米，到达终点". */
    static List<WalkingRouteLine.WalkingStep> walkSteps(LatLng from, LatLng to) {
        List<LatLng> pts = path(from, to);
        List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
        double last = 0;
        for (int i = 1; i < pts.size(); i++) {
            LatLng a = pts.get(i - 1), b = pts.get(i);
            double d = DistanceUtil.getDistance(a, b), br = NaviRoute.bearing(a, b), turn = ((br - last + 540) % 360) - 180;
            String head = i == 1 ? "从起点向" + NaviRoute.direction(br) + "出发"
                    : Math.abs(turn) < 20 ? "直行" : turn > 0 ? "右转" : "左转";
            WalkingRouteLine.WalkingStep s = new WalkingRouteLine.WalkingStep();
            s.set((int) Math.round(d), (int) Math.round(d / WALK), head + "，步行" + Math.round(d) + "米" + (i == pts.size() - 1 ? "，到达终点" : ""),
                    new ArrayList<>(Arrays.asList(a, b)));
            steps.add(s);
            last = br;
        }
        return steps;
    }

    /** Shenzhen-style metro fare: 2 yuan for 4 km, +1 per 4 km to 12 km, +1 per 6 km to 24 km, then +1 per 8 km. */
    static double metroFare(double meters) {
        double km = meters / 1000;
        if (km <= 4) return 2;
        if (km <= 12) return 2 + Math.ceil((km - 4) / 4);
        if (km <= 24) return 4 + Math.ceil((km - 12) / 6);
        return 6 + Math.ceil((km - 24) / 8);
    }

    static TransitResultNode node(LatLng p) {
        Places.Place near = Places.nearest(p, 50000);
        return near == null ? new TransitResultNode(0, "")
                : new TransitResultNode(Integer.parseInt(near.adcode.substring(0, 4)), near.city);
    }

    /**
     * Up to three plans, quickest first: walk to a station within 1.5 km, ride a line it shares with a
     * station near the end (or change once at a station serving both lines), walk on. With no such
     * plan and at most 3 km apart, one walk-only plan.
     */
    static List<MassTransitRouteLine> transit(LatLng a, LatLng b) {
        List<Places.Place> starts = new ArrayList<>(), ends = new ArrayList<>(), stations = new ArrayList<>();
        for (Places.Place p : Places.all()) if (p.type() != PoiInfo.POITYPE.POINT) stations.add(p);
        for (Places.Place p : stations) {
            if (DistanceUtil.getDistance(a, p.location()) <= STATION_REACH) starts.add(p);
            if (DistanceUtil.getDistance(b, p.location()) <= STATION_REACH) ends.add(p);
        }
        Map<String, MassTransitRouteLine> plans = new LinkedHashMap<>();
        for (Places.Place s : starts) {
            for (Places.Place e : ends) {
                if (s == e) continue;
                for (String line : s.lines()) {
                    if (e.lines().contains(line)) {
                        // Lines serving both stops are one leg with alternatives ("64路/M390路").
                        List<String> shared = new ArrayList<>(s.lines());
                        shared.retainAll(e.lines());
                        plan(plans, a, b, Arrays.asList(s, e), Arrays.asList(String.join("/", shared)));
                        continue;
                    }
                    for (Places.Place t : stations) {
                        if (t == s || t == e || !t.lines().contains(line)) continue;
                        for (String line2 : e.lines()) {
                            if (!line2.equals(line) && t.lines().contains(line2)) plan(plans, a, b, Arrays.asList(s, t, e), Arrays.asList(line, line2));
                        }
                    }
                }
            }
        }
        List<MassTransitRouteLine> out = new ArrayList<>(plans.values());
        out.sort((x, y) -> x.getDuration() - y.getDuration());
        if (out.size() > 3) out = new ArrayList<>(out.subList(0, 3));
        if (out.isEmpty() && DistanceUtil.getDistance(a, b) <= WALK_ONLY) {
            List<List<MassTransitRouteLine.TransitStep>> legs = new ArrayList<>();
            legs.add(walkLeg(a, b, "终点"));
            MassTransitRouteLine line = new MassTransitRouteLine();
            line.setLegs(legs, new ArrayList<>());
            out.add(line);
        }
        return out;
    }

    private static List<MassTransitRouteLine.TransitStep> walkLeg(LatLng from, LatLng to, String target) {
        List<LatLng> pts = path(from, to);
        double d = length(pts);
        MassTransitRouteLine.TransitStep s = new MassTransitRouteLine.TransitStep();
        s.type = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK;
        s.set((int) Math.round(d), (int) Math.round(d / WALK), "步行" + Math.round(d) + "米到达" + target, pts);
        List<MassTransitRouteLine.TransitStep> leg = new ArrayList<>();
        leg.add(s);
        return leg;
    }

    /** stops: the stations boarded/changed/left in order; lines: the line ridden after each stop but the last. */
    private static void plan(Map<String, MassTransitRouteLine> plans, LatLng a, LatLng b, List<Places.Place> stops, List<String> lines) {
        StringBuilder key = new StringBuilder(lines.toString());
        for (Places.Place p : stops) key.append(p.uid);
        if (plans.containsKey(key.toString())) return;
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        long clock = System.currentTimeMillis();
        List<List<MassTransitRouteLine.TransitStep>> legs = new ArrayList<>();
        List<PriceInfo> prices = new ArrayList<>();
        List<MassTransitRouteLine.TransitStep> first = walkLeg(a, stops.get(0).location(), stops.get(0).name);
        if (first.get(0).getDistance() > 5) legs.add(first);
        clock += first.get(0).getDuration() * 1000L;
        for (int i = 0; i < lines.size(); i++) {
            Places.Place from = stops.get(i), to = stops.get(i + 1);
            boolean metro = from.type() == PoiInfo.POITYPE.SUBWAY_STATION;
            // The ride length is the straight distance times 1.25, with one stop per 1.2 km of
            // metro or 600 m of bus, where the servers use the real line geometry and stops.
            double d = DistanceUtil.getDistance(from.location(), to.location()) * 1.25;
            int stopNum = (int) Math.max(1, Math.round(d / (metro ? 1200 : 600)));
            int secs = (int) Math.round(d / (metro ? METRO : BUS)) + 30 * stopNum;
            // Departure and arrival times count from the device clock plus travel time, with no
            // timetable or waiting, unlike real transit results.
            String dep = hm.format(new Date(clock));
            clock += secs * 1000L;
            List<MassTransitRouteLine.TransitStep> leg = new ArrayList<>();
            for (String name : lines.get(i).split("/")) {
                MassTransitRouteLine.TransitStep s = new MassTransitRouteLine.TransitStep();
                s.type = MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS;
                s.busInfo = new BusInfo(name, from.name, dep, hm.format(new Date(clock)), stopNum);
                s.set((int) Math.round(d), secs, "乘坐" + name + "，经过" + stopNum + "站，到达" + to.name,
                        new ArrayList<>(Arrays.asList(from.location(), to.location())));
                leg.add(s);
            }
            legs.add(leg);
            // Every bus leg costs a flat 2 and a metro leg follows metroFare's distance table, not
            // the real fares.
            prices.add(new PriceInfo(metro ? metroFare(d) : 2));
        }
        List<MassTransitRouteLine.TransitStep> last = walkLeg(stops.get(stops.size() - 1).location(), b, "终点");
        if (last.get(0).getDistance() > 5) legs.add(last);
        MassTransitRouteLine line = new MassTransitRouteLine();
        line.setLegs(legs, prices);
        plans.put(key.toString(), line);
    }
}
