/*
 * Gson model of the answer to add and remove calls; a count missing from the JSON reads as 0.
 */
package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * How many units an add or remove call changed; 0 means the cart stayed as it was.
 */
public class TakeAwayAddToCartResponse {

    @SerializedName("items_added")
    public int itemsAdded;
    @SerializedName("items_removed")
    public int itemsRemoved;
}
