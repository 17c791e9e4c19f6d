/*
 * Shows the take-away cart for one gadget and lets the user edit it before checkout. On view
 * creation it loads the order from the server, stores it in CartController, and turns its items
 * into CartAdapter rows, either grouped under availability headers or with unavailable items
 * dropped and quantities trimmed. Row removals from the adapter callback update the local order,
 * the stored cart and the server, then totals are recomputed. Continue, or leaving the screen,
 * posts the item quantities back; after Continue succeeds it opens TakeAwayProcessOrderFragment
 * with the current order.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.CartAdapter;
import com.lannoren.appmakerstorenative.adapters.CartAdapter.CartCallback;
import com.lannoren.appmakerstorenative.adapters.CartAdapter.CartItem;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRemoveItemFromCartRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayUpdateCartItemsRequest;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.CustomAppVerifier;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class TakeAwayCartFragment extends TakeAwayBaseFragment implements View.OnClickListener {

    public static final String TAG = "TakeAwayCartFragment";

    private TextView mTaxView;
    private TextView mTotalView;
    private RecyclerView rvProducts;
    private ViewGroup mButtonBar;
    /**
     * Last loaded order; null until a non-empty cart arrives. Its items list is changed in place
     * by removals and quantity trims, and it is what totals, the update request and the next
     * screen read.
     */
    private TakeAwayOrder mTakeAwayOrder;
    private CartAdapter mCartAdapter;
    /**
     * Chooses whether Continue with unavailable items offers the removal dialog or only shows an
     * error.
     */
    private boolean mAllowUnavailable;
    /**
     * Together with CustomAppVerifier.Companion.isWeGou(), selects the grouped-with-headers layout
     * in processCartResponse.
     */
    private boolean mUpdatedCartLogic;

    /**
     * True while quantities should be pushed to the server on pause; cleared once Continue starts
     * its own update so onPause does not send a second one.
     */
    private boolean mAutoUpdateCart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // If no gadget settings exist, both flags keep their default false.
        initSettings();
    }

    private void initSettings() {
        GadgetSettings gadgetSettings = getGadgetSettings();
        if (gadgetSettings != null) {
            mAllowUnavailable = gadgetSettings.isAllowUnavailable();
            mUpdatedCartLogic = gadgetSettings.isUpdatedCartLogic();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, so the framework skips onViewCreated
        // and no cart request is started.
        if (isPoppingBackStack()) {
            return null;
        }

        return inflater.inflate(R.layout.fragment_gadget_take_away_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTaxView = view.findViewById(R.id.take_away_tax);
        mTotalView = view.findViewById(R.id.take_away_total);
        rvProducts = view.findViewById(com.lannoren.appRadioTrassa.R.id.rvProducts);
        mButtonBar = view.findViewById(R.id.llBottomContainer);

        rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setNestedScrollingEnabled(false);

        view.findViewById(R.id.button_continue).setOnClickListener(this);

        TextView mEmptyView = view.findViewById(android.R.id.empty);
        mEmptyView.setText(applyFFG ? R.string.take_away_cart_empty_ffg : R.string.take_away_cart_empty);

        // Set before loading so leaving the screen at any point after this saves the current
        // quantities.
        mAutoUpdateCart = true;

        initAndStartRequest();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initActionBar();
    }

    private void initActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false);
            }
        }
        ActionBarUtils.setTitle(getActivity(), getString(applyFFG ? R.string.take_away_cart_ffg : R.string.take_away_cart));
    }

    public void initAndStartRequest() {
        startProgress();
        final TakeAwayShowCartItemsRequest request = new TakeAwayShowCartItemsRequest(getActivity(), getGadgetId());
        getSingleThreadSpiceManager().execute(request, new BaseErrorRequestListener<TakeAwayOrder>(getActivity()) {
            @Override
            public void onRequestFailure(int status, ErrorResponse errorResponse) {
                // Failure feedback is shown only while the view exists; stopProgress(true) hides
                // the button bar as in the empty state.
                if (getView() != null) {
                    Snackbar.make(getView(), errorResponse.error.message, Snackbar.LENGTH_LONG).show();
                    stopProgress(true);
                }
            }

            @Override
            public void onRequestSuccess(TakeAwayOrder takeAwayOrder) {
                if (isAdded()) {
                    // The server order is stored before processCartResponse may trim it; the
                    // trimmed copy is stored again by calcAndSetTotal.
                    CartController.getInstance().updateCart(takeAwayOrder, getRealm(), getGadgetId());
                    processCartResponse(takeAwayOrder);
                }
            }
        });
    }

    // Item types: 1 - product, 2 - sub product, 3 - available items header, 4 - unavailable items header
    private List<CartItem> getAvailableOrders(List<OrderItem> orderItems, boolean available) {
        List<CartItem> cartItems = new ArrayList<>();

        for (OrderItem orderItem : orderItems) {
            if (orderItem.available == available) {
                Long addedWidget = orderItem.product != null ? orderItem.product.getAddedWidgetId() : null;

                cartItems.add(new CartItem(CartAdapter.TYPE_PRODUCT, orderItem, addedWidget, orderItem.itemId, orderItem.available));

                if (orderItem.subProducts != null) {
                    for (OrderItem subItem : orderItem.subProducts) {
                        cartItems.add(new CartItem(CartAdapter.TYPE_SUBPRODUCT, subItem, addedWidget, orderItem.itemId, orderItem.available));
                    }
                }
            }
        }

        return cartItems;
    }

    /**
     * Builds rows for every item while pruning the order itself: iterator.remove deletes from the
     * list passed in, which is mTakeAwayOrder.items. Items without a product are kept unchanged
     * whatever their availability.
     */
    private List<CartItem> getAllOrdersWithTrimmedQuantity(List<OrderItem> orderItems) {
        List<CartItem> cartItems = new ArrayList<>();

        for (Iterator<OrderItem> iterator = orderItems.iterator(); iterator.hasNext(); ) {
            OrderItem orderItem = iterator.next();
            Long addedWidget = null;

            if (orderItem.product != null) {
                addedWidget = orderItem.product.getAddedWidgetId();
                // Unavailable products are deleted both on the server and from the local order, so
                // they never reach the adapter.
                if (!orderItem.available) {
                    startRemoveRequest(orderItem);
                    iterator.remove();
                    continue;
                }
                if (!orderItem.product.isQuantityNotLimited()) {
                    int maxAvailable = orderItem.product.getMaxAvailableQuantity();

                    // A stock limit of zero is treated like unavailability.
                    if (maxAvailable == 0) {
                        startRemoveRequest(orderItem);
                        iterator.remove();
                        continue;
                    }

                    // Integer.MAX_VALUE is skipped as a limit; otherwise quantity is capped, e.g.
                    // quantity 5 with maxAvailable 3 becomes 3, and that value later goes into
                    // totals and the update request.
                    if (maxAvailable < Integer.MAX_VALUE) {
                        if (orderItem.quantity > maxAvailable) {
                            orderItem.quantity = maxAvailable;
                        }
                    }
                }
            }
            cartItems.add(new CartItem(CartAdapter.TYPE_PRODUCT, orderItem, addedWidget, orderItem.itemId, orderItem.available));

            if (orderItem.subProducts != null) {
                for (OrderItem subItem : orderItem.subProducts) {
                    cartItems.add(new CartItem(CartAdapter.TYPE_SUBPRODUCT, subItem, addedWidget, orderItem.itemId, orderItem.available));
                }
            }
        }

        return cartItems;
    }

    private void processCartResponse(TakeAwayOrder takeAwayOrder) {
        // A null order or an empty item list leaves mTakeAwayOrder as it was and shows the
        // finished state.
        if (takeAwayOrder != null && !ListUtils.isEmpty(takeAwayOrder.items)) {
            mTakeAwayOrder = takeAwayOrder;

            List<CartItem> cartItems;

            // Grouped path: nothing is removed or trimmed. Headers are added only when an
            // unavailable item exists, with the unavailable group first. Example: one unavailable
            // product U and one available product A with sub s gives [unavailable header, U,
            // available header, A, s]; with no available items the available header is left out.
            if (mUpdatedCartLogic && CustomAppVerifier.Companion.isWeGou()) {
                cartItems = getAvailableOrders(mTakeAwayOrder.items, true);
                List<CartItem> unavailableItems = getAvailableOrders(mTakeAwayOrder.items, false);

                if (!unavailableItems.isEmpty()) {
                    List<CartItem> unavailableAndAvailableItems = new ArrayList<>(cartItems.size() + unavailableItems.size() + 2);
                    // Header rows carry no order item, id 0 and available false;
                    // removeAllUnavailable uses the false flag to drop them along with unavailable
                    // rows.
                    unavailableAndAvailableItems.add(new CartItem(CartAdapter.TYPE_UNAVAILABLE_HEADER, null, null, 0L, false));
                    unavailableAndAvailableItems.addAll(unavailableItems);
                    if (!cartItems.isEmpty()) {
                        unavailableAndAvailableItems.add(new CartItem(CartAdapter.TYPE_AVAILABLE_HEADER, null, null, 0L, false));
                        unavailableAndAvailableItems.addAll(cartItems);
                    }
                    cartItems = unavailableAndAvailableItems;
                }
            } else {
                cartItems = getAllOrdersWithTrimmedQuantity(mTakeAwayOrder.items);
            }

            // A fresh adapter is built for every response, so later edits always refer to the
            // latest rows.
            mCartAdapter = new CartAdapter(getActivity(), getRealm());
            rvProducts.setAdapter(mCartAdapter);
            mCartAdapter.setData(cartItems);

            mCartAdapter.setCartCallback(new CartCallback() {
                @Override
                public void onRemoveAllUnavailable() {
                    removeAllUnavailable();
                }

                // Removes rows from the adapter list only; the order model is changed separately
                // by removeItem.
                private void removeCartItemFromAdapter(CartItem cartItem) {
                    OrderItem orderItem = cartItem.getOrderItem();
                    // For a product every row sharing its order item id goes, which takes its sub
                    // product rows with it.
                    if (cartItem.isProduct()) {
                        int i = 0;
                        int curPos = 0;
                        for (Iterator<CartItem> iterator = mCartAdapter.getData().iterator(); iterator.hasNext(); ++i) {
                            CartItem nextCartItem = iterator.next();
                            if (nextCartItem.getOrderItemId() == orderItem.itemId) {
                                iterator.remove();
                                // i counts positions in the list before any removal, and each
                                // earlier removal moves later rows up one. Example: rows [X, P,
                                // s1, s2] removing P notify positions 1, 1, 1.
                                mCartAdapter.notifyItemRemoved(i - curPos);
                                curPos++;
                            }
                        }
                    } else {
                        int position = mCartAdapter.getData().indexOf(cartItem);
                        mCartAdapter.getData().remove(cartItem);
                        mCartAdapter.notifyItemRemoved(position);
                    }
                }

                // Drops both header kinds in a single pass and refreshes the whole list, since
                // positions shift.
                private void removeHeaders() {
                    boolean wasRemoved = false;

                    for (Iterator<CartItem> iterator = mCartAdapter.getData().iterator(); iterator.hasNext(); ) {
                        CartItem nextCartItem = iterator.next();

                        if (nextCartItem.getType() == CartAdapter.TYPE_AVAILABLE_HEADER || nextCartItem.getType() == CartAdapter.TYPE_UNAVAILABLE_HEADER) {
                            iterator.remove();
                            wasRemoved = true;
                        }
                    }

                    if (wasRemoved) {
                        mCartAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCartItemRemoved(CartItem cartItem) {
                    // The model must be updated before the availability check below, because
                    // isUnavailableProductsInCart reads mTakeAwayOrder.items rather than the
                    // adapter rows.
                    removeCartItemFromAdapter(cartItem);
                    removeItem(cartItem);

                    if (!isUnavailableProductsInCart()) {
                        removeHeaders();
                    }
                }

                @Override
                public void recalculate() {
                    calcAndSetTotal();
                }
            });

            // Totals are shown only after the callback is attached, so quantity changes from rows
            // reach recalculate.
            calcAndSetTotal();
            // In the trimmed path every item may have been removed, which shows the empty state.
            stopProgress(cartItems.isEmpty());
        } else {
            stopProgress(true);
        }
    }

    /**
     * Removes every adapter row whose available flag is false. This includes both header rows and
     * the sub rows of unavailable products, since they copy the parent flag. Each non-header row
     * goes through removeItem, so each product and sub product gets its own remove request.
     */
    private void removeAllUnavailable() {
        for (Iterator<CartItem> iterator = mCartAdapter.getData().iterator(); iterator.hasNext(); ) {
            CartItem cartItem = iterator.next();
            if (!cartItem.isAvailable()) {
                iterator.remove();
                if (cartItem.getOrderItem() != null) {
                    removeItem(cartItem);
                }
            }
        }
        mCartAdapter.notifyDataSetChanged();
    }

    /**
     * Removes one row's order item from the local order and from the server. Changes made here are
     * not undone if the remove request later fails.
     */
    private void removeItem(CartItem cartItem) {
        OrderItem orderItem = cartItem.getOrderItem();
        boolean isParentProduct = cartItem.isProduct();
        if (isParentProduct) {
            // A product row removes the order item from the order. A sub product row is removed
            // from its parent's subProducts list, so it is no longer counted in calcAndSetTotal.
            mTakeAwayOrder.items.remove(orderItem);
            CartController.getInstance().removeProduct(getRealm(), getGadgetId(), orderItem.product);
        } else {
            // Sub products are found through the parent id stored on the row, not through the sub
            // item's own id.
            for (OrderItem parentItem : mTakeAwayOrder.items) {
                if (parentItem.itemId == cartItem.getOrderItemId() && parentItem.subProducts != null) {
                    parentItem.subProducts.remove(orderItem);
                }
            }
        }
        startRemoveRequest(orderItem);
        // Removing the last product switches to the finished, empty state.
        if (isParentProduct && mTakeAwayOrder.items.isEmpty()) {
            stopProgress(true);
        }
    }

    /**
     * Fire-and-forget removal; errors go to the base listener's default handling and success needs
     * no further work, since local state was already updated.
     */
    private void startRemoveRequest(OrderItem orderItem) {
        TakeAwayRemoveItemFromCartRequest request = new TakeAwayRemoveItemFromCartRequest(getActivity(), getGadgetId(), orderItem.itemType, orderItem.itemId);
        getSingleThreadSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestFailure(int status, ErrorResponse errorResponse) {
                super.onRequestFailure(status, errorResponse);
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
            }
        });
    }

    /**
     * Recomputes totals from mTakeAwayOrder.items, updates the count badge, tax line and total
     * text, then stores the order in CartController. Returns the number of products plus sub
     * products, or 0 when no order is loaded.
     */
    private int calcAndSetTotal() {
        if (mTakeAwayOrder == null) {
            return 0;
        }

        final List<OrderItem> orderItems = mTakeAwayOrder.items;
        final float taxPercent = mTakeAwayOrder.taxPercent;
        final boolean isTaxAddedToSubtotal = !mTakeAwayOrder.taxIsIncluded;
        int count = 0;
        float subTotal = 0;
        int quantity = 0;

        for (OrderItem orderItem : orderItems) {
            ++count;
            // The badge counts only top-level quantities; sub products add to the price but not to
            // this count.
            quantity += orderItem.quantity;
            subTotal += orderItem.price * orderItem.getQuantity();

            if (orderItem.subProducts != null) {
                for (OrderItem subItem : orderItem.subProducts) {
                    ++count;
                    subTotal += subItem.price * subItem.quantity;
                }
            }
        }

        // The badge is looked up in the hosting activity, which may have no such view.
        TextView tvCount = getActivity().findViewById(R.id.tvCount);
        if (tvCount != null) {
            if (quantity > 0) {
                tvCount.setText(String.valueOf(quantity));
                tvCount.setVisibility(View.VISIBLE);
            } else {
                tvCount.setVisibility(View.GONE);
            }
        }

        // When taxPercent is not above zero, the tax view's visibility is left as it was.
        if (taxPercent > 0) {
            mTaxView.setVisibility(View.VISIBLE);

            final String takeAwayTaxTitle = mTakeAwayOrder.taxTitle;
            final String taxTitle = TextUtils.isEmpty(takeAwayTaxTitle) ? getString(R.string.take_away_including_tax_label) : takeAwayTaxTitle;
            final float taxPercentFraction = mTakeAwayOrder.taxPercent;
            // Example with subtotal 100 and 10%: added tax gives 10 / 100 * 100 = 10.00; included
            // tax gives 100 * 10 / 110 = 9.09.
            final float taxAmount = isTaxAddedToSubtotal ? (taxPercentFraction / 100) * subTotal : subTotal * taxPercentFraction / (100 + taxPercentFraction);
            final String tax = taxTitle + " " + taxPercentFraction + "%: " + String.format(Locale.US, "%.2f", taxAmount) + " " + currency;
            mTaxView.setText(tax);
        }

        // Only tax added on top changes the total; with the example above the total becomes
        // 110.00, while included tax leaves 100.00.
        if (isTaxAddedToSubtotal) {
            subTotal += (taxPercent / 100) * subTotal;
        }
        String grandTotal = String.format(Locale.US, "%.2f", subTotal);
        String finalTotal = getString(applyFFG ? R.string.take_away_total_ffg : R.string.take_away_total, grandTotal) + " " + currency;
        mTotalView.setText(finalTotal);

        CartController.getInstance().updateCart(mTakeAwayOrder, getRealm(), getGadgetId());
        return count;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves edited quantities without navigating, unless Continue has already taken over.
        if (mAutoUpdateCart) {
            updateOrder(false);
        }
    }

    /**
     * Looks only at top-level items. It reads mTakeAwayOrder directly, so it needs an order to be
     * loaded.
     */
    private boolean isUnavailableProductsInCart() {
        for (OrderItem orderItem : mTakeAwayOrder.items) {
            if (!orderItem.available) {
                return true;
            }
        }

        return false;
    }

    private void showUnavailableProductsRemovalDialog() {
        if (mAllowUnavailable) {
            // Three choices: delete unavailable rows then continue (or show the empty state if
            // nothing remains), continue keeping them, or dismiss and remove them by hand.
            new AlertDialog.Builder(getActivity())
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(R.string.alert_need_to_delete_unavailable_products)
                    .setPositiveButton(R.string.button_delete_and_continue, (dialog, which) -> {
                        removeAllUnavailable();
                        if (mCartAdapter.getItemCount() == 0) {
                            stopProgress(true);
                        } else {
                            updateOrder(true);
                        }
                    })
                    .setNegativeButton(R.string.button_continue_without_deleting, (dialog, which) -> updateOrder(true))
                    .setNeutralButton(R.string.button_delete_manually, (dialog, which) -> {
                        // Just dismiss dialog
                    })
                    .show();
        } else {
            Toaster.showError(getActivity(), R.string.alert_need_to_delete_unavailable_products);
        }
    }

    /**
     * Posts the cart quantities to the server. With goToProcessOrder true it also stops later
     * pause-time saves, shows progress, reports failures through the base listener, and opens
     * checkout on success. With false, failures are ignored quietly.
     */
    private void updateOrder(final boolean goToProcessOrder) {
        if (mTakeAwayOrder == null) {
            return;
        }
        if (goToProcessOrder) {
            mAutoUpdateCart = false;
            startProgress();
        }
        TakeAwayUpdateCartItemsRequest request = new TakeAwayUpdateCartItemsRequest(getActivity(), getGadgetId(), getCartEntity());
        getSingleThreadSpiceManager().execute(request, new BaseErrorRequestListener<Void>(getActivity()) {
            @Override
            public void onRequestFailure(int status, ErrorResponse errorResponse) {
                if (goToProcessOrder) {
                    super.onRequestFailure(status, errorResponse);
                } else {
                    stopProgress(false);
                }
            }

            @Override
            public void onRequestFinished(boolean isSuccess) {
                super.onRequestFinished(isSuccess);
                // Progress is cleared for both outcomes and both modes, and the button bar is
                // shown again.
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                super.onRequestSuccess(aVoid);
                if (goToProcessOrder) {
                    // The response may arrive after the fragment is detached, when no transaction
                    // should be started.
                    if (isAdded()) {
                        openProcessOrderFragment();
                    }
                }
            }
        });
    }

    /**
     * Builds the update body from available top-level items only. Items with a size go into the
     * sizes map, others into products, and every sub product of those items goes into subProducts,
     * each keyed by the item id as text. Maps are created only when first needed, so a kind with
     * no entries stays null; LinkedHashMap keeps the order of the items, and a repeated id keeps
     * the last quantity.
     */
    private TakeAwayUpdateCartEntity getCartEntity() {
        TakeAwayUpdateCartEntity entity = new TakeAwayUpdateCartEntity();
        TakeAwayUpdateCartEntity.Cart cart = entity.cart;
        List<OrderItem> orderItems = mTakeAwayOrder.items;

        for (OrderItem orderItem : orderItems) {
            if (!orderItem.available) {
                continue;
            }
            if (orderItem.size != null) {
                if (cart.quantities.sizes == null) {
                    cart.quantities.sizes = new LinkedHashMap<String, Integer>(orderItems.size());
                }
                cart.quantities.sizes.put(Long.toString(orderItem.itemId), orderItem.quantity);
            } else {
                if (cart.quantities.products == null) {
                    cart.quantities.products = new LinkedHashMap<String, Integer>(orderItems.size());
                }
                cart.quantities.products.put(Long.toString(orderItem.itemId), orderItem.quantity);
            }

            if (orderItem.subProducts != null) {
                for (OrderItem subItem : orderItem.subProducts) {
                    if (cart.quantities.subProducts == null) {
                        cart.quantities.subProducts = new LinkedHashMap<String, Integer>();
                    }
                    cart.quantities.subProducts.put(Long.toString(subItem.itemId), subItem.quantity);
                }
            }
        }

        return entity;
    }

    @Override
    public void startProgress() {
        super.startProgress();
        // The button bar is hidden while work is in progress so Continue cannot be pressed twice.
        mButtonBar.setVisibility(View.GONE);
    }

    @Override
    public void stopProgress(boolean isFinished) {
        // Callbacks can arrive after the fragment is detached, so the view is left alone then.
        // isFinished true hides the bar, as for an empty cart.
        if (isAdded()) {
            super.stopProgress(isFinished);
            mButtonBar.setVisibility(isFinished ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_continue) {
            onContinuePressed();
        }
    }

    /**
     * Unavailable items either trigger the dialog or an error, depending on mAllowUnavailable;
     * otherwise the update runs straight away and then opens checkout.
     */
    private void onContinuePressed() {
        if (isUnavailableProductsInCart()) {
            showUnavailableProductsRemovalDialog();
        } else {
            updateOrder(true);
        }
    }

    private void openProcessOrderFragment() {
        // Checkout gets this fragment's arguments and the in-memory order, including any local
        // trims and removals.
        final TakeAwayProcessOrderFragment fragment = TakeAwayProcessOrderFragment.Companion.newInstance(getArguments(), mTakeAwayOrder);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, TakeAwayProcessOrderFragment.Companion.getTAG_FRAGMENT_PROCESS_ORDER())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the system Back button.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
