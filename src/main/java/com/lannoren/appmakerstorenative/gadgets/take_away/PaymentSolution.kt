/*
 * Models a payment option as an alias plus a display name. The companion holds the known alias
 * strings, the subset treated as offline, and a lookup that turns an alias into a localized name
 * from string resources. toString returns the name, or an empty string when name is null.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.Context
import com.lannoren.appmakerstorenative.R

/**
 * Model class for payment solutions
 */
class PaymentSolution(
    var alias: String? = null,
    var name: String? = null
) {

    override fun toString(): String {
        return name ?: ""
    }

    companion object {
        //Alias
        const val PAYPAL = "paypal"
        const val CASH = "cash"
        const val POINTS = "points"
        const val STRIPE = "stripe"
        const val CARD_DELIVERY = "card_delivery"
        const val AUTHORIZENET = "authorizenet"
        const val CARD_PHONE = "card_phone"
        const val INVOICE = "invoice"


        /**
         * Used for membership tests; PAYPAL, POINTS, STRIPE and AUTHORIZENET are not in this list.
         */
        val offlineList: List<String> = listOf(INVOICE, CASH, CARD_DELIVERY, CARD_PHONE)


        /**
         * Matching is exact and case-sensitive, so "PayPal" or any unknown alias yields null; the
         * return type is a nullable String.
         */
        fun getPaymentSolutionNameByType(context: Context, type: String) = when (type) {
            PAYPAL -> context.getString(R.string.take_away_payment_names_paypal)
            POINTS -> context.getString(R.string.take_away_payment_names_points)
            STRIPE -> context.getString(R.string.take_away_payment_names_stripe)
            CASH -> context.getString(R.string.take_away_payment_names_cash)
            CARD_DELIVERY -> context.getString(R.string.take_away_payment_names_card_delivery)
            AUTHORIZENET -> context.getString(R.string.take_away_payment_names_auth_net)
            CARD_PHONE -> context.getString(R.string.take_away_payment_names_card_phone)
            INVOICE -> context.getString(R.string.take_away_payment_names_invoice)
            else -> null
        }
    }
}
