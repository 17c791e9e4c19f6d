/*
 * Shows cart rows of four kinds, products, sub-products and headers for the available and
 * unavailable sections, and each CartItem carries its own row type. Product rows look up their
 * gadget in Realm for a currency symbol and title prefix, caching a detached copy per gadget id.
 * Each row then shows its price, pack, size, picture and quantity, and gets a fresh
 * CartItemListener. Quantity edits pass through that listener's onValidate, which writes into the
 * OrderItem and clamps to base quantity, per-order maximum and remaining stock summed over all
 * rows of the same product. Removals and changes are reported to CartCallback, which is expected
 * to remove rows and recalculate.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.OrderItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.view.QuantityPicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.realm.Realm;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_SUBPRODUCT = 2;
    public static final int TYPE_AVAILABLE_HEADER = 3;
    public static final int TYPE_UNAVAILABLE_HEADER = 4;

    /**
     * Used only for gadget lookups in setProduct; as a Realm instance it must be queried on the
     * thread that opened it.
     */
    private Realm mRealm;
    
    private List<CartItem> mData;

    /**
     * Cache of gadgets by id. A gadget not found is stored as null, and since get also returns
     * null for a missing key, it is queried again on the next bind.
     */
    private LongSparseArray<RealmGadget> mGadgetsArray = new LongSparseArray<>(1);

    private Context mContext;

    private CartCallback mCartCallback;

    public CartAdapter(Context context, Realm realm) {
        this.mContext = context;
        this.mRealm = realm;
    }

    /**
     * When the list is non-empty, every row is announced as inserted from position 0; an empty or
     * null list triggers a full refresh instead.
     */
    public void setData(List<CartItem> data) {
        mData = data;
        if (!ListUtils.isEmpty(data)){
            notifyItemRangeInserted(0, data.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public List<CartItem> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the CartItem itself, so the list order decides where headers
        // appear.
        return mData.get(position).type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_PRODUCT: {
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_take_away_cart_product, parent, false);
                break;
            }
            case TYPE_SUBPRODUCT: {
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_take_away_cart_sub_product, parent, false);
                break;
            }
            case TYPE_AVAILABLE_HEADER: {
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_take_away_cart_available_header, parent, false);
                break;
            }
            case TYPE_UNAVAILABLE_HEADER: {
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_take_away_cart_unavailable_header, parent, false);
                break;
            }
            default:
                view = null;
                break;
        }


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows with TYPE_AVAILABLE_HEADER have nothing to bind.
        switch (holder.getItemViewType()) {
            case TYPE_PRODUCT:
            case TYPE_SUBPRODUCT: {
                setProduct(holder, position);
                break;
            }
            case TYPE_UNAVAILABLE_HEADER: {
                initUnavailableHeader(holder, position);
                break;
            }
        }

    }

    private void initUnavailableHeader(ViewHolder holder, int position) {
        // The header only forwards the request; the callback decides which rows count as
        // unavailable and removes them.
        holder.btnRemoveUnavailable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  if (mCartCallback != null) {
                      mCartCallback.onRemoveAllUnavailable();
                  }
            }
        });
    }

    private void setProduct(final ViewHolder holder, int position) {
        CartItem item = mData.get(position);
        OrderItem orderItem = item.orderItem;

        RealmGadget gadget = mGadgetsArray.get(item.gadgetId);
        if (gadget == null) {
            // Cache miss: the gadget is queried by its "id" field, and copyFromRealm detaches it
            // so the cached object no longer depends on the live Realm.
            gadget = mRealm.where(RealmGadget.class).equalTo("id", item.gadgetId).findFirst();
            if (gadget != null){
                gadget = mRealm.copyFromRealm(gadget);
            }
            mGadgetsArray.put(item.gadgetId, gadget);
        }

        // Without a gadget, the currency symbol stays null and the title has no prefix.
        String currencySymbol = null;
        String productTitle = "";
        if (gadget != null) {
            currencySymbol = gadget.getCurrencySymbol();
            productTitle = gadget.getTitle() + ". ";
        }

        int type = item.type;
        boolean  isSubProduct = type == TYPE_SUBPRODUCT;

        // Pack info is shown only for packs bigger than one or when forced, and hidden otherwise.
        if (orderItem.product != null && (orderItem.product.getQuantityInPack() > 1 || orderItem.product.isShowPacksForOne())) {
            String pieces = String.format(mContext.getString(R.string.take_away_pieces_in_pack), orderItem.product.getQuantityInPack());
            holder.tvPiecesInPack.setText("x" + pieces);
            holder.tvPiecesInPack.setVisibility(View.VISIBLE);

            holder.tvPiecesInPackFull.setText(mContext.getString(R.string.take_away_pieces_in_pack_label) + " "  + pieces);
            holder.tvPiecesInPackFull.setVisibility(View.VISIBLE);
        } else {
            holder.tvPiecesInPack.setVisibility(View.GONE);
            holder.tvPiecesInPackFull.setVisibility(View.GONE);
        }

        // A zero quantity is written back into the order item as 1 during binding, so the stored
        // model changes too.
        orderItem.quantity = orderItem.quantity == 0? 1: orderItem.quantity;

        if (orderItem.size != null){
            holder.tvSize.setVisibility(View.VISIBLE);
            holder.tvSize.setText(mContext.getString(R.string.take_away_size, orderItem.size.realmGet$name()));
        } else {
            holder.tvSize.setVisibility(View.GONE);
        }
        // Sub-products show the price with the currency appended in one view. Priced products use
        // a separate currency view and, when discounted, a struck-through initial price with the
        // price in red.
        if (isSubProduct) {
            holder.tvPrice.setText(orderItem.getFormattedPrice() + " " + currencySymbol);
        } else if (orderItem.price > 0) {
            if (orderItem.discount > 0) {
                holder.tvInitPrice.setText(String.valueOf(orderItem.initialPrice));
                // The strike-through flag is ORed into the existing paint flags, so other text
                // styling is kept.
                holder.tvInitPrice.setPaintFlags(holder.tvInitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                //Paint red
                holder.tvPrice.setTextColor(Color.RED);
            } else {
                holder.tvPrice.setTextColor(Color.BLACK);
                holder.tvInitPrice.setText(null);
            }
            holder.tvCurrency.setText(String.valueOf(currencySymbol));
            holder.tvPrice.setText(orderItem.getFormattedPrice());
        }
        if (!isSubProduct) {
            // Product rows assume a product with a photo; only the large image URL is loaded.
            String imageUrl = orderItem.product.getPhoto().getLarge();
            Glide.with(mContext)
                    .load(imageUrl)
                    .into(holder.ivPicture);
            productTitle = productTitle + orderItem.product.getName();
            holder.tvName.setText(productTitle);
            // The settings colour is applied first; unavailable rows override it with light grey
            // below.
            holder.tvName.setBackgroundColor(AppContentSettings.getInstance().getBackgroundColor());
            boolean quantityNotLimited = orderItem.product.isQuantityNotLimited();
            holder.quantityPicker.setQuantityNotLimited(quantityNotLimited);
            if (!quantityNotLimited){
                // The maximum is set only for limited products; unlimited ones rely on
                // setQuantityNotLimited.
                holder.quantityPicker.setMaxQuantity(orderItem.product.getMaxAvailableQuantity());
            }
        } else {
            holder.tvName.setText(orderItem.subProduct.realmGet$name());
        }

        // A new listener per bind, capturing this CartItem, replaces whatever the recycled holder
        // had before.
        final CartItemListener listener = new CartItemListener(item);

        if (orderItem.product != null) {
            holder.quantityPicker.setBaseQuantity(orderItem.product.getBaseQty());
        }

        // The binding reads the OrderItem's availability, not CartItem.available. Unavailable rows
        // show the overlay and hide the picker, leaving only the remove button.
        if (orderItem.available){
            holder.flUnavailable.setVisibility(View.GONE);
            holder.quantityPicker.setVisibility(View.VISIBLE);
            holder.quantityPicker.setQuantity(orderItem.quantity);
            holder.quantityPicker.setQuantityPickerListener(listener);
        } else {
            holder.flUnavailable.setVisibility(View.VISIBLE);
            holder.tvName.setBackgroundColor(Color.LTGRAY);
            holder.quantityPicker.setVisibility(View.GONE);
        }

        holder.btnRemove.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setCartCallback(CartCallback cartCallback) {
        mCartCallback = cartCallback;
    }

    /**
     * One instance per bound row handles both the remove button and picker events. The per-order
     * maximum and remaining stock are read once at construction, and only for product rows.
     */
    private class CartItemListener implements View.OnClickListener, QuantityPicker.QuantityPickerListener {
        private CartItem cartItem;
        private OrderItem item;
        private boolean isProduct;
        private int maxPerOrder;
        private int remainingQuantity;

        public CartItemListener(CartItem cartItem) {
            this.cartItem = cartItem;
            item = cartItem.orderItem;
            isProduct = cartItem.getType() == TYPE_PRODUCT;
            if (isProduct){
                maxPerOrder = item.product.getMaxQuantityPerOrderForCalc();
                remainingQuantity = item.product.getRemainingQuantity();
            }
        }

        @Override
        public void onClick(View view) {
            removeItem();
        }

        /**
         * Removal is reported first and then a recalculation, and only when a callback is set.
         */
        private void removeItem() {
            if (mCartCallback != null) {
                mCartCallback.onCartItemRemoved(cartItem);
                mCartCallback.recalculate();
            }
        }

        /**
         * The picker reaching its minimum removes the row, the same as pressing remove.
         */
        @Override
        public void onMinReached() {
            removeItem();
        }

        @Override
        public void onCountChanged(int quantity) {
            if (mCartCallback != null) {
                mCartCallback.recalculate();
            }
        }

        @Override
        public int onValidate(int quantity) {
            // The requested quantity is stored before any check, so getTotalCountInOrder below
            // already includes it.
            item.quantity = quantity;
            if (isProduct){
                // Example: base quantity 3 and a request of 2 stores and returns 3.
                if (item.product.getBaseQty() != null && quantity < item.product.getBaseQty()){
                    item.quantity = item.product.getBaseQty();
                    return item.product.getBaseQty();
                }

                // Sub-product rows skip all checks and accept any quantity.
                int totalForThisSubProduct = getTotalCountInOrder();

                //Only if more then we have per order and only positive
                if (((item.product.getMaxQuantityPerOrder() != null && totalForThisSubProduct > maxPerOrder)
                        || (!item.product.isRemainingQuantityNotLimited() && totalForThisSubProduct > remainingQuantity))
                        && quantity > 0){

                    // Steps back by one from the request. Example: max per order 5, another row of
                    // the same product holds 3, and this row goes to 3. The total is 6, which
                    // exceeds 5, so 2 is stored and returned.
                    return item.quantity = quantity - 1;
                }
            }
            return quantity;
        }

        /**
         * Sums quantities over every product row with the same product id, including this row, so
         * split rows of one product share its limits.
         */
        private int getTotalCountInOrder() {
            int total = 0;
            for (CartItem ci : mData){
                if (ci.getType() == TYPE_PRODUCT
                        && ci.getOrderItem().product.getId() == item.product.getId()){
                    total += ci.getOrderItem().quantity;
                }
            }
            return total;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPiecesInPack;
        TextView tvPiecesInPackFull;
        TextView tvInitPrice;
        TextView tvCurrency;
        TextView tvName;
        TextView tvPrice;
        TextView tvSize;
        QuantityPicker quantityPicker;
        View btnRemove;
        ImageView ivPicture;

        Button btnRemoveUnavailable;

        View flUnavailable;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPiecesInPackFull = ((TextView) itemView.findViewById(R.id.tvPiecesInPackFull));
            tvPiecesInPack = ((TextView) itemView.findViewById(R.id.tvPiecesInPack));
            tvInitPrice = ((TextView) itemView.findViewById(R.id.take_away_initial_price));
            tvCurrency = ((TextView) itemView.findViewById(R.id.take_away_currency));
            tvName = ((TextView) itemView.findViewById(R.id.take_away_name));
            tvPrice = ((TextView) itemView.findViewById(R.id.take_away_price));
            tvSize = (TextView) itemView.findViewById(R.id.take_away_product_size);
            quantityPicker = ((QuantityPicker) itemView.findViewById(R.id.take_away_quantity));
            btnRemove = itemView.findViewById(R.id.take_away_remove_position);
            ivPicture = ((ImageView) itemView.findViewById(R.id.image));

            btnRemoveUnavailable = (Button) itemView.findViewById(R.id.btnRemoveUnavailable);

            flUnavailable = itemView.findViewById(R.id.flUnavailable);
        }
    }

    /**
     * Row model; the binding reads availability from orderItem, while this object's own available
     * flag is only read and set through its accessors.
     */
    public static class CartItem {
        private int type;
        private OrderItem orderItem;
        private Long gadgetId;
        private long orderItemId;
        private boolean available;

        public CartItem(int type, OrderItem orderItem, Long gadgetId, long orderItemId, boolean available) {
            this.type = type;
            this.orderItem = orderItem;
            this.gadgetId = gadgetId;
            this.orderItemId = orderItemId;
            this.available = available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public boolean isAvailable() {
            return available;
        }

        public long getOrderItemId() {
            return orderItemId;
        }

        public int getType() {
            return type;
        }

        public boolean isProduct(){
            return type == TYPE_PRODUCT;
        }

        public OrderItem getOrderItem() {
            return orderItem;
        }
    }

    /**
     * recalculate follows every quantity change and removal; onCartItemRemoved receives the row's
     * CartItem; onRemoveAllUnavailable comes from the unavailable header's button.
     */
    public interface CartCallback{
        void recalculate();
        void onCartItemRemoved(CartItem cartItem);
        void onRemoveAllUnavailable();
    }

    /**
     * Logs image load failures and completions under one tag, including the URL given at
     * construction.
     */
    private class GlideListener implements RequestListener<String, GlideDrawable> {

        String mUrl;

        private static final String TAG = "cart_glide";


        @Override
        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
            if (e != null) {
                Log.e(TAG, "resource exception: " + mUrl);
                Log.e(TAG, "resource exception: " + e.getMessage());
                e.printStackTrace();
            } else {
                Log.e(TAG, "null exception");
            }
            // Returning false lets Glide continue its default handling of the failure.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
            Log.d(TAG, "resource is ready: " + mUrl);
            // Returning false lets Glide set the loaded image on the target as usual.
            return false;
        }

        GlideListener(String url) {
            mUrl = url;
        }
    }
}
