/*
 * Checks ListCacheConfig's saved places: the favourites list and the single home and company
 * entries. Each test builds fresh PoiBean values, so containment, deletion and equality are
 * decided by field values. Favourites are written under TAG_COLLECT and read back with tag 0. They
 * come back newest first, with address, city and type intact. Home and company are read through
 * their own getters and also through the tag-based calls.
 */
package com.dorrinex.daohang172.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListCacheConfigTest {

    /**
     * Fills every field the assertions read back, including a POI type, so a round trip through
     * storage can be checked field by field.
     */
    private static PoiBean poi(String name, double lat, double lng) {
        PoiBean bean = new PoiBean();
        bean.setName(name);
        bean.setAddress(name + "路1号");
        bean.setCity("深圳市");
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        bean.setTypePoi(TypePoi.SUBWAY_STATION);
        return bean;
    }

    @Test
    public void favouritesAddContainDeleteClear() {
        PoiBean a = poi("世界之窗", 22.540, 113.979);
        PoiBean b = poi("深圳北站", 22.615, 114.035);
        // addFavorite returns 1 for each successful add.
        assertEquals(1, ListCacheConfig.addFavorite(a, ListCacheConfig.TAG_COLLECT));
        assertEquals(1, ListCacheConfig.addFavorite(b, ListCacheConfig.TAG_COLLECT));
        assertTrue(ListCacheConfig.isContainerFavorite(poi("世界之窗", 22.540, 113.979), 0));
        // Same name but latitude off by 0.001 gives not contained, so matching depends on
        // coordinates as well as the name.
        assertFalse(ListCacheConfig.isContainerFavorite(poi("世界之窗", 22.541, 113.979), 0));

        PoiBean first = ListCacheConfig.getFavoriteList(0).get(0);
        // b was added last and comes back first.
        assertEquals(b, first);
        assertEquals("深圳北站路1号", first.getAddress());
        assertEquals(TypePoi.SUBWAY_STATION, first.getTypePoi());

        assertTrue(ListCacheConfig.deleteFavorite(b, 0));
        // A second delete of the same place returns false because nothing matches any more.
        assertFalse(ListCacheConfig.deleteFavorite(b, 0));
        assertEquals(1, ListCacheConfig.getFavoriteList(0).size());
        assertTrue(ListCacheConfig.clearFavorite(0));
        // After clearing, the list is empty rather than null.
        assertTrue(ListCacheConfig.getFavoriteList(0).isEmpty());
    }

    @Test
    public void homeAndCompanySetReadAndClear() {
        PoiBean home = poi("家", 22.53, 114.05);
        PoiBean work = poi("公司", 22.54, 113.95);
        ListCacheConfig.setHomePoi(home);
        ListCacheConfig.setCompanyPoi(work);
        assertEquals(home, ListCacheConfig.getHomePoi());
        assertEquals("公司路1号", ListCacheConfig.getCompanyPoi().getAddress());
        // With TAG_HOME, isContainerFavorite compares against the saved home entry.
        assertTrue(ListCacheConfig.isContainerFavorite(home, ListCacheConfig.TAG_HOME));

        // Setting home to null clears it without touching the company entry.
        ListCacheConfig.setHomePoi(null);
        assertNull(ListCacheConfig.getHomePoi());
        assertEquals(work, ListCacheConfig.getCompanyPoi());
        // Clearing with TAG_COMPANY empties the company slot, which then reads as null from
        // getCompanyPoi and as an empty list from getFavoriteList.
        ListCacheConfig.clearFavorite(ListCacheConfig.TAG_COMPANY);
        assertNull(ListCacheConfig.getCompanyPoi());
        assertTrue(ListCacheConfig.getFavoriteList(ListCacheConfig.TAG_COMPANY).isEmpty());
    }
}
