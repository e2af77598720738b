// Stands in for the Baidu map SDK class com.baidu.mapapi.search.poi.PoiSearch.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers from the places data file (keyword in name, category tag or address), paged by
 * pageCapacity/pageNum.
 */
public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    /** The listener set when the answer arrives receives it. */
    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    /** Places within the radius whose name/tag/address holds the keyword (and the tag, if given); nearest first when asked. */
    public boolean searchNearby(PoiNearbySearchOption o) {
        if (o == null || o.location == null) return false;
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.around(o.location, o.radius)) if (p.matches(o.keyword) && hasTag(p, o.tag)) found.add(p);
        if (o.sortType != PoiSortType.distance_from_near_to_far) found.sort((a, b) -> rank(a, o.keyword) - rank(b, o.keyword));
        answer(found, o.pageNum, o.pageCapacity);
        return true;
    }

    /** Matching places in the city, names holding the keyword first; with cityLimit(false) and no match in the city, other cities' matches. */
    public boolean searchInCity(PoiCitySearchOption o) {
        if (o == null) return false;
        List<Places.Place> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.matches(o.keyword) && hasTag(p, o.tag)) (p.inCity(o.city) ? inCity : elsewhere).add(p);
        }
        List<Places.Place> found = inCity.isEmpty() && !o.cityLimit ? elsewhere : inCity;
        found.sort((a, b) -> rank(a, o.keyword) - rank(b, o.keyword));
        answer(found, o.pageNum, o.pageCapacity);
        return true;
    }

    private static boolean hasTag(Places.Place p, String tag) {
        return tag == null || tag.isEmpty() || p.tag.contains(tag);
    }

    private static int rank(Places.Place p, String keyword) {
        return p.name.contains(keyword.trim()) ? 0 : 1;
    }

    private void answer(List<Places.Place> found, int pageNum, int pageCapacity) {
        int cap = Math.max(1, pageCapacity), from = Math.max(0, pageNum) * cap;
        List<PoiInfo> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + cap); i++) page.add(found.get(i).poi());
        PoiResult r = new PoiResult(page.isEmpty() ? null : page);
        if (page.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        Places.post(() -> {
            if (listener != null) listener.onGetPoiResult(r);
        });
    }

    public void destroy() { listener = null; }
}
