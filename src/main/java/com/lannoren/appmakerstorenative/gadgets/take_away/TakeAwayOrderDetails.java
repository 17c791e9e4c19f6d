/*
 * Builds the detail screen for one past take-away order: an Android fragment reads the order and a
 * list of gadget titles from its arguments, then fills a vertical container with one row per fact.
 * The rows come from the private ViewBuilder class, in this order: date, payment solution and
 * delivery type, then each product with its sub-products, custom options, custom fields, discount,
 * included tax and the total. While product rows are built, the fragment counts how many products
 * still map to a listed gadget. Both the floating button and the action bar's "buy again" text use
 * that count to decide whether to send a reorder request or show an error, and a successful
 * request opens the cart.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.SpinnerAdapter;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TACustomOption;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayReorderRequest;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;
import com.bumptech.glide.Glide;
import com.google.api.client.util.DateTime;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener so that the floating button and the action bar's buy-again text share
 * one click handler.
 */
public class TakeAwayOrderDetails extends TakeAwayBaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the parcelable order; modifyArguments writes it and initArguments reads it.
     */
    private static final String ORDER_ARG = "order_arg";
    private static final String CURRENCY_ARG = "currency_arg";
    private TakeAwayOrder mOrder;
    private FloatingActionButton fab;
    private LinearLayout llPricesContainer;
    private TextView tvStatus;
    /**
     * Number of products whose added widget id matches an entry in mGadgetsList; addPrices resets
     * it to zero and recounts, and onClick allows a reorder only when it is above zero.
     */
    private int mNumberOfActualWidgets;
    /**
     * Id and title pairs used to turn a product's added widget id into a gadget name; may be null
     * when the argument was never set.
     */
    private List<SpinnerAdapter.SpinnerItem> mGadgetsList;
    private long mGadgetFilterId;

    /**
     * Writes into the caller's bundle and returns that same bundle so calls can be chained; the
     * literal keys here must stay equal to the ones read in initArguments.
     */
    public static Bundle modifyArguments(Bundle args, TakeAwayOrder order, String currency,
                                         long gadgetFilterId, ArrayList<SpinnerAdapter.SpinnerItem> gadgetsList) {
        args.putString(CURRENCY_ARG, currency);
        args.putParcelable(ORDER_ARG, order);
        args.putLong("filter_gadget_arg", gadgetFilterId);
        args.putParcelableArrayList("gadgets_list_arg", gadgetsList);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view while the back stack pops, and Android
        // then skips onViewCreated, so none of the setup below runs.
        if (isPoppingBackStack()) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_gadget_take_away_order_details, container, false);
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        llPricesContainer = (LinearLayout) view.findViewById(R.id.llPricesContainer);
        tvStatus = ((TextView) view.findViewById(R.id.tvStatus));
        // Must run before initActionBar and setViews, because both read mOrder, and addPrices
        // reads mGadgetsList.
        initArguments();
        if (applyFFG) {
            ((TextView) view.findViewById(R.id.tvOrderDetails)).setText(R.string.order_details_ffg);
            fab.setImageDrawable(ContextCompat.getDrawable(getActivity(), (R.drawable.ic_price)));
        }
        initActionBar();
        setViews();
    }

    private void initArguments() {
        mOrder = getArguments().getParcelable(ORDER_ARG);
        mGadgetsList = getArguments().getParcelableArrayList("gadgets_list_arg");
        mGadgetFilterId = getArguments().getLong("filter_gadget_arg", 0L);
    }

    private void setViews() {
        // Label text and background both come from TakeAwayOrderHistory, so a status looks the
        // same here as in the order list.
        String status = TakeAwayOrderHistory.getStatus(getActivity(), mOrder.status);
        tvStatus.setText(status);
        tvStatus.setBackground(TakeAwayOrderHistory.getBackground(getActivity(), mOrder.status));
        initFab();
        generateViews();
    }

    /**
     * Call order sets the top-to-bottom order of rows in llPricesContainer, since every builder
     * appends to the end.
     */
    private void generateViews() {
        addDate();
        addPaymentSolution();
        addDeliveryType();
        addPrices();
    }

    private void addCustomOptions() {
        // Adds one priced row per option, then an indented divider; with no options, nothing is
        // added, not even the divider.
        if (!ListUtils.isEmpty(mOrder.customOptions)) {
            for (TACustomOption option : mOrder.customOptions) {
                new ViewBuilder().setName(option.optionName).setPrice(option.price).addToContainer();
            }
            addDividerView(false);
        }
    }

    /**
     * Merges all fields into a single row of "Title: value" lines, skipping empty values; if every
     * value is empty, no row or divider is added.
     */
    private void addCustomFields() {
        if (mOrder.customFields == null || mOrder.customFields.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (EndUserCustomField option : mOrder.customFields) {
            if (!TextUtils.isEmpty(option.getValue())) {
                builder.append(option.getTitle())
                        .append(": ")
                        .append(option.getValue())
                        .append("\n");
            }
        }
        // The text keeps its trailing newline, so the row ends with one empty line.
        if (builder.length() > 0) {
            new ViewBuilder().setName(builder.toString()).addToContainer();
            addDividerView(true);
        }
    }

    private void addPaymentSolution() {
        // No row appears when the order has no payment solution or when the lookup finds no
        // display name for its type.
        if (mOrder.paymentSolution != null) {
            String displayName = PaymentSolution.Companion.getPaymentSolutionNameByType(getActivity(),
                    mOrder.paymentSolution);
            if (displayName != null) {
                new ViewBuilder()
                        .setName(R.string.take_away_payment_solution)
                        .setValue(displayName)
                        .addToContainer();
                addDividerView(false);
            }
        }
    }

    private void addDeliveryType() {
        // Only the two known values give a row; any other value, or null, shows nothing, and no
        // divider follows this row in either case.
        if ("delivery".equals(mOrder.deliveryType)) {
            new ViewBuilder()
                    .setName(getString(R.string.take_away_delivery_type))
                    .setValue(getString(R.string.take_away_delivery_name_delivery))
                    .addToContainer();
        } else if ("pick_up".equals(mOrder.deliveryType)) {
            new ViewBuilder()
                    .setName(getString(R.string.take_away_delivery_type))
                    .setValue(getString(R.string.take_away_delivery_name_pickup))
                    .addToContainer();
        }
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActivity().getSupportActionBar();
        if (actionBar != null) {
            ActionBarUtils.setTitle(getActivity(), getActionBarTitle());
            // A plain TextView placed as the action bar's custom view serves as the buy-again
            // button; it is built only when the activity has a support action bar.
            TextView buyAgain = new TextView(getActivity());
            buyAgain.setText(applyFFG ? R.string.order_history_buy_again_ffg : R.string.order_history_buy_again);
            buyAgain.setAllCaps(true);
            // Reads the theme's selectableItemBackground so the text gets the standard touch
            // feedback; the TypedArray is recycled right after use because it is a shared
            // resource.
            int[] attrs = new int[]{R.attr.selectableItemBackground};
            TypedArray ta = getActivity().obtainStyledAttributes(attrs);
            buyAgain.setBackgroundResource(ta.getResourceId(0, 0));
            ta.recycle();
            int padding = this.getResources()
                    .getDimensionPixelSize(R.dimen.default_margin_small);
            buyAgain.setPadding(padding, padding, padding, padding);
            buyAgain.setTextColor(Color.RED);
            buyAgain.setGravity(Gravity.RIGHT);
            actionBar.setCustomView(buyAgain, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT)
            );
            // Without this flag the action bar would not show the custom view set just above.
            actionBar.setDisplayShowCustomEnabled(true);
            buyAgain.setOnClickListener(this);
        }
    }

    /**
     * Example: order id 42 with three items gives "Ord #42 (3)"; a null item list counts as 0.
     */
    private String getActionBarTitle() {
        int size = 0;
        if (mOrder.items != null) {
            size = mOrder.items.size();
        }
        return "Ord #" + mOrder.id + " (" + size + ")";
    }

    private void initFab() {
        fab.setOnClickListener(this);
        AppContentSettings content = AppContentSettings.getInstance();
        // The first matching state wins: pressed uses the primary background color, and the empty
        // state set, which matches everything, gives the secondary color, so it must stay last.
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
        int[] colors = new int[]{
                content.getBackgroundColor(),
                content.getSecondaryBackgroundColor(),
        };
        ColorStateList colorsList = new ColorStateList(states, colors);
        fab.setBackgroundTintList(colorsList);
    }

    /**
     * Linear search by id; returns null for a null id, a null list or no match, and addPrices
     * treats null as "not counted".
     */
    private String getGadgetNameById(Long gadgetId) {
        if (gadgetId == null || mGadgetsList == null) {
            return null;
        }
        for (SpinnerAdapter.SpinnerItem item : mGadgetsList) {
            // The Long argument is unboxed for this comparison, which is why the null check above
            // is needed.
            if (item.id == gadgetId) {
                return item.title;
            }
        }
        return null;
    }

    private void addDate() {
        try {
            // Parses the RFC 3339 creation time and shows it in the device locale, for example "05
            // March 2021, 14:30"; a value that fails to parse is caught below, and the date row
            // and its divider are then skipped.
            DateTime date = DateTime.parseRfc3339(mOrder.createdAt);
            Date dateObj = new Date(date.getValue());
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault());
            String dateStr = format.format(dateObj);
            new ViewBuilder().setName(R.string.date).setValue(dateStr).addToContainer();
            addDividerView(false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void addPrices() {
        // Reset here so the count matches the rows just built, even if the views are created
        // again.
        mNumberOfActualWidgets = 0;
        if (mOrder.items != null) {
            float totalPrice = 0;
            float initialPrice = 0;
            for (OrderItem product : mOrder.items) {
                // Items with no product are skipped entirely: no row, no price in the totals, no
                // count.
                if (product.product == null) {
                    continue;
                }
                RealmTakeAwayItem item = product.product;
                // totalPrice sums the charged prices and initialPrice the prices before discount;
                // with price 8, initialPrice 10 and quantity 2, they grow by 16 and 20.
                totalPrice += (product.price * product.getQuantity());
                initialPrice += (product.initialPrice * product.getQuantity());
                String gadgetName = getGadgetNameById(item.getAddedWidgetId());
                if (gadgetName != null) {
                    mNumberOfActualWidgets++;
                }
                StringBuilder productName = new StringBuilder();
                // Example name: "Cola (2x6)" for 2 packs of 6; the "xN" part appears only when a
                // pack holds more than one unit or the item asks for packs to be shown even when a
                // pack holds one.
                productName.append(item.getName())
                        .append(" (")
                        .append(product.quantity);
                if (item.getQuantityInPack() > 1 || item.isShowPacksForOne()) {
                    productName.append("x")
                            .append(item.getQuantityInPack());
                }
                productName.append(")");
                // The second barcode is shown only together with a non-empty first barcode, as
                // "\n1111 (2222)".
                if (!TextUtils.isEmpty(item.getBarcode1())) {
                    productName
                            .append("\n")
                            .append(item.getBarcode1());
                    if (!TextUtils.isEmpty(item.getBarcode2())) {
                        productName
                                .append(" (")
                                .append(item.getBarcode2())
                                .append(")");
                    }
                }
                // The row shows the undiscounted line price, which is why the discount gets its
                // own row below; a deleted product is struck through and an unavailable one shows
                // the not-available label.
                new ViewBuilder()
                        .setGadgetName(gadgetName)
                        .setName(productName.toString())
                        .setImageUrl(item.getOriginalPhoto())
                        .setRemoved(item.getDeletedAt() != null)
                        .setAvailable(product.available)
                        .setPrice(product.initialPrice * product.getQuantity())
                        .addToContainer();

                // Sub-product rows follow their parent product with their own prices, and those
                // prices are not added to totalPrice or initialPrice.
                if (product.subProducts != null) {
                    for (OrderItem option : product.subProducts) {
                        new ViewBuilder()
                                .setName(option.subProduct.name)
                                .setPrice(option.price * option.quantity)
                                .addToContainer();
                    }
                }
            }
            addDividerView(false);
            addCustomOptions();
            addCustomFields();
            // A negative difference means a discount: with the sums 16 and 20 above, promoAmount
            // is -4 and appears as a red row; zero or a positive value adds no row.
            float promoAmount = totalPrice - initialPrice;
            if (promoAmount < 0f) {
                new ViewBuilder()
                        .setName(
                                applyFFG ? R.string.order_details_discount_ffg : R.string.order_details_discount)
                        .setPrice(promoAmount)
                        .setTextColor(Color.RED)
                        .addToContainer();
            }
            // tax portion already contained in the tax-inclusive total
            float taxAmount = mOrder.totalPrice * (1f - 1f / (1f + (mOrder.taxPercent / 100f)));
            // With totalPrice 12 and taxPercent 20, 1 / 1.2 is about 0.833, so taxAmount is 12 ×
            // 0.167 = 2.00; a tax percent of 0 gives 0, and no row is added.
            if (taxAmount > 0f) {
                new ViewBuilder()
                        .setName(getString(R.string.take_away_including_tax_label))
                        .setPrice(taxAmount)
                        .addToContainer();
            }
        }
        // The total row is added even when the item list is null, and it shows the order's stored
        // totalPrice rather than the sum worked out above.
        int totalRes = applyFFG ? R.string.order_details_total_ffg : R.string.order_details_total;
        new ViewBuilder()
                .setName(getString(totalRes).toUpperCase())
                .setPrice(mOrder.totalPrice)
                .addToContainer();
    }

    /**
     * Inflating against llPricesContainer without attaching gives the divider that container's
     * layout params, which are margin params, so the margins below can be set before the view is
     * added.
     */
    private void addDividerView(boolean fullWidth) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View divider = inflater.inflate(R.layout.divider_solid, llPricesContainer, false);
        int margin = this.getResources().getDimensionPixelSize(R.dimen.order_details_left_margin);
        int defaultMargin = this.getResources().getDimensionPixelSize(R.dimen.default_margin);
        if (divider.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // Full-width dividers start at the default margin, while the others are indented by
            // order_details_left_margin to line up with the item text.
            if (fullWidth) {
                ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).setMargins(defaultMargin, defaultMargin, 0, defaultMargin);
            } else {
                ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).setMargins(margin, defaultMargin, 0, defaultMargin);
            }
        }
        llPricesContainer.addView(divider);
    }

    @Override
    public void onClick(View view) {
        // Blocks the reorder when no product maps to a listed gadget, because none of them could
        // be ordered again.
        if (mNumberOfActualWidgets > 0) {
            reorderRequest();
        } else {
            Toaster.showError(getActivity(), R.string.take_away_product_not_available_msg);
        }
    }

    /**
     * Counts products with a deletion time; null orders, null item lists and null products all
     * count as 0.
     */
    public static int getDeletedProductsCount(TakeAwayOrder order) {
        int result = 0;
        if (order != null && order.items != null) {
            for (OrderItem product : order.items) {
                if (product.product != null && product.product.getDeletedAt() != null) {
                    result++;
                }
            }
        }
        return result;
    }

    private void reorderRequest() {
        // The progress indicator started here is stopped on failure, and on success only while the
        // fragment still has a view; a failure shows no message.
        startProgress();
        getSingleThreadSpiceManager().execute(new TakeAwayReorderRequest(getActivity(),
                getGadgetId(),
                mOrder.id
        ), new RequestListener<TakeAwayOrder>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                stopProgress(false);
            }

            @Override
            public void onRequestSuccess(TakeAwayOrder order) {
                if (getView() != null) {
                    stopProgress(false);
                    // Deleted products are counted on the original order, not on the order
                    // returned by the request, and the count is passed to the cart along with the
                    // new order.
                    int deletedItems = getDeletedProductsCount(mOrder);
                    openCart(order, deletedItems);
                }
            }

        });
    }

    /**
     * Collects the settings for one row, then inflates, fills and appends it in addToContainer;
     * each instance is meant to be used once.
     */
    private class ViewBuilder {

        /**
         * Boxed so that null can mean no price was set, in which case addToContainer shows the
         * text value instead.
         */
        private Float price;
        private String name;
        private int textColor = Color.BLACK;
        private String imageUrl;
        private String value;
        private boolean isRemoved;
        private boolean isAvailable = true;
        private boolean isBold;
        private String gadgetName;

        public ViewBuilder setAvailable(boolean available) {
            isAvailable = available;
            return this;
        }

        public ViewBuilder setBold(boolean isBold) {
            this.isBold = isBold;
            return this;
        }

        public ViewBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ViewBuilder setName(int resId) {
            this.name = getString(resId);
            return this;
        }

        public ViewBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ViewBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ViewBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public ViewBuilder setGadgetName(String gadgetName) {
            this.gadgetName = gadgetName;
            return this;
        }

        public ViewBuilder setPrice(float price) {
            this.price = price;
            return this;
        }

        public ViewBuilder setRemoved(boolean removed) {
            isRemoved = removed;
            return this;
        }

        public View addToContainer() {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View itemView = inflater.inflate(R.layout.fragment_gadget_take_away_order_price_item,
                    llPricesContainer, false);

            TextView tvTitle = ((TextView) itemView.findViewById(R.id.tvTitle));
            TextView tvValue = ((TextView) itemView.findViewById(R.id.tvValue));
            TextView tvNotAvailable = ((TextView) itemView.findViewById(R.id.tvNotAvailable));
            ImageView ivPicture = ((ImageView) itemView.findViewById(R.id.ivPicture));
            // Glide is bound to this fragment so that loading follows its lifecycle; with no URL
            // the picture is removed from the layout so the text can use the space.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(TakeAwayOrderDetails.this)
                        .load(imageUrl)
                        .into(ivPicture);
            } else {
                ivPicture.setVisibility(View.GONE);
            }
            tvTitle.setText(name);
            if (price == null) {
                tvValue.setText(value);
            } else {
                // Two decimals in the device locale, then the currency: 12.5 becomes "12.50" plus
                // the currency, or "12,50" in locales that use a decimal comma.
                tvValue.setText(String.format(Locale.getDefault(), "%.2f", price) + " " + currency);
            }
            llPricesContainer.addView(itemView);
            tvTitle.setTextColor(textColor);
            tvValue.setTextColor(textColor);
            if (isBold) {
                tvTitle.setTypeface(null, Typeface.BOLD);
                tvValue.setTypeface(null, Typeface.BOLD);
            }
            if (isRemoved) {
                tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // isAvailable defaults to true, so only product rows that set it to false show the
            // not-available label.
            tvNotAvailable.setVisibility(isAvailable ? View.GONE : View.VISIBLE);
            return itemView;
        }

    }

}
