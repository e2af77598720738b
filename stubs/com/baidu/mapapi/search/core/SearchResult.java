// Stands in for the Baidu map SDK class com.baidu.mapapi.search.core.SearchResult.
package com.baidu.mapapi.search.core;

public class SearchResult {
    /**
     * Only three codes here; the Baidu SDK defines many more.
     */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, ST_EN_TOO_NEAR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
