/*
 * Forms a cart update request body for Gson: a session token plus a Cart. The Cart holds product,
 * size and sub-product quantities, delivery details, a discount, chosen options and custom field
 * values.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class TakeAwayUpdateCartEntity {

    public static class Quantities {
        public HashMap<String, Integer> products;
        public HashMap<String, Integer> sizes;
        @SerializedName("subproducts")
        public HashMap<String, Integer> subProducts;
    }

    public static class Cart {
        public Quantities quantities = new Quantities();
        @SerializedName("delivery_type")
        public String deliveryType;
        @SerializedName("from_user")
        public String fromUser;
        @SerializedName("delivery_location")
        public DeliveryLocation deliveryLocation;
        @SerializedName("discount_id")
        public Long discountId;
        public Map<Long, Long> options;
        @SerializedName("custom_fields")
        public HashMap<Long, String> customFields;

        /**
         * The map is created on first use, so a cart with no custom fields keeps it null, and Gson
         * leaves it out of the JSON by default.
         */
        public void addCustomField(long customFieldId, String customFieldValue) {
            if (customFields == null) {
                customFields = new HashMap<>();
            }
            customFields.put(customFieldId, customFieldValue);
        }

        /**
         * Keyed by dropdown id, so adding a second option for the same dropdown replaces the
         * first.
         */
        public void addOption(long dropdownId, Long optionId) {
            if (options == null) {
                options = new HashMap<>();
            }
            options.put(dropdownId, optionId);
        }
    }

    @SerializedName("api_session_token")
    public String apiSessionToken;
    public Cart cart = new Cart();

}
