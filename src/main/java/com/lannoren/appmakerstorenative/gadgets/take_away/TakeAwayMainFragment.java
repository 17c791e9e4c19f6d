/*
 * A screen that shows one level of a take-away catalogue: a paged list of categories and products
 * with promo tabs, search, a grid/list switch, cart buttons and over-scroll swipes that jump to
 * the sibling category. After the base class resolves the current category,
 * checkForCategoryWithOneItem may descend through chains of single-category levels via updateItem
 * before initUI builds the adapter, layout manager and over-scroll decorator. fetchProducts then
 * pages data into mTakeAwayGadgetItems through processGadgetItemsResponse, which appends pages, or
 * prepends them when the scroll listener is in reverse mode. mTakeAwayGadgetItem (the current
 * category, null at the gadget root), the loaded list, mScrollListener and mIsLoading are shared
 * by all of these paths. Cart taps change the local cart at once and undo that change if the
 * server does not confirm it.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextCategoryRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.gadgets.promo.PromoTabsAdapter;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import org.jetbrains.annotations.Nullable;

public class TakeAwayMainFragment extends TakeAwayShoppingBaseFragment
        implements TakeAwayFragmentAdapter.OnInnerButtonClickListener,
        TakeAwayFragmentAdapter.OnItemClickListener,
        TakeAwayActivity.TakeAwayUpdatesListener,
        PromoTabsAdapter.OnTabClickListener {

    /**
     * Minimum absolute over-scroll offset, as reported by the over-scroll decorator, that arms a
     * jump to a neighbouring category.
     */
    public static final int SWIPE_THRESHOLD = 50;

    private RelativeLayout rlProgress;
    private RecyclerView rvProducts;
    private RecyclerView rvTabs;

    private TakeAwayFragmentAdapter mAdapter;
    private PromoTabsAdapter mTabsAdapter;
    private String mSearchQuery;
    /**
     * Rows loaded so far for the current category and query. Null means nothing is loaded yet,
     * which initUI and processGadgetItemsResponse take as a signal to fetch or replace from
     * scratch.
     */
    private List<RealmTakeAwayItem> mTakeAwayGadgetItems;
    /**
     * True while a fetchProducts request is outstanding. It stops a swipe from being armed and
     * makes searchQuery ignore new queries.
     */
    private boolean mIsLoading;
    /**
     * Recreated whenever the list restarts (new category or new search), so its page counters and
     * reverse mode start fresh. Its onLoadMore is the source of every follow-up page request.
     */
    private EndlessRecyclerViewScrollListener mScrollListener;
    private ViewModeController mViewModeController;
    /**
     * Set when a drag passes SWIPE_THRESHOLD and cleared by the following bounce back, which is
     * what actually triggers the jump.
     */
    private boolean mActivateSwipe;
    /**
     * Index of the chosen promo tab. It is kept in the fragment so adapters rebuilt by initUI or
     * onTAUpdate open on the same tab.
     */
    private int mSelectedTab;
    /**
     * Time of the last accepted cart tap, used to debounce onAddRemoveItemClicked.
     */
    private long mLastRequestTime;

    private SearchView.OnQueryTextListener mOnQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting runs the search with the typed text; returning false leaves the
            // SearchView's default submit handling in place.
            searchQuery(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Only clearing the field triggers a fetch, which reloads the unfiltered list.
            // Ordinary typing sends no request until submit.
            if (newText.isEmpty()) {
                searchQuery(newText);
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scroll listener must exist before any view is built, because initUI reads its
        // reverse mode and page count on the first pass.
        initScrollListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_gadget_take_away_main, container, false);

        // A fresh view-mode controller is created for this gadget every time the view is inflated.
        mViewModeController = new ViewModeController(getGadgetId(), true);
        rvProducts = (RecyclerView) contentView.findViewById(com.lannoren.appRadioTrassa.R.id.rvProducts);
        rlProgress = (RelativeLayout) contentView.findViewById(com.lannoren.appRadioTrassa.R.id.rlProgress);
        rvTabs = (RecyclerView) contentView.findViewById(com.lannoren.appRadioTrassa.R.id.rvTabs);
        return contentView;
    }

    @Override
    protected void onCurrentItemReady(@Nullable RealmTakeAwayItem item) {
        // Called once the base class has resolved the current category, which may be null at the
        // gadget root; decides whether to auto-descend before showing the list.
        checkForCategoryWithOneItem();
    }

    // An over-scroll past the threshold followed by the bounce back opens the neighbouring category
    private void adjustSwipeRefreshLayout() {
        // A new decorator is attached on each call. initUI and switchViewMode both call this after
        // installing a layout manager.
        IOverScrollDecor decor = new VerticalOverScrollBounceEffectDecorator(
                new RecyclerViewOverScrollDecorAdapter(rvProducts));
        // The drag and bounce-back states arrive in sequence: a drag past the threshold arms the
        // swipe, and the next bounce back fires it. A negative offset at that point means next and
        // a positive one means previous.
        decor.setOverScrollUpdateListener((decor1, state, offset) -> {
            if (Math.abs(offset) > SWIPE_THRESHOLD && (state == IOverScrollState.STATE_DRAG_START_SIDE
                    || state == IOverScrollState.STATE_DRAG_END_SIDE)) {
                // No swipe is armed while a page is loading, so a list that is still growing
                // cannot jump away.
                if (!mIsLoading) {
                    mActivateSwipe = true;
                }
            } else if (state == IOverScrollState.STATE_BOUNCE_BACK && mActivateSwipe) {
                mActivateSwipe = false;
                openNeighbor(offset < 0f);
            }
        });
    }

    private void openNeighbor(final boolean isNext) {
        if (getCategoryId() == null) {
            return;
        }
        // Only move on once the list end in the swipe direction has been fully loaded
        if (!isNext && !mScrollListener.isReverseMode()
                || !isNext && mScrollListener.isReverseMode() && mScrollListener.isAllDataLoaded()
                || isNext && mScrollListener.isReverseMode()
                || isNext && !mScrollListener.isReverseMode() && mScrollListener.isAllDataLoaded()) {
            // Asks the server for the sibling of the current category in the swipe direction. For
            // previous this needs a non-reversed list (its top is page one) or a reversed one with
            // every page loaded. For next it needs a reversed list, or a forward one with every
            // page loaded.
            getSpiceManager().execute(new TakeAwayNextCategoryRequest(getActivity(), getGadgetId(),
                            getCategoryId(), isNext), new AppSpiceManager.ErrorRequestListener<RealmTakeAwayItem>() {
                        @Override
                        public void onRequestFailure(int statusCode, ErrorResponse response) {
                            if (!isAdded()) {
                                return;
                            }
                            // A 404 means there is no sibling at this level, so the search moves
                            // up the tree through openNeighborCategory.
                            if (statusCode == 404) {
                                openNeighborCategory(isNext, mTakeAwayGadgetItem);
                            }
                        }

                        @Override
                        public void onRequestSuccess(RealmTakeAwayItem item) {
                            if (!isAdded()) {
                                return;
                            }
                            if (mTakeAwayGadgetItem != null) {
                                // A sibling shares the current category's parent chain, so it
                                // inherits the same root link.
                                item.setRootItem(mTakeAwayGadgetItem.getRootItem());
                            }
                            initCurrentItem(item, isNext);
                        }

                        @Override
                        public void onNoNetwork() {
                        }
                    }
            );
        }
    }

    private void initCurrentItem(RealmTakeAwayItem currentItem, boolean isNext) {
        // Switching category throws away the loaded rows and the old scroll listener. Moving to
        // the previous category uses reverse mode, so the list opens at that category's bottom.
        // For example, with 3 pages initUI fetches page 3 first, and onLoadMore then prepends the
        // earlier pages.
        mTakeAwayGadgetItem = currentItem;
        mTakeAwayGadgetItems = null;
        initScrollListener();
        // The page count must be known before initUI, because reverse mode starts its fetch from
        // the last page.
        mScrollListener.setTotalPagesCount(currentItem.getTotalPagesCount());
        mScrollListener.setReverseMode(!isNext);
        initUI();
    }

    /**
     * Walks up the tree by asking for the sibling of parentCategory's parent and recursing on its
     * root item after each 404. Example: swiping next from C inside B inside A first asks for B's
     * sibling, then for A's sibling. It stops when there is no root item left.
     */
    private void openNeighborCategory(final boolean isNext, final RealmTakeAwayItem parentCategory) {
        if (parentCategory == null) {
            return;
        }
        getSpiceManager().execute(new TakeAwayNextCategoryRequest(getActivity(), getGadgetId(),
                        parentCategory.getParentId(), isNext), new AppSpiceManager.ErrorRequestListener<RealmTakeAwayItem>() {
                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        if (statusCode == 404) {
                            openNeighborCategory(isNext, parentCategory.getRootItem());
                        }
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem item) {
                        if (!isAdded()) {
                            return;
                        }
                        // The found category sits beside parentCategory's parent, so it takes
                        // parentCategory's root as its own.
                        item.setRootItem(parentCategory.getRootItem());
                        initCurrentItem(item, isNext);
                    }

                    @Override
                    public void onNoNetwork() {
                    }
                }
        );
    }

    @Override
    protected void onCartUpdated() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null when showing the gadget root rather than a category.
     */
    private Long getCategoryId() {
        if (mTakeAwayGadgetItem == null) {
            return null;
        }
        return mTakeAwayGadgetItem.getId();
    }

    /**
     * At the root, a gadget whose only stored item is a category is opened directly by fetching
     * the root listing. Inside a category, one child triggers a fetch of that child. Any other
     * case shows the current level as it is.
     */
    private void checkForCategoryWithOneItem() {
        if (mTakeAwayGadgetItem == null) {
            RealmResults<RealmGadgetItem> realmGadgetItems = getRealm().where(RealmGadgetItem.class)
                    .equalTo("gadgetId", getGadgetId())
                    .findAll();
            if (realmGadgetItems.size() == 1 && "category".equals(realmGadgetItems.first().getType())) {
                updateItem(null);
            } else {
                initUI();
            }
        } else {
            if (mTakeAwayGadgetItem.getItemsCount() == 1) {
                updateItem(mTakeAwayGadgetItem.getId());
            } else {
                initUI();
            }
        }
    }

    private void updateItem(Long categoryId) {
        startProgress();
        // Only the first page is requested here, because a one-item check needs no more.
        getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), categoryId,
                EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, null, null),
                new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // On failure the current level is shown instead of descending.
                        stopProgress(false);
                        if (isAdded()) {
                            initUI();
                        }
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {
                        stopProgress(false);
                        if (!isAdded()) {
                            return;
                        }
                        // Descends only when the whole response is a single page holding exactly
                        // one category. The child is linked to the current item before replacing
                        // it, and the check runs again. So a chain such as root, then a single
                        // category A, then a single category B collapses in two rounds.
                        if (result.items != null && result.totalPagesCount == 1
                                && result.items.size() == 1 && "category".equals(result.items.get(0).getType())) {
                            RealmTakeAwayItem child = result.items.get(0);
                            child.setRootItem(mTakeAwayGadgetItem);
                            mTakeAwayGadgetItem = result.items.get(0);
                            checkForCategoryWithOneItem();
                        } else {
                            initUI();
                        }
                    }
                });
    }

    private void initUI() {
        // Rebuilds everything on each call. The adapter has to be created before
        // setRecyclerViewLayoutManager, which does nothing without one.
        adjustSubgadgetsPanel();
        initRecyclerView();
        setRecyclerViewLayoutManager();
        adjustSwipeRefreshLayout();
        if (mTakeAwayGadgetItems == null) {
            // Reverse mode starts from the last page, so the list opens at the bottom of the
            // category.
            if (mScrollListener.isReverseMode()) {
                fetchProducts(mScrollListener.getTotalPagesCount(), true);
            } else {
                fetchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, true);
            }
        } else {
            // Rows already in memory, for example after the view is recreated, are reused without
            // a request.
            mAdapter.setAllTabData(mTakeAwayGadgetItems);
            mAdapter.notifyDataSetChanged();
        }

        // In reverse mode the category header stays hidden until every page is loaded.
        // processGadgetItemsResponse adds the header when the first page finally arrives.
        if (mScrollListener.isReverseMode() && !mScrollListener.isAllDataLoaded()) {
            setHeader(null);
        } else {
            setHeader(mTakeAwayGadgetItem);
        }

        if (mTakeAwayGadgetItems != null) {
            // Jumping to a remembered item only makes sense when the rows are already present.
            autoScrollList();
        }
        setActionBarTitle();
    }

    private void autoScrollList() {
        // Positions are shifted by the header count. If the remembered item is not in the list, a
        // reversed list goes to its first item and a forward list goes to its last row.
        Long id = getAutoScrollPositionId(getCategoryId());
        if (id != null) {
            for (int i = 0; i < mTakeAwayGadgetItems.size(); i++) {
                if (mTakeAwayGadgetItems.get(i).getId() == id) {
                    postListScrolling(i + mAdapter.getHeadersCount());
                    return;
                }
            }
            if (mScrollListener.isReverseMode()) {
                postListScrolling(mAdapter.getHeadersCount());
            } else {
                postListScrolling(mAdapter.getItemCount() - 1);
            }
        }
    }

    private void initRecyclerView() {
        // A new adapter is built on every initUI, using the display flags held by the base class.
        mAdapter = new TakeAwayFragmentAdapter(getRealm(), this, currency, getGadgetId());
        mAdapter.setApplyFFG(applyFFG);
        mAdapter.setAllowPurchaseWithZeroPrice(allowPurchaseWithZeroPrice);
        rvProducts.setAdapter(mAdapter);
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnInnerButtonClicked(this);
        mAdapter.setShowCategoryPhoto(showCategoryPhoto);
        // Loads the promo tabs into the freshly built adapter.
        onTAUpdate();
    }

    private void setHeader(RealmTakeAwayItem item) {
        mAdapter.setHeaderViewItem(item);
        // Keeps the scroll listener's header count in step with the adapter whenever the header
        // changes.
        mScrollListener.setHeadersCount(mAdapter.getHeadersCount());
    }

    private void fetchProducts(final int page, final boolean replaceResult) {
        // Both outcomes clear mIsLoading and the progress view, so swipes and searches are
        // unblocked after success or failure alike.
        showProgress(true);
        mIsLoading = true;
        getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), getCategoryId(),
                        page, mSearchQuery, null),
                new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        mIsLoading = false;
                        showProgress(false);
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {
                        mIsLoading = false;
                        showProgress(false);
                        if (isAdded() && result != null) {
                            processGadgetItemsResponse(result, page, replaceResult);
                        }
                    }
                }
        );
    }

    private void processGadgetItemsResponse(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result,
                                            int page, boolean replaceResult) {
        // In auto mode the grid/list choice depends on the level's products, so it is decided
        // again when the first data arrives.
        if (mTakeAwayGadgetItems == null && mViewModeController.getCurrentMode() == ViewModeController.Companion.getVIEW_TYPE_AUTO()) {
            setRecyclerViewLayoutManager();
        }

        // Refreshed on every response, so the scroll listener knows when the last page is in.
        mScrollListener.setTotalPagesCount(result.totalPagesCount);

        // A first load or a replacing load swaps the whole list. Otherwise reverse mode inserts
        // older pages just after the headers, and forward mode appends at the old end. Example: 1
        // header and 20 rows give a count of 21, so 20 new rows are reported at positions 21 to
        // 40.
        if (mTakeAwayGadgetItems == null || replaceResult) {
            mTakeAwayGadgetItems = result.items;
            mAdapter.setAllTabData(mTakeAwayGadgetItems);
            mAdapter.notifyDataSetChanged();
        } else {
            int insertedCount = result.items.size();
            if (mScrollListener.isReverseMode()) {
                mTakeAwayGadgetItems.addAll(0, result.items);
                mAdapter.setAllTabData(mTakeAwayGadgetItems);
                mAdapter.notifyItemRangeInserted(mAdapter.getHeadersCount(), insertedCount);

            } else {
                int position = mAdapter.getItemCount();
                mTakeAwayGadgetItems.addAll(result.items);
                mAdapter.setAllTabData(mTakeAwayGadgetItems);
                mAdapter.notifyItemRangeInserted(position, insertedCount);
            }
        }
        // In reverse mode the last page is the first one requested, so its arrival scrolls to the
        // bottom. The starting page arrives last, which means the top is reached, so the header is
        // added at position 0.
        if (mScrollListener.isReverseMode()) {
            if (page == EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX) {
                setHeader(mTakeAwayGadgetItem);
                mAdapter.notifyItemInserted(0);
            }
            if (page == result.totalPagesCount) {
                postListScrolling(mAdapter.getItemCount() - 1);
            }
        }
    }

    private void showProgress(boolean visible) {
        // Request callbacks can arrive after the fragment has been detached.
        if (!isAdded()) {
            return;
        }
        if (visible) {
            rlProgress.setVisibility(View.VISIBLE);
        } else {
            rlProgress.setVisibility(View.GONE);
        }
    }

    private void postListScrolling(final int position) {
        // Posting defers the scroll until the pending adapter changes have been laid out, so the
        // target position exists.
        rvProducts.post(() -> rvProducts.scrollToPosition(position));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.take_away_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        // Restores the expanded search and its text when the menu is rebuilt. The listener is
        // attached only afterwards, so restoring the text does not start a new search.
        if (!TextUtils.isEmpty(mSearchQuery)) {
            searchItem.expandActionView();
            searchView.setQuery(mSearchQuery, false);
        }
        searchView.setOnQueryTextListener(mOnQueryTextListener);
        MenuItem menuItem = menu.findItem(R.id.take_away_view_mode);
        mViewModeController.setActionBarIcon(menuItem);
    }

    @Override
    protected void processCategoryChooserResult(RealmTakeAwayItem item) {
        // Unlike onItemClicked, this does not link the chosen item to the current category, and it
        // passes false to loadChildFragment.
        loadChildFragment(item, false);
    }

    private void searchQuery(String query) {
        // The query is dropped, not queued, while a page is loading, before the adapter exists, or
        // while a child is loading.
        if (!isAdded() || mIsLoading || mAdapter == null || isChildLoading()) {
            return;
        }
        mSearchQuery = query;
        initListAndFetchFirstPage();
    }

    private void initListAndFetchFirstPage() {
        // Restarts paging from scratch: a new scroll listener gets the current header count and
        // layout manager before the first page replaces the list.
        mTakeAwayGadgetItems = null;
        initScrollListener();
        mScrollListener.setHeadersCount(mAdapter.getHeadersCount());
        mScrollListener.setLayoutManager(rvProducts.getLayoutManager());
        rvProducts.setOnScrollListener(mScrollListener);
        fetchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, true);
    }

    private void initScrollListener() {
        mScrollListener = new EndlessRecyclerViewScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Follow-up pages are merged rather than replacing the list.
                // processGadgetItemsResponse decides whether to prepend or append.
                fetchProducts(page, false);
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.take_away_view_mode) {
            switchViewMode(item);
        }
        // The superclass is still called after the view-mode toggle is handled.
        return super.onOptionsItemSelected(item);
    }

    private void switchViewMode(MenuItem menuItem) {
        // Keeps the first visible position across the layout swap. GridLayoutManager is a
        // LinearLayoutManager, so both modes are covered.
        RecyclerView.LayoutManager manager = rvProducts.getLayoutManager();
        int firstVisiblePosition = 0;
        if (manager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        mViewModeController.toggle();
        setRecyclerViewLayoutManager();
        adjustSwipeRefreshLayout();
        mViewModeController.setActionBarIcon(menuItem);
        rvProducts.scrollToPosition(firstVisiblePosition);
    }

    private void setRecyclerViewLayoutManager() {
        if (mAdapter == null) {
            return;
        }
        int mode = mViewModeController.getCurrentMode();
        // Auto mode resolves to a grid when the level contains products and to a list when it
        // holds only categories.
        if (mode == ViewModeController.Companion.getVIEW_TYPE_AUTO()) {
            if (currentLevelContainsProducts()) {
                mode = ViewModeController.Companion.getVIEW_TYPE_GRID();
            } else {
                mode = ViewModeController.Companion.getVIEW_TYPE_LIST();
            }
        }
        mAdapter.setCurrentMode(mode);

        if (mode == ViewModeController.Companion.getVIEW_TYPE_GRID()) {
            final int spanCount;
            // The grid uses three columns in landscape and two otherwise. Header rows span the
            // full width, and every other row takes one cell.
            if (getResources().getBoolean(R.bool.isLand)) {
                spanCount = 3;
            } else {
                spanCount = 2;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mAdapter.getItemViewType(position) == TakeAwayFragmentAdapter.Companion.getVIEW_TYPE_HEADER() ? spanCount : 1;
                }
            });
            rvProducts.setLayoutManager(layoutManager);
        } else {
            rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The endless-scroll listener has to track the new layout manager, otherwise paging would
        // measure the old one.
        mScrollListener.setLayoutManager(rvProducts.getLayoutManager());
        rvProducts.setOnScrollListener(mScrollListener);
    }

    private boolean currentLevelContainsProducts() {
        // At the root this counts stored items of type "item" for the gadget; inside a category it
        // uses the category's own product count.
        if (mTakeAwayGadgetItem == null) {
            return getRealm().where(RealmGadgetItem.class)
                    .equalTo("gadgetId", getGadgetId())
                    .equalTo("type", "item")
                    .count() > 0;
        } else {
            return mTakeAwayGadgetItem.getProductsCount() > 0;
        }
    }

    private void setRecyclerViewReverseMode(boolean reverse) {
        if (rvProducts.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvProducts.getLayoutManager();
            layoutManager.setReverseLayout(reverse);
        }
    }

    @Override
    public void onTAUpdate() {
        // Tab data comes from the hosting activity, so nothing happens outside TakeAwayActivity or
        // before an adapter exists.
        if (mAdapter != null && getActivity() instanceof TakeAwayActivity) {
            TakeAwayTabsGadgetItems items = ((TakeAwayActivity) getActivity()).getTaTabsItems();
            adjustTabLayout(items);
            mAdapter.setTakeAwayTabsGadgetItems(items);
            mAdapter.showTab(mSelectedTab);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void adjustTabLayout(TakeAwayTabsGadgetItems items) {
        // The tab list always starts with All; New, Hot and Sale are added only when their item
        // lists are non-empty. With null items the previous tabs adapter is kept.
        if (items != null) {
            rvTabs.setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvTabs.setLayoutManager(manager);

            List<Integer> tabTitles = new ArrayList<>();
            tabTitles.add(TakeAwayActivity.Companion.getTAB_ALL());
            if (!ListUtils.isEmpty(items.getNewestItems())) {
                tabTitles.add(TakeAwayActivity.Companion.getTAB_NEW());
            }
            if (!ListUtils.isEmpty(items.getHotItems())) {
                tabTitles.add(TakeAwayActivity.Companion.getTAB_HOT());
            }
            if (!ListUtils.isEmpty(items.getDiscountedItems())) {
                tabTitles.add(TakeAwayActivity.Companion.getTAB_SALE());
            }

            mTabsAdapter = new PromoTabsAdapter(getActivity(), tabTitles);
            mTabsAdapter.setCurrentTab(mSelectedTab);
            mTabsAdapter.setOnTabClickListener(this);
            rvTabs.setAdapter(mTabsAdapter);
        }

        // The strip is hidden unless there is more than one tab, so a lone All tab never shows.
        if (mTabsAdapter != null && mTabsAdapter.getItemCount() > 1) {
            rvTabs.setVisibility(View.VISIBLE);
        } else {
            rvTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabClicked(int position) {
        // Clicking the tab that is already selected, or clicking before the adapter exists, does
        // nothing.
        if (mAdapter == null || mSelectedTab == position) {
            return;
        }
        mSelectedTab = position;
        // A new tab shows different rows, so the list goes back to the top.
        rvProducts.scrollToPosition(0);
        mAdapter.showTab(mSelectedTab);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(RealmTakeAwayItem item) {
        // The child records the current category as its root. openNeighborCategory later walks
        // these links upward.
        item.setRootItem(mTakeAwayGadgetItem);
        loadChildFragment(item, true);
    }

    @Override
    public void onAddRemoveItemClicked(RealmTakeAwayItem item, boolean isAdded) {
        long time = System.currentTimeMillis();
        // Ignore repeated taps within half a second
        if (Math.abs((mLastRequestTime - time)) < 500) {
            return;
        }
        // Example: taps at 0 ms and 300 ms keep only the first, while a tap at 600 ms is accepted.
        mLastRequestTime = time;
        checkBaseQty(item, isAdded);
    }

    private void sendAddRemoveRequest(RealmTakeAwayItem product, boolean isAdded) {
        // The local cart and the list change at once, before the server replies. The server call
        // goes through the single-thread spice manager.
        CartController.getInstance().addProduct(getRealm(), getGadgetId(), product, isAdded);
        mAdapter.notifyDataSetChanged();
        getSingleThreadSpiceManager().execute(new TakeAwayAddRemoveCartFastRequest(getActivity(), getGadgetId(),
                product.getId(), isAdded), new RequestListener<TakeAwayAddToCartResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                restoreProductCount();
            }

            @Override
            public void onRequestSuccess(TakeAwayAddToCartResponse result) {
                if (isAdded() && result != null) {
                    // A reply that added or removed nothing for the requested action undoes the
                    // local change. Only a failed add shows the not-available message.
                    boolean isBadResponse = isAdded ? result.itemsAdded == 0 : result.itemsRemoved == 0;
                    if (isBadResponse) {
                        restoreProductCount();
                    }
                    if (result.itemsAdded == 0 && isAdded) {
                        Toaster.showShort(getActivity(), R.string.take_away_product_not_available_msg);
                    }
                }
            }

            // Reverts the optimistic local cart change
            private void restoreProductCount() {
                if (!isAdded() || mAdapter == null) {
                    return;
                }
                // Applies the opposite action to undo the earlier local change.
                CartController.getInstance().addProduct(getRealm(), getGadgetId(), product, !isAdded);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkBaseQty(RealmTakeAwayItem item, boolean isAdded) {
        // Removing an item when its cart count equals its base quantity asks for confirmation: OK
        // sends the removal and Cancel leaves the cart unchanged. Example: base quantity 3 with 3
        // in the cart shows the dialog, while 4 in the cart removes at once.
        if (!isAdded && item.getBaseQty() != null) {
            if (CartController.getInstance().getTotalProductCount(getRealm(), getGadgetId(), item.getId()) == item.getBaseQty()) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getContext().getString(R.string.warning_cart_minimum_amount_of_product, item.getBaseQty()))
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            sendAddRemoveRequest(item, isAdded);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        })
                        .show();
                return;
            }
        }
        // Adds, items without a base quantity, and counts above the base go straight to the
        // request.
        sendAddRemoveRequest(item, isAdded);
    }

}
