/*
 * Plain holder whose two public fields the constructor sets. Callers can still reassign them
 * later.
 */
package com.dorrinex.daohang172.entity;

/**
 * A nearby-search category: its title (also the search keyword) and icon resource.
 */
public class SearchItemBean {

    public String title;
    public int icon;

    public SearchItemBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
