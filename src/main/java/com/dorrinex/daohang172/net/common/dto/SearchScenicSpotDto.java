/*
 * Body of getSearchScenicSpotList, asking for one page of pageSize spots; all four values are
 * fixed by the constructor and have no getters.
 */
package com.dorrinex.daohang172.net.common.dto;

import com.dorrinex.daohang172.net.BaseDto;

/**
 * Scenic spot search: keyword (empty for all) within a city (empty for anywhere), pageNum from 0.
 */
public class SearchScenicSpotDto extends BaseDto {
    private String keyword;
    private String city;
    private int pageNum;
    private int pageSize;

    public SearchScenicSpotDto(String keyword, String city, int pageNum, int pageSize) {
        this.keyword = keyword;
        this.city = city;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
