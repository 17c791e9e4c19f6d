/*
 * Shows one take-away catalog product in detail and lets the user add it to or remove it from the
 * cart. The base class delivers the item through onCurrentItemReady, and initMainView fills every
 * view from it. A vertical overscroll on the scroll view moves to the previous or next product:
 * neighbors are prefetched by startCaching and kept as prev/next links on the item. When a
 * category has no further neighbor (404), the code climbs to sibling categories and opens their
 * first or last product. Cart changes go to CartController first, then to the server, and the
 * local change is undone when the server fails or reports nothing changed.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddToCartRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayGadgetItemsRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextCategoryRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayNextItemRequest;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.ShareUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.utils.ZoomImageViewerActivity;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.bumptech.glide.Glide;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.realm.RealmList;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Implementing OnPriceReadyCallback lets EditCustomPriceDialog, which is targeted at this
 * fragment, hand back a custom price through onPriceReady.
 */
public class TakeAwayItemFragment extends TakeAwayShoppingBaseFragment implements OnPriceReadyCallback {

    public static final String TAG = "TakeAwayItemFragment";
    public static final String SHOW_PHOTO_ON_CATEGORY_DETAILS_PAGE = "show_photo_on_category_details_page";

    private LinearLayout mVendorLayout;
    private LinearLayout mStatusLayout;
    private LinearLayout mCategoryContainer;

    private TextView mTitleView;
    private ImageView mImageView;
    private TextView mStatusView;
    private CustomWebView mDescriptionView;
    private TextView mCategoryView;
    private TextView mSubtitleView;
    private TextView mVendorViewValue;
    private TextView tvPrice;
    private TextView tvRemainItemsAlert;
    private TextView tvForOnePiece;
    private TextView tvPiecesInPack;
    private TextView tvPiecesInPackLabel;
    private TextView tvRemainQuantity;
    private TextView tvRemainQuantityLabel;
    private TextView tvBarcode1;
    private TextView tvBarcode2;
    private LinearLayout llDiscount;
    private TextView tvOldPrice;
    private TextView tvCurrency;
    private TextView tvDiscount;
    private View btnRemoveFromCartFast;
    private View btnAddToCartFast;
    private TextView tvCountInCart;
    private TextView tvTotalCountInCart;
    private ScrollView scrollView;
    private TextView tvSaleBadge;
    private TextView tvBaseQty;
    private ViewGroup saleBadgeContainer;
    private TextView tvEditPrice;

    private TextView tvNotAvailableForOrder;

    private Button btnAddToCart;
    private TextView tvPriceLabel;

    private Spinner mPriceSpinnerView;
    private PricesSpinnerAdapter mPriceSpinnerAdapter;

    private ViewGroup mSubProductsView;
    /**
     * Holds one entry per sub-product group, in the order initSubProductsView builds them.
     * initMainView sets it back to null, so for an item without sub-products getRequestEntity
     * reads no stale selections from the previous item.
     */
    private ArrayList<SubProductsViews> mSubProductsViewsArrayList;

    /**
     * Time in milliseconds of the last cart click that was accepted. The shared click listener
     * compares each new click against it.
     */
    private long mLastRequestTime;
    /**
     * Set when an overscroll drag passes 50 px and cleared by the bounce back that follows. A
     * bounce back without this flag, such as a short drag, opens nothing.
     */
    private boolean mActivateSwipe;
    private VerticalOverScrollBounceEffectDecorator mScrollDecor;

    /**
     * Minimum gap in milliseconds between cart clicks. Clicks at 1000 ms and 1300 ms differ by
     * 300, so the second one is ignored.
     */
    public static final int SEND_RESPONSE_THRESHOLD = 500;
    /**
     * Measured in dp and multiplied by the display density in the image touch listener. At density
     * 2.0 this gives 20 px.
     */
    public static final int IMAGE_CLICK_THRESHOLD = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null here means no field lookups or listeners are set up while the back stack
        // is being popped.
        if (isPoppingBackStack()) {
            return null;
        }

        View fragmentView = inflater.inflate(R.layout.fragment_gadget_take_away_detail, container, false);

