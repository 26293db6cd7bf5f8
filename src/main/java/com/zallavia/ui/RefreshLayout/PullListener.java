/*
 * Receives the refresh layout's events: refresh and load-more triggers, drag and release progress
 * in both directions, and finish and cancel notices.
 */
package com.zallavia.ui.RefreshLayout;

/**
 * listener
 */
public interface PullListener {
    void onRefresh(KHRefreshLayout refreshLayout);

    void onLoadMore(KHRefreshLayout refreshLayout);

    void onPullingDown(KHRefreshLayout refreshLayout, float currDragLen);
    void onPullingUp(KHRefreshLayout refreshLayout, float currDragLen);
    void onPullDownReleasing(KHRefreshLayout refreshLayout, float currHeaderHeight);
    void onPullUpReleasing(KHRefreshLayout refreshLayout, float currHeaderHeight);

    void onFinishLoadMore();

    void onFinishRefresh();
    void onRefreshCanceled();
    void onLoadmoreCanceled();
}
