/*
 * getInUpperCase is a helper that tolerates null, for building the search copies.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

/**
 * An item with upper-cased copies of its text fields, kept for case-insensitive search.
 */
public interface RealmSearchableItem {

    /**
     * Refreshes the upper-cased copies from the current field values.
     */
    void updateSearchFieldsToUpperCase();

    /**
     * Null stays null.
     */
    static String getInUpperCase(String value) {
        // toUpperCase() uses the device's default locale, so results can differ between locales.
        return value == null ? null : value.toUpperCase();
    }
}
