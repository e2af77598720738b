package com.dorrinex.daohang172.net;

import java.util.List;

/**
 * One page of a longer list; pageNum counts from 0.
 */
public class PagedList<T> {
    private List<T> content;
    private int pageNum;
    private int pageSize;
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalElements() {
        return totalElements;
    }
}
