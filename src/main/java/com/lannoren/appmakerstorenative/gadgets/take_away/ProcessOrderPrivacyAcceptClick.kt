/*
 * Accept handler for the privacy dialog that asks the held fragment to update the order.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal class ProcessOrderPrivacyAcceptClick(private val fragment: TakeAwayProcessOrderFragment) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        fragment.updateOrder()
    }
}
