/*
 * Lets storage code handle every gadget's items in the same way: read the id, set the owning
 * gadget id, and clear the owned child rows before the item is deleted.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

/**
 * A content item of a gadget, stored with the id of the gadget it belongs to. Implemented by every
 * Realm{Key}Item class that ItemClassGenerator maps a gadget key to.
 */
public interface RealmItem {

    long getId();

    long getGadgetId();

    void setGadgetId(long gadgetId);

    /**
     * Deletes the objects this item owns (photos, lists of child rows), not the item itself. Must
     * run inside a write transaction on a managed item.
     */
    void deleteCascade();
}
