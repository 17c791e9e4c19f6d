/*
 * Implementers return their name or title field, which may be null.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

/**
 * An item shown as one row of a gadget's list (BaseRealmAdapter).
 */
public interface RealmListItem {

    String getListTitle();
}
