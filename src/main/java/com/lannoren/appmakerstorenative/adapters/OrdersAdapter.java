/*
 * Shows take-away order history in a RecyclerView. Each row gives an order number with its total
 * item quantity, the total price with a currency suffix, a local creation date, and a status label
 * and background from TakeAwayOrderHistory. When no gadget filter is set, a row also gets one tag
 * per gadget the order lists, titled from the gadget list passed to the constructor. Taps on the
 * row and on the add-to-cart button go to separate listener methods. setApplyFFG swaps the cart
 * button's icon and text at bind time.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayOrderHistory;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.google.api.client.util.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    /**
     * Month abbreviation, day and 24-hour time. getDate later removes the dots some locales put
     * into month abbreviations.
     */
    private final String LOCAL_DATE_FORMAT = "MMM dd HH:mm";
    private Activity mContext;
    private List<TakeAwayOrder> mData;
    private SimpleDateFormat localSdf;
    private String mCurrency;
    /**
     * Maps gadget id to title and is built once in the constructor. Gadget ids missing from it get
     * no tag.
     */
    private LongSparseArray<String> mGadgetsMap;
    /**
     * 0 means no filter. Any other id turns off gadget tags for every row.
     */
    private long mGadgetFilterId = 0;
    private OnItemClickListener mOnItemClickListener;
    private boolean mApplyFFG;

    public OrdersAdapter(Activity context, List<SpinnerAdapter.SpinnerItem> gadgets, String currency) {
        mContext = context;
        mCurrency = currency;
        initGadgetNames(gadgets);
        localSdf = new SimpleDateFormat(LOCAL_DATE_FORMAT, Locale.getDefault());
    }

    public void setApplyFFG(boolean applyFFG) {
        mApplyFFG = applyFFG;
    }

    private void initGadgetNames(List<SpinnerAdapter.SpinnerItem> gadgets) {
        mGadgetsMap = new LongSparseArray<>();
        if (gadgets != null) {
            for (SpinnerAdapter.SpinnerItem item : gadgets) {
                mGadgetsMap.put(item.id, item.title);
            }
        }
    }

    /**
     * The gadget id only controls tag display and does not filter the items, so the list is shown
     * exactly as passed.
     */
    public void setData(List<TakeAwayOrder> items, long gadgetId) {
        mGadgetFilterId = gadgetId;
        mData = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_take_away_orders_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final TakeAwayOrder item = mData.get(i);

        // Sums the quantities of the order's items, and an order with null items counts 0. For
        // example, items with quantities 2 and 3 on order id 15 give "ORD #15 (5)".
        int quantity = 0;
        if (item.items != null) {
            for (OrderItem orderItem : item.items) {
                quantity += orderItem.quantity;
            }
        }

        viewHolder.tvTitle.setText("ORD #" + item.id + " (" + quantity + ")");
        // Formats with the default locale, so 12.5 shows as "12.50" or "12,50", followed by a
        // space and the currency.
        viewHolder.tvPrice.setText(String.format("%.2f", item.totalPrice) + " " + mCurrency);
        viewHolder.tvDate.setText(getDate(item.createdAt));
        viewHolder.tvStatus.setText(TakeAwayOrderHistory.getStatus(mContext, item.status));
        viewHolder.tvStatus.setBackground(TakeAwayOrderHistory.getBackground(mContext, item.status));

        viewHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(item);
                }
            }
        });

        // Runs on every bind because holders are recycled. The container is cleared first so tags
        // from a previously bound order do not remain.
        initGadgetNamesContainer(item, viewHolder.llGadgetNamesContainer);

        viewHolder.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCartClick(item);
                }
            }
        });

        if (mApplyFFG) {
            viewHolder.btnAddToCart.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_price, 0, 0, 0);
            viewHolder.btnAddToCart.setText(R.string.order_history_buy_again_ffg);
        }
    }

    /**
     * Adds one white, 12sp, single-line TextView tag for each known gadget id in the order's
     * widgets. Tags use the resource paddings and a background built from the app's secondary
     * background color. Afterwards the container is shown only if at least one tag was added, and
     * the number of tags is returned.
     */
    private int initGadgetNamesContainer(TakeAwayOrder item, LinearLayout llContainer) {
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.default_margin_tiny);
        int h_padding = mContext.getResources().getDimensionPixelSize(R.dimen.default_margin_half_tiny);
        int color = AppContentSettings.getInstance().getSecondaryBackgroundColor();
        int count = 0;

        llContainer.removeAllViews();

        if (mGadgetFilterId == 0 && item.widgets != null) {
            for (Long id : item.widgets) {
                // Ids that are not in the map are skipped and do not add to the count.
                String title = mGadgetsMap.get(id);
                if (title != null) {
                    count++;
                    TextView textView = new TextView(mContext);
                    textView.setPadding(padding, h_padding, padding, h_padding);
                    textView.setText(title);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setSingleLine();

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The right margin spaces the tags apart horizontally.
                    params.setMargins(0, 0, padding, 0);


                    textView.setBackground(TakeAwayOrderHistory.getBackground(mContext, color));
                    llContainer.addView(textView, params);
                }
            }
        }

        // GONE removes the empty container from the layout so it takes no space in the row.
        if (count > 0) {
            llContainer.setVisibility(View.VISIBLE);
        } else {
            llContainer.setVisibility(View.GONE);
        }

        return count;
    }

    /**
     * Parses an RFC 3339 string with the Google API client's DateTime, formats it with localSdf in
     * the device's default time zone, then uppercases it and strips dots. In an English locale,
     * for example, this gives a capitalised three-letter month, the day and the 24-hour time.
     * Returns null when parsing throws a NumberFormatException.
     */
    private String getDate(String date) {
        try {
            DateTime creationDate = DateTime.parseRfc3339(date);
            Date myDate = new Date(creationDate.getValue());
            return localSdf.format(myDate).toUpperCase().replace(".", "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvStatus;
        TextView tvTitle;
        TextView tvDate;
        RelativeLayout rlContainer;
        LinearLayout llGadgetNamesContainer;
        TextView btnAddToCart;


        public ViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDate = view.findViewById(R.id.tvDate);
            rlContainer = view.findViewById(R.id.rlContainer);
            llGadgetNamesContainer = view.findViewById(R.id.llGadgetNamesContainer);
            btnAddToCart = view.findViewById(R.id.btnAddToCart);
        }
    }

    /**
     * onClick is called for a tap on the whole row, and onCartClick for a tap on the add-to-cart
     * button. Both receive the order that was bound to that row.
     */
    public interface OnItemClickListener {
        void onClick(TakeAwayOrder order);

        void onCartClick(TakeAwayOrder order);
    }
}
