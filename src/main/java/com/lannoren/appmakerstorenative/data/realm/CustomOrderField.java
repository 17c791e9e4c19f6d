/*
 * A Realm model of one extra order-form field, holding its id, title and an obligatory flag read
 * from JSON.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for an extra text field of the take-away order form; the value entered is sent with
 * the cart under the field id.
 */
public class CustomOrderField extends RealmObject {

    private long id;
    private String title;

    /**
     * Mapped from is_obligatory; false when the key is missing.
     */
    @SerializedName("is_obligatory")
    private boolean isObligatory;

    public CustomOrderField() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isObligatory() {
        return isObligatory;
    }
}
