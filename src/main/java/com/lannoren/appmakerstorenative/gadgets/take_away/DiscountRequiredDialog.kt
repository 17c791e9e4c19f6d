/*
 * A stateless singleton that can be passed where Anko expects an alert builder function. The OK
 * click goes to ProcessOrderFirstAlertClick.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 * Adds only an OK button; the caller is expected to set title and message before or after invoking
 * this.
 */
internal object DiscountRequiredDialog : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.ok, ProcessOrderFirstAlertClick)
    }
}
