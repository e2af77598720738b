/*
 * Calls ScenicSpotSearcher.searchScenicSpots after Backend.start and checks the list handed to its
 * callback. searchRaw turns the asynchronous callback into a blocking wait of up to 10 seconds,
 * and search also requires that a non-null list arrived. One test checks that non-VIP spots come
 * before VIP ones and that every spot matches the requested city. The other checks that a search
 * with no hits calls back with null.
 */
package app.map.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dorrinex.daohang172.net.common.dto.SearchScenicSpotDto;
import com.dorrinex.daohang172.net.common.vo.ScenicSpotVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScenicSpotSearcherTest {

    @Test
    public void nonVipSpotsComeFirst() throws Exception {
        Backend.start();
        List<ScenicSpotVO> spots = search(new SearchScenicSpotDto("", "深圳", 0, 50));
        assertTrue(spots.size() > 1);
        // firstVip starts past the end and drops to the index of the first VIP spot seen; any
        // non-VIP spot found after that index fails the test.
        int firstVip = spots.size();
        for (int i = 0; i < spots.size(); i++) {
            if (spots.get(i).isVip()) {
                firstVip = Math.min(firstVip, i);
            } else {
                assertTrue("non-VIP spot after a VIP one", i < firstVip);
            }
        }
        // firstVip strictly inside the list means both kinds came back, so the ordering check
        // above had something to compare.
        assertTrue(firstVip > 0 && firstVip < spots.size());
        for (ScenicSpotVO spot : spots) {
            assertTrue(spot.getCity().startsWith("深圳"));
        }
    }

    @Test
    public void emptyResultGivesNull() throws Exception {
        Backend.start();
        // The callback delivered null, which searchRaw wrapped as a one-element list holding null.
        assertEquals(Collections.singletonList(null), searchRaw(new SearchScenicSpotDto("没有这个景点", "", 0, 20)));
    }

    private static List<ScenicSpotVO> search(SearchScenicSpotDto dto) throws InterruptedException {
        List<ScenicSpotVO> spots = searchRaw(dto).get(0);
        // A null here means the callback gave null; a timed-out poll would instead fail earlier
        // with a NullPointerException at get(0).
        assertFalse(spots == null);
        return spots;
    }

    private static List<List<ScenicSpotVO>> searchRaw(SearchScenicSpotDto dto) throws InterruptedException {
        // Capacity 1 is enough because the callback is expected only once.
        BlockingQueue<List<List<ScenicSpotVO>>> result = new ArrayBlockingQueue<>(1);
        // ArrayBlockingQueue rejects null elements, so each result is wrapped in a singleton list.
        // That lets a null list from the searcher reach the test instead of throwing inside the
        // callback.
        ScenicSpotSearcher.searchScenicSpots(dto, list -> result.add(Collections.singletonList(list)));
        // poll returns null if nothing arrives within 10 seconds.
        return result.poll(10, TimeUnit.SECONDS);
    }
}
