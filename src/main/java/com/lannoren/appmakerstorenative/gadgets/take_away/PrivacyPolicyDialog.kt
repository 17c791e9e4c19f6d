/*
 * Configures an Anko alert that shows the fragment's privacy policy text, with cancel and accept
 * buttons. Only the accept handler is given the fragment. The cancel handler is a shared object
 * with no state.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import com.lannoren.appmakerstorenative.R
import org.jetbrains.anko.AlertBuilder

internal class PrivacyPolicyDialog(private val fragment: TakeAwayProcessOrderFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        // Throws if mPrivacyPolicyText is null, so show this alert only once that text is loaded.
        builder.message = fragment.mPrivacyPolicyText!!
        // Not cancelable, so back or an outside tap cannot skip the choice; the user must accept
        // or cancel.
        builder.isCancelable = false
        builder.negativeButton(android.R.string.cancel, ProcessOrderPrivacyCancelClick)
        // The button label comes from the take_away_accept_privacy_police string.
        builder.positiveButton(R.string.take_away_accept_privacy_police, ProcessOrderPrivacyAcceptClick(fragment))
    }

}
