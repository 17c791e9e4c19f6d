/*
 * A stateless singleton that adds an OK button to an Anko AlertBuilder. The button's click goes to
 * ProcessOrderSecondAlertClick.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 * Same shape as the first alert: a single OK button and no extra action.
 */
internal object DeliveryTypeRequiredDialog : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.ok, ProcessOrderSecondAlertClick)
    }
}
