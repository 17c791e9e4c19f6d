/*
 * Callback contract the promo list uses to hand row and button clicks back to its host.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget

/**
 * Clicks in the promo list: a product, a group header's "more" and cart buttons, and the +/−
 * buttons of a product.
 */
interface OnItemClickListener {
    fun onItemClicked(item: RealmTakeAwayItem)

    fun onMoreClicked(gadget: PromoGadget)

    fun onCartClicked(gadget: PromoGadget)

    /**
     * add is true for the + button and false for the − button.
     */
    fun onAddRemoveItemClicked(gadget: PromoGadget, product: RealmTakeAwayItem, add: Boolean)
}
