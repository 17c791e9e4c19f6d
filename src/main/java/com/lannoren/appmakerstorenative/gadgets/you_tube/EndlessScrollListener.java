/*
 * A scroll listener with a small state machine. mLoading blocks further requests after onLoadMore
 * until notifyMorePages or noMorePages clears it. mHasMorePages stops all requests once
 * noMorePages is called. mNextPage only grows.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Asks for the next page, numbered from 0, when the grid is scrolled near its end. After a request
 * it waits for notifyMorePages (a page arrived, more may follow) or noMorePages (the last page).
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {

    /**
     * Called with the number of the page to load.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * How many items before the end the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final OnLoadMoreListener mListener;
    private int mNextPage;
    private boolean mLoading;
    /**
     * Starts true, so the first qualifying scroll asks for page 0.
     */
    private boolean mHasMorePages = true;

    /**
     * The grid is the view this listener is set on.
     */
    public EndlessScrollListener(GridView gridView, OnLoadMoreListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With first 10, visible 6 and threshold 5, the sum 21 triggers a load when the total is
        // 21 or less but not at 22. An empty grid (total 0) meets the test at once.
        if (!mLoading && mHasMorePages && firstVisibleItem + visibleItemCount + VISIBLE_THRESHOLD >= totalItemCount) {
            mLoading = true;
            // The post-increment passes the current number and then advances, giving 0, 1, 2 and
            // so on.
            mListener.onLoadMore(mNextPage++);
        }
    }

    /**
     * Ends the paging: this also clears mLoading, but mHasMorePages now stays false unless
     * notifyMorePages is called.
     */
    public void noMorePages() {
        mHasMorePages = false;
        mLoading = false;
    }

    public void notifyMorePages() {
        mHasMorePages = true;
        mLoading = false;
    }
}
