/*
 * Read-only Realm row for one drop-down choice: an id, the label shown and a price stored as a
 * float, so amounts carry float rounding.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * Realm model for one option of an order form drop-down; its price is added to the order total.
 */
public class TADropDownOption extends RealmObject {

    private long id;
    private String option;
    private float price;

    public TADropDownOption() {
    }

    public long getId() {
        return id;
    }

    public String getOption() {
        return option;
    }

    public float getPrice() {
        return price;
    }
}
