/*
 * Cancel handler for the login dialog; invoke performs no action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal object LoginCancelClick : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
