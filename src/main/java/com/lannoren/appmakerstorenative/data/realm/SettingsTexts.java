/*
 * Read-only Realm row holding one text set by the shop, mapped by Gson from order_submitted. The
 * value stays null when the JSON leaves it out.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for texts a shop sets for its screens.
 */
public class SettingsTexts extends RealmObject {

    /**
     * Shown after an order is placed.
     */
    @SerializedName("order_submitted")
    private String orderSubmitted;

    public SettingsTexts() {
    }

    public String getOrderSubmitted() {
        return orderSubmitted;
    }
}
