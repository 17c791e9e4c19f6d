/*
 * Gson shapes for the stamp endpoints. A card list reads the JSON key "items" by field name, and
 * the answer to adding or clearing a stamp reads the card from "stamp_data".
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stamp cards of a gadget, with the issuances of the current holder (user or session).
 */
public class StampResponse {

    /**
     * Stays null when the JSON has no "items" key.
     */
    private List<RealmStampItem> items;

    public List<RealmStampItem> getItems() {
        return items;
    }

    /**
     * Answer to adding or clearing a stamp: the card as it is now.
     */
    public static class StampCreate {
        @SerializedName("stamp_data")
        private RealmStampItem stampData;

        public RealmStampItem getStampData() {
            return stampData;
        }
    }
}