        mSubProductsView = (ViewGroup) fragmentView.findViewById(R.id.take_away_subproducts);
        mTitleView = (TextView) fragmentView.findViewById(android.R.id.text1);
        mStatusLayout = (LinearLayout) fragmentView.findViewById(R.id.take_away_status_layout);
        mStatusView = (TextView) fragmentView.findViewById(R.id.take_away_status_value);
        mCategoryView = (TextView) fragmentView.findViewById(R.id.take_away_category_value);
        mCategoryContainer = (LinearLayout) fragmentView.findViewById(R.id.take_away_category_container);
        mVendorLayout = (LinearLayout) fragmentView.findViewById(R.id.take_away_vendor_layout);
        mVendorViewValue = (TextView) fragmentView.findViewById(R.id.take_away_vendor_value);
        tvPrice = (TextView) fragmentView.findViewById(R.id.take_away_price);
        mPriceSpinnerView = (Spinner) fragmentView.findViewById(R.id.take_away_price_spinner);
        mDescriptionView = (CustomWebView) fragmentView.findViewById(android.R.id.text2);
        mImageView = (ImageView) fragmentView.findViewById(R.id.image);
        btnAddToCart = (Button) fragmentView.findViewById(R.id.take_away_add_cart);
        tvPriceLabel = (TextView) fragmentView.findViewById(R.id.text_view_price_label);
        mSubtitleView = (TextView) fragmentView.findViewById(R.id.text_view_subtitle);
        tvPiecesInPack = (TextView) fragmentView.findViewById(R.id.tvPiecesInPack);
        tvPiecesInPackLabel = (TextView) fragmentView.findViewById(R.id.tvPiecesInPackLabel);
        tvRemainItemsAlert = (TextView) fragmentView.findViewById(R.id.tvRemainItemsAlert);
        tvForOnePiece = (TextView) fragmentView.findViewById(R.id.tvForOnePiece);
        tvNotAvailableForOrder = (TextView) fragmentView.findViewById(R.id.tvNotAvailableForOrder);
        tvBarcode1 = (TextView) fragmentView.findViewById(R.id.tvBarcode1);
        tvBarcode2 = (TextView) fragmentView.findViewById(R.id.tvBarcode2);
        tvRemainQuantity = (TextView) fragmentView.findViewById(R.id.tvRemainQuantity);
        tvRemainQuantityLabel = (TextView) fragmentView.findViewById(R.id.tvRemainQuantityLabel);
        llDiscount = (LinearLayout) fragmentView.findViewById(R.id.llDiscount);
        tvOldPrice = (TextView) fragmentView.findViewById(R.id.take_away_initial_price);
        tvCurrency = (TextView) fragmentView.findViewById(R.id.take_away_currency);
        tvDiscount = (TextView) fragmentView.findViewById(com.lannoren.appRadioTrassa.R.id.tvDiscount);
        btnRemoveFromCartFast = fragmentView.findViewById(R.id.btnRemoveFromCart);
        btnAddToCartFast = fragmentView.findViewById(R.id.btnAddToCart);
        tvCountInCart = (TextView) fragmentView.findViewById(R.id.tvCountInCart);
        tvTotalCountInCart = (TextView) fragmentView.findViewById(R.id.tvTotalCountInCart);
        scrollView = (ScrollView) fragmentView.findViewById(R.id.scrollView);
        tvSaleBadge = (TextView) fragmentView.findViewById(R.id.tvSale);
        tvBaseQty = (TextView) fragmentView.findViewById(R.id.tvBaseQty);
        saleBadgeContainer = (ViewGroup) fragmentView.findViewById(R.id.llSaleBadge);
        tvEditPrice = (TextView) fragmentView.findViewById(R.id.btnEditPrice);

