/*
 * A Realm model of a named delivery option and its price, filled by Gson.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for a take-away delivery option, e.g. "delivery" with its price.
 */
public class DeliveryOption extends RealmObject {

    private String name;
    /**
     * Stored as a float, so the price carries float rounding.
     */
    private float price;

    public DeliveryOption() {
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }
}
