/*
 * Gives an item's nested items, each itself a RealmItem.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import java.util.List;

/**
 * An item that holds nested items of the same gadget, e.g. an information category.
 */
public interface RealmChildItem {

    List<? extends RealmItem> getItems();
}
