/*
 * Drives RouteHistoryStore's two lists, routes and POIs, through repeated adds and checks the
 * ordering rules. A re-added entry moves to the front, the newest entries follow it, and only 20
 * survive. Entries are built fresh for each call, so duplicates and removals are found by field
 * values, not object identity. Saving null clears a list, and a later load returns null.
 */
package app.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.RouteHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class RouteHistoryStoreTest {

    /**
     * Builds route i: latStart and lngEnd shift by i/1000 degree so every i gives a different
     * route, and time is set to i.
     */
    private static RouteHistoryBean route(int i) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart("A" + i);
        bean.setLatStart(22.5 + i / 1000.0);
        bean.setLngStart(114.0);
        bean.setNameEnd("B" + i);
        bean.setLatEnd(22.6);
        bean.setLngEnd(114.1 + i / 1000.0);
        bean.setTime(i);
        return bean;
    }

    /**
     * Builds POI i, with latitude 39.9 + i/1000 so that each one is distinct.
     */
    private static PoiBean poi(int i) {
        PoiBean bean = new PoiBean();
        bean.setName("P" + i);
        bean.setLatitude(39.9 + i / 1000.0);
        bean.setLongitude(116.4);
        return bean;
    }

    @Test
    public void routesMoveToFrontCapAndRemove() throws Exception {
        for (int i = 0; i < 25; i++) {
            RouteHistoryStore.addRouteHistory(route(i));
        }
        // A fresh bean equal to route 10 except for time 99; it still replaces route 10, so time
        // is not part of the match.
        RouteHistoryBean again = route(10);
        again.setTime(99);
        RouteHistoryStore.addRouteHistory(again);
        LinkedList<RouteHistoryBean> list = RouteHistoryStore.loadRouteHistory();
        // There are 25 distinct routes: A10 goes first, then A24 down to A11 (14 entries), then A9
        // down to A5, which makes 20 and drops A0 to A4.
        assertEquals(20, list.size());
        assertEquals("A10", list.get(0).getNameStart());
        assertEquals("A24", list.get(1).getNameStart());
        assertEquals("A5", list.getLast().getNameStart());
        // 22.5 + 10/1000 = 22.51, the start latitude of route 10.
        assertEquals(22.51, list.get(0).getLatStart(), 1e-9);

        // Removal uses a new bean whose fields equal route 24, not the stored object.
        RouteHistoryStore.removeRouteHistory(route(24));
        list = RouteHistoryStore.loadRouteHistory();
        assertEquals(19, list.size());
        // With A24 gone, A23 moves up to sit right behind A10.
        assertEquals("A23", list.get(1).getNameStart());

        RouteHistoryStore.saveRouteHistory(null);
        // After saving null, the load gives null rather than an empty list.
        assertNull(RouteHistoryStore.loadRouteHistory());
    }

    @Test
    public void poisMoveToFrontCapAndClear() throws Exception {
        for (int i = 0; i < 22; i++) {
            RouteHistoryStore.addPoiHistory(poi(i));
        }
        RouteHistoryStore.addPoiHistory(poi(5));
        LinkedList<PoiBean> list = RouteHistoryStore.loadPoiHistory();
        // There are 22 distinct POIs: P5 goes first, then P21 down to P6 (16 entries), then P4, P3
        // and P2, giving 20; P0 and P1 fall off.
        assertEquals(20, list.size());
        // Comparing with a fresh poi(5) relies on PoiBean being equal by value.
        assertEquals(poi(5), list.get(0));
        assertEquals(poi(21), list.get(1));
        assertEquals(poi(2), list.getLast());

        RouteHistoryStore.savePoiHistory(null);
        assertNull(RouteHistoryStore.loadPoiHistory());
    }
}
