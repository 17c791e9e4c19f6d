/*
 * Anko alert configurator with a cancel button and a positive button whose label comes from
 * positiveButtonResId.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 * goToLogin picks login or profile editing on accept; positiveButtonResId sets the button label to
 * match.
 */
internal class LoginDialog(val fragment: TakeAwayProcessOrderFragment, private val positiveButtonResId: Int, val goToLogin: Boolean) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.negativeButton(android.R.string.cancel, LoginCancelClick)
        // The accept handler is given this dialog, so it can read fragment and goToLogin when the
        // button is pressed.
        builder.positiveButton(positiveButtonResId, LoginAcceptClick(this))
    }
}
