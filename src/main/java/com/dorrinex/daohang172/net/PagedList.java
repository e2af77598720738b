/*
 * Wrapper the backend uses for paged results; only the current page's items are kept, in content.
 */
package com.dorrinex.daohang172.net;

import java.util.List;

/**
 * One page of a longer list.
 */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
