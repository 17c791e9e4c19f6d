/*
 * A stateless singleton that adds an OK button to an Anko AlertBuilder. The button's click goes to
 * LackOfPointsOkClick.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 * Only an OK button; the message about missing points comes from the caller.
 */
internal object LackOfPointsDialog : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.positiveButton(android.R.string.ok, LackOfPointsOkClick)
    }
}
