/*
 * Dialog button handler that opens the user screen from the dialog's fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.DialogInterface
import com.lannoren.appmakerstorenative.ShowUserActivity

internal class LoginAcceptClick(private val alert: LoginDialog) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        // goToLogin true starts login; false starts profile editing.
        if (alert.goToLogin) {
            ShowUserActivity.startWithLogin(alert.fragment)
        } else {
            ShowUserActivity.startWithEditProfile(alert.fragment)
        }
    }
}
