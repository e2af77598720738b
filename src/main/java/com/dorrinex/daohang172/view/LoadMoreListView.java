/*
 * The view registers itself as its own scroll listener and fires onLoadMore once per setCanLoad
 * cycle. A request sets loading to true, and only setCanLoad clears it.
 */
package com.dorrinex.daohang172.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for the next page when a scroll comes to rest with the last row
 * in view. Loading is allowed only after setCanLoad(true); each request is made once until
 * setCanLoad is called again, which the callers do when a page arrives.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoad;
    private boolean loading;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super is called because the view is its own listener; a later setOnScrollListener call
        // on this view replaces it and ends load-more.
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        // Resetting loading here is what re-arms the next request.
        this.loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only once scrolling has stopped; with 20 rows, the last visible position must be
        // 19. An empty list never requests a page.
        if (scrollState == SCROLL_STATE_IDLE && canLoad && !loading && onLoadMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
