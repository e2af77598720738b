/*
 * Checks SubwayBusAPI's two city-list requests. Each reply is parsed and posted as an event, which
 * the test picks up through Events in request order. setUp starts Backend and the listener;
 * tearDown closes the listener and calls Backend.start again. When the requests cannot connect, no
 * event of any type is posted.
 */
package com.dorrinex.daohang172.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dorrinex.daohang172.entity.CityBean;
import com.dorrinex.daohang172.entity.CityCodeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import testsupport.Backend;
import testsupport.Events;

@RunWith(RobolectricTestRunner.class)
public class SubwayBusAPITest {
    private Events events;

    @Before
    public void setUp() {
        Backend.start();
        events = Events.listen();
    }

    @After
    public void tearDown() {
        events.close();
        Backend.start();
    }

    @Test
    public void cityListsArriveParsed() {
        SubwayBusAPI.getCityList();
        // getCityList posts a CityBean, whose first realtime bus city must be 北京 with id 027.
        CityBean.DataBean.AllRealtimeCityBean bus = events.next(CityBean.class).getData().getAllRealtimeCity().get(0);
        assertEquals("北京", bus.getCityName());
        assertEquals("027", bus.getCityId());

        SubwayBusAPI.getCityCodeList();
        // getCityCodeList posts a CityCodeBean, whose fourth entry is 深圳 with adcode 4403.
        CityCodeBean.CityListBean subway = events.next(CityCodeBean.class).getCitylist().get(3);
        assertEquals("深圳", subway.getCityname());
        assertEquals("4403", subway.getAdcode());
    }

    @Test
    public void failingRequestPostsNothing() throws Exception {
        // Binding port 0 takes a free port from the system, and the try block closes the socket
        // again, so that port number is left with nothing bound to it.
        try (ServerSocket closed = new ServerSocket(0)) {
            // http.proxyPort now names the closed port, so connections made through the proxy this
            // property describes have nothing to reach.
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        SubwayBusAPI.getCityList();
        SubwayBusAPI.getCityCodeList();
        // Object.class matches any event, so null after the 2000 wait means neither call posted
        // anything, not even a failure event.
        assertNull(events.next(Object.class, 2000));
    }
}
