package com.lannoren.appmakerstorenative.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore when scrolling nears the end of the list, or the start in reverse mode,
 * tracking the page number between calls.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static int DEFAULT_VISIBLE_THRESHOLD = 10;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by DEFAULT_VISIBLE_THRESHOLD, scaled by span count, once setLayoutManager is
     * called.
     */
    private int visibleThreshold = 8;
    public static int STARTING_PAGE_INDEX = 1;
    private int headersCount;

    private int currentPage = STARTING_PAGE_INDEX;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first increase in item count is treated as the first page finishing
     * loading.
     */
    private boolean loading = true;
    private boolean reverseMode;
    /**
     * Количество загружаемых страниц необязательно равно количеству скроллов
     * если количество элементов, загруженных на страницу, меньше количества загруженных
     */
    private int totalPagesCount = Integer.MAX_VALUE;


    public EndlessRecyclerViewScrollListener() {
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = DEFAULT_VISIBLE_THRESHOLD;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
            // Scaled by columns so the threshold is measured in rows: 3 spans give 10 * 3 = 30
            // items.
            visibleThreshold *= staggeredGridLayoutManager.getSpanCount();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mLayoutManager;
            visibleThreshold *= gridLayoutManager.getSpanCount();
        }
    }

    /**
     * Resets page counters for a new data set; previousTotalItemCount and loading are left as they
     * are.
     */
    public void init() {
        totalPagesCount = Integer.MAX_VALUE;
        currentPage = STARTING_PAGE_INDEX;
    }

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        // Returns the largest position across spans, or 0 for an empty array.
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Headers are excluded so page thresholds count only data items.
        int totalItemCount = mLayoutManager.getItemCount() - headersCount;
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Null lets the layout manager allocate an array with one slot per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(null);
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            // In reverse mode the first visible position measures how close the user is to the
            // top.
            if (reverseMode) {
                lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition();
            } else {
                lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
            }
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            if (isReverseMode()) {
                currentPage = totalPagesCount;
            } else {
                currentPage = STARTING_PAGE_INDEX;
            }
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list forces loading back on, so the next items to arrive count as a
            // finished page.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition != -1) {
            if (reverseMode) {
                // Loads earlier pages while the first visible item is within visibleThreshold of
                // the top, stopping at STARTING_PAGE_INDEX.
                if (currentPage > STARTING_PAGE_INDEX && lastVisibleItemPosition < visibleThreshold) {
                    currentPage--;
                    onLoadMore(currentPage, totalItemCount);
                    loading = true;
                }
            } else if ((currentPage < totalPagesCount) && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
                currentPage++;
                onLoadMore(currentPage, totalItemCount);
                loading = true;
            }
        }
    }

    /**
     * Defines the process for actually loading more data based on page
     */
    public abstract void onLoadMore(int page, int totalItemsCount);

    /**
     * Укажите количество заголовков в адаптере (если таковые имеются)
     */
    public void setHeadersCount(int headersCount) {
        this.headersCount = headersCount;
    }

    /**
    Cколько страниц нужно запрашивать.
     Полезно, когда мы заранее знаем количество страниц.
    */
    public void setTotalPagesCount(int totalPagesCount) {
        this.totalPagesCount = totalPagesCount;
    }

    public void setReverseMode(boolean reverseMode) {
        // Switching to reverse starts paging from totalPagesCount, so the page total should be set
        // beforehand.
        if (this.reverseMode != reverseMode) {
            this.reverseMode = reverseMode;
            if (reverseMode) {
                currentPage = totalPagesCount;
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReverseMode() {
        return reverseMode;
    }

    public boolean isAllDataLoaded(){
        if (this.isLoading()) {
            return false;
        } else {
            if (this.isReverseMode()) {
                return currentPage == STARTING_PAGE_INDEX;
            } else {
                // With the default Integer.MAX_VALUE page total this is never true in forward
                // mode.
                return currentPage == totalPagesCount;
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPagesCount() {
        return totalPagesCount;
    }
}
