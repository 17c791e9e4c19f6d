/*
 * Cancel handler for the privacy dialog; invoke performs no action.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface

internal object ProcessOrderPrivacyCancelClick: (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {}
}
