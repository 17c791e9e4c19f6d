/*
 * Gson request body for the add-to-cart call: callers set apiSessionToken and the fields of the
 * item created with the object, which Gson sends under "item".
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for adding a product to the cart, with the session token beside the item.
 */
public class TakeAwayAddToCartEntity {

    public static class Item {
        @SerializedName("product_id")
        public long productId;
        /**
         * A boxed Long, so a product without sizes can leave it null and Gson leaves it out of the
         * JSON.
         */
        @SerializedName("priced_size_id")
        public Long pricedSizeId;
        @SerializedName("subproduct_ids")
        public List<Integer> subProductIds;
        @SerializedName("custom_price")
        public Float customPrice;
        public int quantity;
        /**
         * Adds the item as a new cart line instead of joining an equal one.
         */
        @SerializedName("is_new")
        public boolean isNew;
    }

    @SerializedName("api_session_token")
    public String apiSessionToken;
    public Item item = new Item();

}