        // All three buttons share one listener, which throttles clicks and then dispatches on the
        // view id.
        btnAddToCart.setOnClickListener(mAddRemoveClickListener);
        btnRemoveFromCartFast.setOnClickListener(mAddRemoveClickListener);
        btnAddToCartFast.setOnClickListener(mAddRemoveClickListener);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after onCreateView, because it wraps the scrollView found there.
        adjustSwipeRefreshLayout();
    }

    @Override
    protected void onCurrentItemReady(RealmTakeAwayItem requestedObject) {
        initMainView(requestedObject);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_action, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            if (mTakeAwayGadgetItem != null) {
                // The shared link is built from the api_key string, the gadget id and the current
                // item id. The menu item is consumed even when no item has loaded yet.
                String itemUrl = "https://catalog-host.example/appm/"+getString(R.string.api_key)+"/#!/take_away/"+getGadgetId()+"/item/";
                String url = itemUrl + mTakeAwayGadgetItem.getId();
                ShareUtils.shareText(getActivity(), url);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCartUpdated() {
        // The badge reads the current item's quantity, so it needs an item. The edit-price button
        // state only depends on the cart count.
        if (mTakeAwayGadgetItem != null) {
            updateBadge();
        }
        checkCustomPriceBtnState();
    }

    /**
     * The edit-price button stays enabled only while none of this product is in the cart. This
     * keeps the price from changing under quantities that were already added.
     */
    private void checkCustomPriceBtnState() {
        if (allowCustomPrices) {
            tvEditPrice.setEnabled(getAddedQuantity() == 0);
        }
    }

    /**
     * Links the two items both ways. Only a next neighbor is also registered through addCachedItem
     * under its parent id; a previous neighbor is only linked.
     */
    private void setCachedItem(RealmTakeAwayItem currentItem, RealmTakeAwayItem nextItem, boolean isNext) {
        if (isNext) {
            nextItem.setPrevItem(currentItem);
            currentItem.setNextItem(nextItem);
            addCachedItem(nextItem, nextItem.getParentId());
        } else {
            nextItem.setNextItem(currentItem);
            currentItem.setPrevItem(nextItem);
        }
    }

    /**
     * Prefetches any missing neighbor with update=false, so nothing is shown. A later swipe can
     * then take the item straight from getCachedItem.
     */
    private void startCaching() {
        if (mTakeAwayGadgetItem != null) {
            if (mTakeAwayGadgetItem.getPrevItem() == null) {
                fetchNeighborItem(mTakeAwayGadgetItem, false, false);
            }
            if (mTakeAwayGadgetItem.getNextItem() == null) {
                fetchNeighborItem(mTakeAwayGadgetItem, true, false);
            }
        }
    }

    /**
     * Expects mTakeAwayGadgetItem to be non-null; openNeighbor checks this before calling.
     */
    private RealmTakeAwayItem getCachedItem(boolean isNext) {
        return isNext ? mTakeAwayGadgetItem.getNextItem() : mTakeAwayGadgetItem.getPrevItem();
    }

    private void adjustSwipeRefreshLayout() {
        startCaching();
        // The decorator adds bounce overscroll to the scroll view and reports its drag state and
        // offset to the listener below.
        mScrollDecor = new VerticalOverScrollBounceEffectDecorator(new ScrollViewOverScrollDecorAdapter(scrollView));
        // A far enough drag arms the swipe; the following bounce back opens the neighbor item
        mScrollDecor.setOverScrollUpdateListener((decor, state, offset) -> {
            // A drag of more than 50 px at either end arms the swipe. Then offset < 0 at bounce
            // back opens the next item, and any other offset opens the previous one. For example,
            // a drag to offset -30 never arms, so its bounce back does nothing.
            if (Math.abs(offset) > 50 && (state == IOverScrollState.STATE_DRAG_START_SIDE
            || state == IOverScrollState.STATE_DRAG_END_SIDE) ) {
                mActivateSwipe = true;
            } else if (state == IOverScrollState.STATE_BOUNCE_BACK) {
                if (mActivateSwipe) {
                    mActivateSwipe = false;
                    openNeighbor(offset < 0);
                }
            }
        });
    }

    /**
     * A cached neighbor is shown at once. Otherwise it is fetched with update=true and shown when
     * the response arrives.
     */
    private void openNeighbor(boolean isNext) {
        if (mTakeAwayGadgetItem != null) {
            RealmTakeAwayItem cachedItem = getCachedItem(isNext);
            if (cachedItem == null) {
                fetchNeighborItem(mTakeAwayGadgetItem, isNext, true);
            } else {
                updateCurrentItem(cachedItem, true);
            }
        }
    }

    /**
     * With update=false this only fills the cache. With update=true it also switches to the loaded
     * item, and on a 404 it falls through to the neighbor category search.
     */
    private void fetchNeighborItem(RealmTakeAwayItem currentItem, boolean isNext, boolean update) {
        getSpiceManager().execute(new TakeAwayNextItemRequest(getActivity(), getGadgetId(), currentItem.getId(), isNext),
                new AppSpiceManager.ErrorRequestListener<RealmTakeAwayItem>() {
                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        // Callbacks may arrive after the fragment was detached, so each one checks
                        // isAdded before touching state or views.
                        if (isAdded()) {
                            // A 404 means the current category has no item in that direction. It
                            // is only acted on when the user swiped; 404s from prefetching are
                            // ignored.
                            if (statusCode == 404 && update) {
                                RealmTakeAwayItem rootItem = mTakeAwayGadgetItem;
                                openNeighborCategory(isNext, rootItem);
                            }
                        }
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem nextItem) {
                        if (isAdded()) {
                            setCachedItem(currentItem, nextItem, isNext);
                            if (update) {
                                updateCurrentItem(nextItem, true);
                            }
                        }
                    }

                    @Override
                    public void onNoNetwork() {}
                });
    }

    /**
     * Asks the server for the sibling category of rootItem's parent. On a 404 it retries one level
     * up with rootItem.getRootItem(), and the climb stops at the null check when no root is left.
     */
    private void openNeighborCategory(boolean isNext, RealmTakeAwayItem rootItem) {
        if (rootItem == null) return;
        getSpiceManager().execute(new TakeAwayNextCategoryRequest(getActivity(), getGadgetId(), rootItem.getParentId(), isNext),
                new AppSpiceManager.ErrorRequestListener<RealmTakeAwayItem>() {
                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        if (isAdded()) {
                            if (statusCode == 404) {
                                RealmTakeAwayItem upperRootItem = rootItem.getRootItem();
                                openNeighborCategory(isNext, upperRootItem);
                            }
                        }
                    }

                    @Override
                    public void onRequestSuccess(RealmTakeAwayItem nextRootItem) {
                        if (isAdded()) {
                            // The sibling category may hold products or only subcategories;
                            // openNeighborCategoryFirstItem handles both.
                            openNeighborCategoryFirstItem(isNext, nextRootItem);
                        }
                    }

                    @Override
                    public void onNoNetwork() {}
                });
    }

    /**
     * Descends into a category. If it has products, one product is loaded and shown; if it has
     * only subcategories, one subcategory is loaded and searched the same way, recursively. If
     * both counts are zero, nothing happens.
     */
    private void openNeighborCategoryFirstItem(boolean isNext, RealmTakeAwayItem nextRootItem) {
        if (nextRootItem.getProductsCount() > 0) {
            // Going forward starts at STARTING_PAGE_INDEX. Going back starts at the product count,
            // so a category with 12 products is asked for one item at position 12.
            int startPosition = isNext ? EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX : nextRootItem.getProductsCount();
            // Each startProgress is paired with stopProgress in both the failure and success
            // callbacks.
            startProgress();
            getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), nextRootItem.getId(),
                            1, startPosition, "items"),
                    new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                        @Override
                        public void onRequestFailure(SpiceException exception) {
                            stopProgress(false);
                        }

                        @Override
                        public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {
                            stopProgress(false);
                            if (isAdded() && result != null && !ListUtils.isEmpty(result.items)) {
                                RealmTakeAwayItem nextItem = result.items.get(0);
                                // Linking the found item to its category lets a later 404 climb
                                // continue from this category.
                                nextItem.setRootItem(nextRootItem);
                                updateCurrentItem(nextItem, false);
                            }
                        }
                    });
        } else if (nextRootItem.getItemsCount() > 0) {
            // Same position rule as above, counted over subcategories, with "categories" requested
            // instead of "items".
            int startPosition = isNext ? EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX : nextRootItem.getItemsCount();
            startProgress();
            getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), nextRootItem.getId(),
                            1, startPosition, "categories"),
                    new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                        @Override
                        public void onRequestFailure(SpiceException exception) {
                            stopProgress(false);
                        }

                        @Override
                        public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {
                            stopProgress(false);
                            if (isAdded() && result != null && !ListUtils.isEmpty(result.items)) {
                                RealmTakeAwayItem nextItem = result.items.get(0);
                                nextItem.setRootItem(nextRootItem);
                                // Recurses into the found subcategory until a level with products
                                // is reached.
                                openNeighborCategoryFirstItem(isNext, nextItem);
                            }
                        }
                    });
        }
    }

    /**
     * openNextRoot is true for a neighbor in the same category, which inherits the current root.
     * The category-crossing path passes false because it already set the new root.
     */
    private void updateCurrentItem(RealmTakeAwayItem nextItem, boolean openNextRoot) {
        if (openNextRoot && mTakeAwayGadgetItem != null) {
            nextItem.setRootItem(mTakeAwayGadgetItem.getRootItem());
        }
        // Hands the new parent and item id to setAutoScrollPositionId before the item is swapped
        // in.
        setAutoScrollPositionId(nextItem.getParentId(), nextItem.getId());
        mTakeAwayGadgetItem = nextItem;
        initMainView(nextItem);
        setActionBarTitle();
        // Prefetches the new item's own neighbors so the next swipe can open from the cache.
        startCaching();
    }

    private View.OnClickListener mAddRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Math.abs also drops clicks if the clock moves backwards by less than the threshold.
            long currentTime = System.currentTimeMillis();
            if (mTakeAwayGadgetItem == null || Math.abs(mLastRequestTime - currentTime) < SEND_RESPONSE_THRESHOLD) {
                return;
            }
            mLastRequestTime = currentTime;

            int id = v.getId();
            if (id == R.id.btnAddToCart) {
                addItemToCart();
            } else if (id == R.id.btnRemoveFromCart) {
                checkBaseQtyAndRemove();
            } else if (id == R.id.take_away_add_cart) {
                // The main button adds on the first press. Once the product is in the cart,
                // updateBadge has relabeled it as continue, and it opens the cart instead.
                if (getAddedQuantity() == 0) {
                    addItemToCart();
                } else {
                    openCart();
                }
            }
        }
    };

    /**
     * addOperation true adds one unit to the local cart and false removes one; every local cart
     * change in this class goes through here.
     */
    private void addProductToCartController(RealmTakeAwayItem realmTakeAwayItem, boolean addOperation) {
        CartController.getInstance().addProduct(getRealm(), getGadgetId(), realmTakeAwayItem, addOperation);
    }

    /**
     * Asks for confirmation when the cart holds exactly the product's base quantity, since
     * removing one would go below that minimum. For example, with base quantity 3, a cart count of
     * 3 shows the dialog and a count of 4 removes directly. Nothing happens when the count is 0.
     */
    private void checkBaseQtyAndRemove() {
        final RealmTakeAwayItem product = mTakeAwayGadgetItem;
        final int addedQuantity = getAddedQuantity();
        if (getAddedQuantity() == 0) {
            return;
        }

        if (product.getBaseQty() != null && addedQuantity == product.getBaseQty()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.warning_cart_minimum_amount_of_product, product.getBaseQty()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> removeItemFromCart())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {})
                    .show();
        } else {
            removeItemFromCart();
        }
    }

    /**
     * Removes one unit locally first, then tells the server. The product is captured up front, so
     * the rollback affects the same product even if the user swipes on meanwhile.
     */
    public void removeItemFromCart() {
        final RealmTakeAwayItem product = mTakeAwayGadgetItem;
        addProductToCartController(product, false);

        getSingleThreadSpiceManager().execute(new TakeAwayAddRemoveCartFastRequest(getActivity(), getGadgetId(), product.getId(), false),
                new RequestListener<TakeAwayAddToCartResponse>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // A failed request puts the unit back into the local cart.
                        addProductToCartController(product, true);
                    }

                    @Override
                    public void onRequestSuccess(TakeAwayAddToCartResponse response) {
                        // A server answer of zero items removed also puts the unit back, but only
                        // while the fragment is still added.
                        if (isAdded() && response != null && response.itemsRemoved == 0) {
                            addProductToCartController(product, true);
                        }
                    }
                });
    }

    /**
     * Checks run in order: remaining stock, then maximum per order, then whether a custom price
     * must be asked first. Only when all pass is the unit added.
     */
    private void addItemToCart() {
        final int addedQuantity = getAddedQuantity();
        // With limited stock, remaining 5 and 5 already in the cart, the click shows a toast and
        // adds nothing.
        if (!mTakeAwayGadgetItem.isRemainingQuantityNotLimited() && addedQuantity >= mTakeAwayGadgetItem.getRemainingQuantityForCalculations()) {
            Toaster.showShort(getActivity(), R.string.take_away_such_quantity_is_not_available);
            return;
        }

        // The limit is only applied when a maximum per order is set. The message text depends on
        // applyFFG.
        int quantityMax = mTakeAwayGadgetItem.getMaxQuantityPerOrderForCalc();
        if (mTakeAwayGadgetItem.getMaxQuantityPerOrder() != null && addedQuantity >= quantityMax) {
            int resMsg = applyFFG ? R.string.error_reached_max_quantity_per_order_ffg : R.string.error_reached_max_quantity_per_order;
            Toaster.showShort(getActivity(), resMsg);
            return;
        }

        // The first add of a product that allows a custom price but has none opens the price
        // dialog instead. After onPriceReady stores a price, the next click adds the product.
        if (addedQuantity == 0 && customPriceCanBeSet(mTakeAwayGadgetItem) && mTakeAwayGadgetItem.getCustomPrice() == null) {
            showCustomPriceDialog(mTakeAwayGadgetItem);
            return;
        }

        final RealmTakeAwayItem product = mTakeAwayGadgetItem;
        final long productId = mTakeAwayGadgetItem.getId();
        final int quantityInPack = mTakeAwayGadgetItem.getQuantityInPack();

        // The local cart is updated before any network call. When offline no request is sent and
        // the local change stays.
        addProductToCartController(mTakeAwayGadgetItem, true);

        if (CheckInternetConnection.isConnected(getActivity())) {
            // getRequestEntity reads the current sub-product, priced-size and custom-price
            // selections from the views at the time of the click.
            TakeAwayAddToCartRequest request = new TakeAwayAddToCartRequest(getActivity(), getGadgetId(), getRequestEntity());
            getSingleThreadSpiceManager().execute(request, new BaseErrorRequestListener<TakeAwayAddToCartResponse>(getActivity()) {
                @Override
                public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                    super.onRequestFailure(statusCode, errorResponse);
                    if (isAdded()) {
                        // This uses the product that was added, even if the user swiped to
                        // another item meanwhile.
                        addProductToCartController(product, false);
                    }
                }

                @Override
                public void onRequestSuccess(TakeAwayAddToCartResponse response) {
                    processTakeAwayCartResponse(response, product, productId, quantityInPack);
                }
            });
        }
    }

    /**
     * An answer with itemsAdded below 1 means the server did not add the unit. The local add is
     * undone and the user is told the product is not available.
     */
    private void processTakeAwayCartResponse(TakeAwayAddToCartResponse response, RealmTakeAwayItem product, long productId, int quantityInPack) {
        // Skips handling when the fragment no longer has a view.
        if (response != null && getView() != null) {
            if (response.itemsAdded < 1) {
                addProductToCartController(product, false);
                Toaster.showLong(getActivity(), getString(R.string.take_away_product_not_available_msg));
            }
        }
    }

    @Override
    protected void processCategoryChooserResult(RealmTakeAwayItem result) {
        if (result.getProductsCount() > 0) {
            startProgress();
            getSpiceManager().execute(new TakeAwayGadgetItemsRequest(getActivity(), getGadgetId(), result.getId(),
                            1, EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, "items"),
                    new RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper>() {
                        @Override
                        public void onRequestFailure(SpiceException exception) {
                            stopProgress(false);
                        }

                        @Override
                        public void onRequestSuccess(RealmTakeAwayItem.TakeAwayGadgetItemWrapper result) {
                            stopProgress(false);
                            if (isAdded() && result != null && !ListUtils.isEmpty(result.items)) {
                                RealmTakeAwayItem open = result.items.get(0);
                                // Nothing opens if there is no current item to take the root from.
                                if (mTakeAwayGadgetItem != null) {
                                    RealmTakeAwayItem currentRootItem = mTakeAwayGadgetItem.getRootItem();
                                    open.setRootItem(currentRootItem);
                                    openChildFragment(open);
                                }
                            }
                        }
                    });
        } else {
            openChildFragment(result);
        }
    }

    private void openChildFragment(RealmTakeAwayItem open) {
        loadChildFragment(open, false);
    }

    /**
     * With 3 packs of 6 in the cart, the small badge shows 3 and the total shows 18. Products with
     * one piece per pack hide the total.
     */
    private void updateBadge() {
        int quantity = getAddedQuantity();
        if (quantity > 0) {

            btnAddToCart.setText(R.string.button_continue);
            tvCountInCart.setText(String.valueOf(quantity));
            tvCountInCart.setVisibility(View.VISIBLE);
            if (mTakeAwayGadgetItem.getQuantityInPack() > 1) {
                tvTotalCountInCart.setText(String.valueOf(quantity * mTakeAwayGadgetItem.getQuantityInPack()));
                tvTotalCountInCart.setVisibility(View.VISIBLE);
            } else {
                tvTotalCountInCart.setVisibility(View.GONE);
            }
        } else {
            btnAddToCart.setText(applyFFG ? R.string.take_away_add_to_cart_ffg : R.string.take_away_add_to_cart);
            tvCountInCart.setVisibility(View.GONE);
            tvTotalCountInCart.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the visibility and content of every detail view from the item, so it can be called
     * again for each swiped-to item without leftovers from the last one.
     */
    private void initMainView(RealmTakeAwayItem item) {
        adjustSubgadgetsPanel();
        updateBadge();
        // Cleared before rebuilding, so getRequestEntity never reads selections from views that
        // belonged to the previous item.
        mSubProductsViewsArrayList = null;
        mPriceSpinnerAdapter = null;

        if (item != null) {
            final int quantity = item.getRemainingQuantity();
            final int quantityInPack = item.getQuantityInPack();
            final int remainingQuantityAlert = item.getRemainingQuantityAlert();
            final boolean isNotLimitedQuantity = item.isRemainingQuantityNotLimited();

            // The low-stock alert shows only for limited stock between 1 and one below the alert
            // level. Stock 2 with alert 5 shows it; stock 0 shows the not-available note instead.
            if (!isNotLimitedQuantity && quantity < remainingQuantityAlert && quantity > 0) {
                String message = getString(R.string.take_away_remain_items_alert);
                tvRemainItemsAlert.setText(String.format(message, quantity));
                tvRemainItemsAlert.setVisibility(View.VISIBLE);
            } else {
                tvRemainItemsAlert.setVisibility(View.GONE);
            }

            if (isNotLimitedQuantity) {
                tvRemainQuantityLabel.setVisibility(View.GONE);
                tvRemainQuantity.setVisibility(View.GONE);
            } else {
                tvRemainQuantityLabel.setVisibility(View.VISIBLE);
                tvRemainQuantity.setVisibility(View.VISIBLE);
                tvRemainQuantity.setText(String.valueOf(quantity));
            }

            // The pack size is shown when a pack holds several pieces, or for single pieces when
            // the item asks for it.
            if (quantityInPack > 1 || item.isShowPacksForOne()) {
                tvPiecesInPack.setText(String.format(getString(R.string.take_away_pieces_in_pack), quantityInPack));
                tvPiecesInPack.setVisibility(View.VISIBLE);
                tvPiecesInPackLabel.setVisibility(View.VISIBLE);
            } else {
                tvPiecesInPack.setVisibility(View.GONE);
                tvPiecesInPackLabel.setVisibility(View.GONE);
            }

            // An item is orderable when its stock is unlimited or positive. Otherwise the note is
            // shown and a toast appears each time the item is rendered.
            boolean isAvailable = isNotLimitedQuantity || quantity > 0;
            if (isAvailable) {
                tvNotAvailableForOrder.setVisibility(View.GONE);
            } else {
                tvNotAvailableForOrder.setVisibility(View.VISIBLE);
                Toaster.showShort(getActivity(), R.string.take_away_product_not_available_msg);
            }

            final String productName = item.getName();
            final String productSubTitle = item.getSubtitle();

            if (!TextUtils.isEmpty(productSubTitle)) {
                mSubtitleView.setVisibility(View.VISIBLE);
                mSubtitleView.setText(productSubTitle);
            } else {
                mSubtitleView.setVisibility(View.GONE);
            }

            final String barcode1 = item.getBarcode1();
            final String barcode2 = item.getBarcode2();

            if (!TextUtils.isEmpty(barcode1)) {
                tvBarcode1.setVisibility(View.VISIBLE);
                tvBarcode1.setText(barcode1);
            } else {
                tvBarcode1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(barcode2)) {
                tvBarcode2.setVisibility(View.VISIBLE);
                tvBarcode2.setText(String.valueOf("("+barcode2+")"));
            } else {
                tvBarcode2.setVisibility(View.GONE);
            }

            TakeAwayStatus status = item.getStatus();
            if (status != null && !TextUtils.isEmpty(status.getName())) {
                mStatusLayout.setVisibility(View.VISIBLE);
                mStatusView.setText(status.getName());
            } else {
                mStatusLayout.setVisibility(View.GONE);
            }

            final String category = item.getCategoryName();
            if (TextUtils.isEmpty(category)) {
                mCategoryContainer.setVisibility(View.GONE);
            } else {
                mCategoryContainer.setVisibility(View.VISIBLE);
                mCategoryView.setText(category);
            }

            final String vendor = item.getVendor();
            if (!TextUtils.isEmpty(vendor)) {
                mVendorLayout.setVisibility(View.VISIBLE);
                mVendorViewValue.setText(vendor);
            } else {
                mVendorLayout.setVisibility(View.GONE);
            }

            final String description = item.getDescription();
            final float price = item.getPrice();

            mTitleView.setText(productName);

            // Only a null description hides the web view; an empty string is still loaded.
            if (description != null) {
                mDescriptionView.setVisibility(View.VISIBLE);
                mDescriptionView.loadData(description);
            } else {
                mDescriptionView.setVisibility(View.GONE);
            }

            loadImage(item);

            // When priced sizes exist, the spinner takes the place of the single price, and
            // getRequestEntity sends the selected size.
            boolean pricesExists = !ListUtils.isEmpty(item.getPricedSizes());
            if (pricesExists) {
                mPriceSpinnerView.setVisibility(View.VISIBLE);
                mPriceSpinnerAdapter = new PricesSpinnerAdapter(getResources(), item, currency);
                mPriceSpinnerView.setAdapter(mPriceSpinnerAdapter);
            } else {
                mPriceSpinnerView.setVisibility(View.GONE);
            }

            // The single price row shows only without sizes, and only for a positive price or an
            // item that allows showing zero.
            if (!pricesExists && (price > 0 || item.isShowPriceIfZero())) {
                tvPrice.setText(item.getFormattedPrice());
                tvCurrency.setText(String.valueOf(currency));
                tvPrice.setVisibility(View.VISIBLE);
                tvPriceLabel.setVisibility(View.VISIBLE);
                tvOldPrice.setVisibility(View.VISIBLE);
                tvCurrency.setVisibility(View.VISIBLE);
                // A discount shows the badge, strikes through the initial price and colors the
                // current price red. The else branch resets these, because views are reused across
                // items.
                if (item.getDiscount() > 0) {
                    String discount = item.getFormattedDiscount() + "%";
                    discount = String.valueOf(discount);
                    saleBadgeContainer.setVisibility(View.VISIBLE);
                    tvSaleBadge.setText(discount);
                    tvOldPrice.setText(item.getFormattedInitialPrice());
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setTextColor(Color.RED);
                } else {
                    saleBadgeContainer.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.GONE);
                    tvPrice.setTextColor(Color.BLACK);
                    tvOldPrice.setText(null);
                }
            } else {
                tvPrice.setVisibility(View.GONE);
                tvPriceLabel.setVisibility(View.GONE);
                tvOldPrice.setVisibility(View.GONE);
                tvCurrency.setVisibility(View.GONE);
            }

            // Price 0, no sizes and allowPurchaseWithZeroPrice false hide all three cart buttons
            // even for an item in stock.
            boolean canAddToCart = isAvailable && (price > 0 || allowPurchaseWithZeroPrice || pricesExists);

            if (canAddToCart) {
                btnAddToCart.setVisibility(View.VISIBLE);
                btnAddToCartFast.setVisibility(View.VISIBLE);
                btnRemoveFromCartFast.setVisibility(View.VISIBLE);
                // The minimum-order note appears only for a base quantity above 1.
                if (item.getBaseQty() != null && item.getBaseQty() > 1) {
                    tvBaseQty.setText(getString(R.string.minimum_amount_to_order_is_d, item.getBaseQty()));
                    tvBaseQty.setVisibility(View.VISIBLE);
                } else {
                    tvBaseQty.setVisibility(View.GONE);
                }
            } else {
                btnAddToCart.setVisibility(View.GONE);
                btnAddToCartFast.setVisibility(View.GONE);
                btnRemoveFromCartFast.setVisibility(View.GONE);
                tvBaseQty.setVisibility(View.GONE);
            }

            if (item.getSubproducts() != null) {
                initSubProductsView(item);
            } else {
                mSubProductsView.removeAllViews();
            }

            // The edit-price link is underlined by a span over the whole text. Its enabled state
            // follows the cart count through checkCustomPriceBtnState.
            if (customPriceCanBeSet(item)) {
                String text = getString(R.string.edit_price);
                SpannableString underlinedText = new SpannableString(text);
                underlinedText.setSpan(new UnderlineSpan(), 0, underlinedText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvEditPrice.setText(underlinedText);
                tvEditPrice.setVisibility(View.VISIBLE);
                // The lambda captures this render's item, so the dialog starts from that item's
                // price.
                tvEditPrice.setOnClickListener(v -> showCustomPriceDialog(item));
                checkCustomPriceBtnState();
            } else {
                tvEditPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Custom prices are allowed only when the gadget enables them and the item has neither
     * sub-products nor priced sizes.
     */
    private boolean customPriceCanBeSet(RealmTakeAwayItem item) {
        return allowCustomPrices && ListUtils.isEmpty(item.getSubproducts()) && ListUtils.isEmpty(item.getPricedSizes());
    }

    /**
     * The dialog targets this fragment with its request code; the chosen price comes back through
     * onPriceReady.
     */
    private void showCustomPriceDialog(RealmTakeAwayItem item) {
        EditCustomPriceDialog dialog = EditCustomPriceDialog.Companion.newInstance(item.getPrice(), currency, allowPurchaseWithZeroPrice);
        dialog.setTargetFragment(this, EditCustomPriceDialog.Companion.getREQUEST_CODE());
        dialog.show(getFragmentManager(), EditCustomPriceDialog.Companion.getTAG());
    }

    /**
     * Loads the tablet-size photo, with the large size as a quicker thumbnail, into a view capped
     * at half the screen height. The original size is used only for zooming, and an item without
     * an original photo hides the image.
     */
    private void loadImage(RealmTakeAwayItem productModel) {
        final Photo photo = productModel.getPhoto();
        if (photo != null && !TextUtils.isEmpty(photo.getOriginal())) {
            mImageView.setVisibility(View.VISIBLE);
            int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
            mImageView.setMaxHeight(maxHeight);
            Glide.with(this)
                    .load(photo.getTablet())
                    .asBitmap()
                    .thumbnail(Glide.with(this).load(photo.getLarge()).asBitmap().animate(R.anim.image_appear))
                    .dontAnimate()
                    .transform(new LogoTransformation(getActivity()))
                    .into(mImageView);

            // This listener consumes every touch, so it forwards each event to the overscroll
            // decorator to keep swiping working over the image. A tap is told from a drag by
            // vertical movement only.
            mImageView.setOnTouchListener(new View.OnTouchListener() {
                private float firstY = -1;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mScrollDecor != null) {
                        mScrollDecor.onTouch(v, event);
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            firstY = event.getY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // At density 3.0 the threshold is 30 px. A finger that moves 12 px
                            // between down and up opens the zoom viewer; one that moves 40 px does
                            // not.
                            float diff = Math.abs(event.getY() - firstY);
                            float threshold = IMAGE_CLICK_THRESHOLD * getResources().getDisplayMetrics().density;
                            if (diff < threshold) {
                                ZoomImageViewerActivity.start(getActivity(), photo.getOriginal());
                            }
                            break;
                    }
                    return true;
                }
            });
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one expandable section per sub-product. A limited group gets a radio group, so only
     * one choice is possible; other groups get independent checkboxes.
     */
    private void initSubProductsView(RealmTakeAwayItem product) {
        final List<SubProduct> subproducts = product.getSubproducts();

        mSubProductsViewsArrayList = new ArrayList<>();
        mSubProductsView.removeAllViews();

        int padding = getResources().getDimensionPixelOffset(R.dimen.default_margin);

        for (SubProduct subproductsItem : subproducts) {
            ExpandableLayout expandableLayout = (ExpandableLayout) View
                    .inflate(getActivity(), R.layout.fragment_gadget_take_away_detail_expanded_layout, null);
            expandableLayout.setPadding(0, padding, 0, 0);

            TextView textViewTitle = (TextView) expandableLayout.getHeaderLayout().findViewById(R.id.header_text);
            textViewTitle.setText(subproductsItem.getName());

            LinearLayout contentChild = (LinearLayout) expandableLayout.getContentLayout()
                    .findViewById(R.id.content_layout);

            if (subproductsItem.isLimited()) {
                RadioGroup radioGroup = new RadioGroup(getActivity());

                RealmList<TakeAwayPrice> children = subproductsItem.getChildren();

                for (TakeAwayPrice takeAwayPrice : children) {
                    RadioButton radioButton = new RadioButton(getActivity());
                    String priceText = takeAwayPrice.realmGet$name();
                    // The price is appended with two decimals and the currency when it is positive
                    // or zero prices are shown, for example a price of 1.5 adds " - 1.50" and the
                    // currency.
                    if (takeAwayPrice.realmGet$price() > 0 || product.isShowPriceIfZero()) {
                        priceText += String.format(Locale.US, " - %.2f %s", takeAwayPrice.realmGet$price(), currency);
                    }
                    radioButton.setText(priceText);
                    // Each button id is the TakeAwayPrice id cast to int, and getRequestEntity
                    // sends these ids back as subProductIds.
                    radioButton.setId((int) takeAwayPrice.realmGet$id());
                    radioGroup.addView(radioButton);
                }
                contentChild.addView(radioGroup);
                // The flag 1 marks a radio group and 0 a checkbox list; getRequestEntity tests
                // getIsLimited() == 1 to read each kind.
                mSubProductsViewsArrayList.add(new SubProductsViews(1, radioGroup));
            } else {
                ArrayList<CheckBox> checkBoxArrayList = new ArrayList<>();

                RealmList<TakeAwayPrice> children = subproductsItem.getChildren();

                for (TakeAwayPrice takeAwayPrice : children) {
                    CheckBox checkBox = new CheckBox(getActivity());
                    String priceText = takeAwayPrice.realmGet$name();
                    if (takeAwayPrice.realmGet$price() > 0 || product.isShowPriceIfZero()) {
                        priceText += String.format(Locale.US, " - %.2f %s", takeAwayPrice.realmGet$price(), currency);
                    }
                    checkBox.setText(priceText);
                    checkBox.setId((int) takeAwayPrice.realmGet$id());
                    checkBoxArrayList.add(checkBox);
                    contentChild.addView(checkBox);
                }

                mSubProductsViewsArrayList.add(new SubProductsViews(0, checkBoxArrayList));
            }

            // Sections start expanded when showSubProducts is set.
            if (showSubProducts) {
                expandableLayout.show();
            }
            mSubProductsView.addView(expandableLayout);
        }
    }

    /**
     * Each request adds exactly one unit, carrying the current selections, the product id and,
     * when allowed, the custom price.
     */
    private TakeAwayAddToCartEntity getRequestEntity() {
        final TakeAwayAddToCartEntity requestEntity = new TakeAwayAddToCartEntity();
        requestEntity.item.subProductIds = new ArrayList<>();

        if (mSubProductsViewsArrayList != null) {
            for (SubProductsViews subProductsViews : mSubProductsViewsArrayList) {
                if (subProductsViews.getIsLimited() == 1) {
                    int id = subProductsViews.getRadioGroup().getCheckedRadioButtonId();
                    // -1 is what RadioGroup returns when no button is checked, so an unanswered
                    // group adds no id.
                    if (id != -1) {
                        requestEntity.item.subProductIds.add(id);
                    }
                } else {
                    for (CheckBox checkBox : subProductsViews.getCheckBoxArrayList()) {
                        if (checkBox.isChecked()) {
                            requestEntity.item.subProductIds.add(checkBox.getId());
                        }
                    }
                }
            }
        }
        if (mPriceSpinnerAdapter != null) {
            // The spinner position indexes the adapter built for the current item, so the size id
            // matches what the user sees.
            requestEntity.item.pricedSizeId = mPriceSpinnerAdapter.getItem(mPriceSpinnerView.getSelectedItemPosition()).realmGet$id();
        }
        if (mTakeAwayGadgetItem != null) {
            requestEntity.item.productId = mTakeAwayGadgetItem.getId();
            if (allowCustomPrices) {
                requestEntity.item.customPrice = mTakeAwayGadgetItem.getCustomPrice();
            }
        }
        requestEntity.item.quantity = 1;
        return requestEntity;
    }

    /**
     * Before an item has loaded, the count is looked up by getParentId instead of an item id.
     */
    private int getAddedQuantity() {
        final long productId = mTakeAwayGadgetItem == null ? getParentId() : mTakeAwayGadgetItem.getId();
        return CartController.getInstance().getTotalProductCount(getRealm(), getGadgetId(), productId);
    }

    /**
     * A null price changes nothing. A set price is stored on the item, so addItemToCart stops
     * asking for one and getRequestEntity sends it, and it replaces the shown price without the
     * discount styling.
     */
    @Override
    public void onPriceReady(@Nullable Float price) {
        if (price != null && mTakeAwayGadgetItem != null) {
            mTakeAwayGadgetItem.setCustomPrice(price);
            tvPrice.setText(String.format(Locale.US, "%.2f", price));
            tvPrice.setTextColor(Color.BLACK);
            tvOldPrice.setVisibility(View.GONE);
        }
    }

}
