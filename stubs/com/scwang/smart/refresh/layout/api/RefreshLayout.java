package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's refresh-layout interface (com.scwang.smart), whose served build
 * needs the old support library and does not load. Only the members the app calls.
 */
public interface RefreshLayout {

    /** Resets "no more data", so loading more works again. */
    RefreshLayout resetNoMoreData();

    /** Enables or disables loading more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Finishes a refresh, successful or not. */
    RefreshLayout finishRefresh(boolean success);

    /** Finishes a refresh. */
    RefreshLayout finishRefresh();

    /** Finishes loading more. */
    RefreshLayout finishLoadMore();

    /** Finishes loading more and marks that no more data is to come. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
