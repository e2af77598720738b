/*
 * Checks SearchHistory's keyword list. Re-adding a keyword moves it to the front instead of
 * duplicating it, the list keeps 20 entries, and removal by value closes the gap.
 */
package app.map.util;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void dedupesToFrontCapsAndRemoves() {
        for (int i = 0; i < 23; i++) {
            SearchHistory.addSearchHistory("k" + i);
        }
        SearchHistory.addSearchHistory("k7");
        LinkedList<String> list = SearchHistory.loadSearchHistory();
        // There are 23 distinct keys: k7 goes first, then k22 down to k8 (15 entries), then k6
        // down to k3 (4 entries); k0 to k2 are dropped.
        assertEquals(20, list.size());
        assertEquals(Arrays.asList("k7", "k22", "k21"), list.subList(0, 3));
        assertEquals("k3", list.getLast());

        SearchHistory.removeSearchHistory("k22");
        // Removing k22 lets k21 follow k7 directly and shrinks the list to 19.
        assertEquals(Arrays.asList("k7", "k21"), SearchHistory.loadSearchHistory().subList(0, 2));
        assertEquals(19, SearchHistory.loadSearchHistory().size());
    }
}
