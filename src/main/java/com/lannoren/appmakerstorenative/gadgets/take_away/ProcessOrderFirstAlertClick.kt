/*
 * Click handler for a dialog button that takes no action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal object ProcessOrderFirstAlertClick : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
