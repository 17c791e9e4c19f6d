/*
 * Dialog button handler whose invoke ignores the dialog and does nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal object LackOfPointsOkClick : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
