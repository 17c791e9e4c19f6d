package com.lannoren.appmakerstorenative.gadgets.promo

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.realm.PromoGadget

/**
 * One row of the promo list: a product of a promo gadget, or the gadget's group header when
 * promoItem is null.
 */
class ListItem(val promoItem: RealmTakeAwayItem?, val gadget: PromoGadget)
