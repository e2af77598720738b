/*
 * Runs a scenic-spot search inside the network executor task and calls the callback from that
 * task, with VIP spots moved behind the rest. A missing or empty result, or an exception while
 * reading the response, ends in onResult(null).
 */
package app.map.util;

import com.dorrinex.daohang172.net.AppExecutors;
import com.dorrinex.daohang172.net.DataResponse;
import com.dorrinex.daohang172.net.HttpUtils;
import com.dorrinex.daohang172.net.PagedList;
import com.dorrinex.daohang172.net.common.CommonApiService;
import com.dorrinex.daohang172.net.common.dto.SearchScenicSpotDto;
import com.dorrinex.daohang172.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点搜索工具类
 */
public class ScenicSpotSearcher {

    /**
     * 景点搜索回调
     */
    public interface ScenicSpotCallback {
        /**
         * 搜索结果回调
         *
         * @param list 景点列表，失败或无结果时为 null
         */
        void onResult(List<ScenicSpotVO> list);
    }

    /**
     * 搜索景点
     *
     * @param dto      搜索请求参数
     * @param callback 搜索结果回调
     */
    public static void searchScenicSpots(
            SearchScenicSpotDto dto,
            ScenicSpotCallback callback) {

        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<ScenicSpotVO>> dataResponse =
                    HttpUtils.getInstance().getService(CommonApiService.class)
                            .getSearchScenicSpotList(dto);

            // dataResponse is dereferenced inside the try, so a null response is caught and
            // reported as null.
            try {
                if (dataResponse.getData() != null) {
                    List<ScenicSpotVO> list = dataResponse.getData().getContent();
                    if (list != null && list.size() > 0) {
                        // 将 VIP 景点排在后面
                        List<ScenicSpotVO> plainSpots = new ArrayList<>();
                        List<ScenicSpotVO> vipSpots = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            ScenicSpotVO bean = list.get(i);
                            if (bean.isVip()) {
                                vipSpots.add(bean);
                            } else {
                                plainSpots.add(bean);
                            }
                        }
                        // The server list is reordered in place and written back into the
                        // response, so the caller receives that same list object.
                        list.clear();
                        list.addAll(plainSpots);
                        list.addAll(vipSpots);

                        dataResponse.getData().setContent(list);

                        callback.onResult(list);
                        return;
                    }
                    // An empty content list ends here; after a caught exception, control falls
                    // through to the final null callback instead.
                    callback.onResult(null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            callback.onResult(null);
        });
    }
}
