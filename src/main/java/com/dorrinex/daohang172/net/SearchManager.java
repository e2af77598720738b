/*
 * Runs place searches through the Baidu map SDK and hands each outcome to an
 * OnSearchResultListener as a list of PoiBean. Keyword searches go to one shared PoiSearch, either
 * by city or around a point; four fixed keywords instead go to a suggestion URL fetched on a new
 * thread. Coordinates go to a shared GeoCoder for reverse geocoding. Each call installs its own
 * SDK callback on the shared object before starting, so a result is delivered to whichever
 * callback was set last. The owning Activity is held weakly and checked before some searches and
 * before posting background results to the UI thread.
 */
package com.dorrinex.daohang172.net;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.dorrinex.daohang172.entity.PoiBean;
import com.dorrinex.daohang172.entity.SearchBaiduPoiModel;
import com.dorrinex.daohang172.entity.TypePoi;
import com.dorrinex.daohang172.net.util.GsonUtil;

import app.map.util.MapHelper;
import lib.net.core.util.NetworkHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchManager {
    /**
     * Held weakly so a pending search does not keep a finished Activity alive; a cleared reference
     * makes searchNearby and searchByCity return without ever calling the listener.
     */
    private final WeakReference<Activity> mContext;

    private final PoiSearch mPoiSearchBaidu;
    private final GeoCoder mGeoCoderBaidu;

    /**
     * One option object is reused by every city search: city, keyword and page are overwritten
     * each time, but a tag is only set when non-empty, so a tag from an earlier call stays in
     * place. cityLimit(false) lets hits come from outside the named city, and each page holds up
     * to 20 entries.
     */
    private PoiCitySearchOption searchOption;

    public SearchManager(Activity context) {
        mContext = new WeakReference<>(context);
        searchOption = new PoiCitySearchOption()
                .cityLimit(false)
                .extendAdcode(true)
                .pageCapacity(20);

        // Both SDK objects live as long as this manager and are released only by destroy.
        mPoiSearchBaidu = PoiSearch.newInstance();
        mGeoCoderBaidu = GeoCoder.newInstance();
    }

    /**
     * Copies the common fields of an SDK PoiInfo into a PoiBean, with phoneNum going into info.
     * Latitude and longitude keep their defaults when the location is null, and the type stays
     * unset for any POI type other than the five mapped below.
     */
    private static PoiBean getPointModel(PoiInfo item) {
        PoiBean mapLocationInfo = new PoiBean();
        mapLocationInfo.setCity(item.city);
        mapLocationInfo.setUid(item.uid);
        mapLocationInfo.setAddress(item.address);
        mapLocationInfo.setName(item.name);
        mapLocationInfo.setInfo(item.phoneNum);
        if (item.location != null) {
            mapLocationInfo.setLatitude(item.location.latitude);
            mapLocationInfo.setLongitude(item.location.longitude);
        }

        if (item.type == PoiInfo.POITYPE.BUS_LINE) {
            mapLocationInfo.setTypePoi(TypePoi.BUS_LINE);
        } else if (item.type == PoiInfo.POITYPE.SUBWAY_LINE) {
            mapLocationInfo.setTypePoi(TypePoi.SUBWAY_LINE);
        } else if (item.type == PoiInfo.POITYPE.BUS_STATION) {
            mapLocationInfo.setTypePoi(TypePoi.BUS_STATION);
        } else if (item.type == PoiInfo.POITYPE.SUBWAY_STATION) {
            mapLocationInfo.setTypePoi(TypePoi.SUBWAY_STATION);
        } else if (item.type == PoiInfo.POITYPE.POINT) {
            mapLocationInfo.setTypePoi(TypePoi.POINT);
        }

        return mapLocationInfo;
    }

    /**
     * The fields are final and stay set after release, so call this once the owning screen is done
     * and start no searches afterwards.
     */
    public void destroy() {
        if (mPoiSearchBaidu != null) mPoiSearchBaidu.destroy();
        if (mGeoCoderBaidu != null) mGeoCoderBaidu.destroy();
    }

    /**
     * Nearby search without the origin point: the empty hasMine string keeps nearby out of the
     * result list. Unlike searchNearby it does not check the Activity first.
     */
    public void searchByNear(PoiBean nearby, String key, int pageNum, OnSearchResultListener listener) {
        searchByNear(nearby, key, pageNum, listener, "");
    }

    /**
     * Same search as the four-argument searchByNear, but skipped silently when the Activity has
     * been collected.
     */
    public void searchNearby(PoiBean nearby, String key, int pageNum, OnSearchResultListener listener) {
        // 验证activity是否为空，防止崩溃
        if (mContext.get() == null)
            return;

        searchByNear(nearby, key, pageNum, listener, "");
    }

    /**
     * Reverse geocodes one coordinate within 200 meters and always answers with a list: one POINT
     * entry built from the result, or an empty list when the result is null, has an error or has
     * no address. The listener is used without a null check.
     */
    public void searchLatLng(double latitude, double longitude, OnSearchResultListener listener) {
        LatLng latLng = new LatLng(latitude, longitude);
        mGeoCoderBaidu.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null &&
                        result.error == SearchResult.ERRORNO.NO_ERROR &&
                        result.getAddress() != null &&
                        !result.getAddress().isEmpty()) {
                    List<PoiBean> mapLocationInfoList = new ArrayList<>();
                    PoiBean mapLocationInfo = new PoiBean();

                    mapLocationInfo.setLatitude(result.getLocation().latitude);
                    mapLocationInfo.setLongitude(result.getLocation().longitude);
                    mapLocationInfo.setCity(result.getAddressDetail().city);
                    // The SDK's semantic description becomes the display name, while the formatted
                    // address goes into address.
                    mapLocationInfo.setName(result.getSematicDescription());
                    mapLocationInfo.setAddress(result.getAddress());
                    mapLocationInfo.setTypePoi(TypePoi.POINT);
                    mapLocationInfoList.add(mapLocationInfo);
                    listener.setSearchResult(mapLocationInfoList);
                } else {
                    listener.setSearchResult(new ArrayList<>());
                }
            }
        });

        mGeoCoderBaidu.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .pageNum(0)
                .pageSize(20)
                .radius(200));
    }

    /**
     * City search with no tag; the empty string leaves the shared option's tag as it was.
     */
    public void searchByCity(String key, String strCity, int pageNum, OnSearchResultListener listener) {
        searchByCity(key, strCity, pageNum, "", listener);
    }

    /**
     * @param key      搜索关键词
     * @param strCity  搜索城市
     * @param pageNum  页码
     * @param tag      标签(可不传)
     * @param listener 搜索监听器
     */
    public void searchByCity(final String key, final String strCity, int pageNum, String tag, OnSearchResultListener listener) {
        // 防止崩溃
        if (mContext.get() == null)
            return;

        // These four fixed keywords bypass the SDK city search and go to the suggestion URL; any
        // other key, including null, takes the SDK path.
        boolean useSuggestion = "澳门".equals(key) || "香港".equals(key) || "台湾".equals(key) || "台湾省".equals(key);
        if (!useSuggestion) {
            mPoiSearchBaidu.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult result) {
                    List<PoiBean> mapLocationInfoList = new ArrayList<>();

                    if (result != null && result.getAllPoi() != null && !result.getAllPoi().isEmpty()) {
                        for (PoiInfo item : result.getAllPoi()) {
                            mapLocationInfoList.add(getPointModel(item));
                        }
                    }

                    // When the SDK suggests other cities, the listener gets only that city list
                    // and the POIs built above are dropped; otherwise it gets the list, which is
                    // empty when the result or its POI list is null or empty.
                    if (result != null && result.getSuggestCityList() != null && !result.getSuggestCityList().isEmpty()) {
                        if (listener != null) {
                            listener.setSuggestCityList(result.getSuggestCityList());
                        }
                    } else {
                        if (listener != null) {
                            listener.setSearchResult(mapLocationInfoList);
                        }
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult result) {
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult result) {
                }
            });

            // pageNum picks which page of 20 to fetch, so page 0 holds the first 20 hits and page
            // 1 the next 20.
            searchOption.city(strCity)
                    .keyword(key)
                    .pageNum(pageNum);
            if (!TextUtils.isEmpty(tag)) {
                searchOption.tag(tag);
            }
            mPoiSearchBaidu.searchInCity(searchOption);
        } else {

            // The suggestion fetch blocks, so it runs on a new thread, and each listener call is
            // posted back to the UI thread through the Activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SearchBaiduPoiModel searchBaiduPoiModel = GsonUtil.fromJson(NetworkHelper.fetch(MapHelper.buildSuggestionUrl(key, strCity)), SearchBaiduPoiModel.class);
                        // A null model or a non-zero status is a failed request, and the listener
                        // gets an empty list.
                        if (searchBaiduPoiModel != null && searchBaiduPoiModel.getStatus() == 0) {
                            List<SearchBaiduPoiModel.ResultBean> resultBeans = searchBaiduPoiModel.getResult();
                            if (resultBeans != null) {
                                List<PoiBean> poiBeans = new ArrayList<>();
                                for (int i=  0; i < resultBeans.size(); i++){
                                    PoiBean bean = new PoiBean();
                                    SearchBaiduPoiModel.ResultBean resultBean = resultBeans.get(i);
                                    // Null entries and entries without a location are skipped, so
                                    // the list can be shorter than the response; a named entry
                                    // lacking coordinates never reaches the listener.
                                    if(resultBean == null){
                                        continue;
                                    }
                                    bean.setName(resultBean.getName());
                                    bean.setAddress(resultBean.getAddress());
                                    if(resultBean.getLocation() == null){
                                        continue;
                                    }
                                    bean.setLatitude(resultBean.getLocation().getLat());
                                    bean.setLongitude(resultBean.getLocation().getLng());
                                    bean.setCity(resultBean.getCity());
                                    poiBeans.add(bean);
                                }
                                // If the Activity is gone or destroyed when the fetch finishes,
                                // the results are dropped and the listener is never called.
                                if(mContext.get() != null && !mContext.get().isDestroyed()) {
                                    mContext.get().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.setSearchResult(poiBeans);
                                        }
                                    });
                                }
                            }else {
                                if(mContext.get() != null && !mContext.get().isDestroyed()) {
                                    mContext.get().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.setSearchResult(new ArrayList<>());
                                        }
                                    });
                                }
                            }
                        } else {
                            // Routing a failed status through the catch block gives it the same
                            // empty-list answer as a network error.
                            throw new IOException("suggestion failed");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if(mContext.get() != null && !mContext.get().isDestroyed()) {
                            mContext.get().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.setSearchResult(new ArrayList<>());
                                }
                            });
                        }
                    }
                }
            }).start();
        }
    }

    public void searchByNear(PoiBean nearby, String key, int pageNum, OnSearchResultListener listener, String hasMine) {
        searchByNear(nearby, key, pageNum, listener, hasMine, "");
    }

    /**
     * Searches within 20 km of poiBean, nearest first, 20 per page, passing tag straight to the
     * SDK. With a non-empty hasMine, poiBean is put at index 0, so a full page of 20 hits reaches
     * the listener as 21 entries with the origin first. poiBean must be non-null, since its
     * coordinates are read before the search starts.
     */
    public void searchByNear(final PoiBean poiBean, String key, int pageNum, OnSearchResultListener listener, String hasMine, String tag) {
        mPoiSearchBaidu.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                List<PoiBean> mapLocationInfoList = new ArrayList<>();

                if (result != null && result.getAllPoi() != null && !result.getAllPoi().isEmpty()) {
                    for (PoiInfo item : result.getAllPoi()) {
                        mapLocationInfoList.add(getPointModel(item));
                    }
                }

                if (listener != null) {
                    if (!TextUtils.isEmpty(hasMine)) {
                        mapLocationInfoList.add(0, poiBean);
                    }

                    listener.setSearchResult(mapLocationInfoList);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        mPoiSearchBaidu.searchNearby(new PoiNearbySearchOption()
                .tag(tag)
                .location(new LatLng(poiBean.getLatitude(), poiBean.getLongitude()))
                .keyword(key)
                .radius(20000)
                .sortType(PoiSortType.distance_from_near_to_far)
                .pageNum(pageNum)
                .pageCapacity(20));
    }
}
