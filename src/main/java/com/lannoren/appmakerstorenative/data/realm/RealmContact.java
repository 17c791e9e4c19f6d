/*
 * A Realm model of one contact row, holding its id, label, value and an item type read from the
 * JSON key item_type, all exposed read-only.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one contact entry; itemType ("phone", "email", "link") decides what a tap does.
 */
public class RealmContact extends RealmObject {

    private long id;
    private String label;
    /**
     * The raw text of the entry, stored without checks or formatting.
     */
    private String value;

    /**
     * Null when the JSON omits the key.
     */
    @SerializedName("item_type")
    private String itemType;

    public RealmContact() {
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getItemType() {
        return itemType;
    }
}
