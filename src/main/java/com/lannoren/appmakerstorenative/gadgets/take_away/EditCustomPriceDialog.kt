/*
 * Lets the user edit a price in a dialog. newInstance stores the initial price, the currency label
 * and whether zero is allowed in the arguments. The view reads them back, fills the field and
 * shows the keyboard. On submit the dialog validates the field, passes the parsed value to the
 * target fragment through OnPriceReadyCallback and then closes. Whoever shows it must set a target
 * fragment that implements the callback, or submit does nothing.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.BaseDialogFragment
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.rengwuxian.materialedittext.validation.METValidator
import kotlinx.android.synthetic.main.fragment_gadget_take_away_edit_custom_price_dialog.*

class EditCustomPriceDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_gadget_take_away_edit_custom_price_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.setTitle(R.string.edit_price)

        val price = arguments.getFloat(ARG_INITIAL_PRICE)
        // Float.toString shows whole numbers with a decimal, so 10f appears as "10.0".
        etPrice.setText(price.toString())

        tvCurrency.text = arguments.getString(ARG_CURRENCY)

        btnSubmit.setOnClickListener { submit() }

        // The validator is only added when zero prices are disallowed.
        if (!arguments.getBoolean(ARG_ALLOW_ZERO_PRICE)) {
            etPrice.addValidator(object : METValidator(
                    getString(R.string.zero_price_is_not_allowed)) {

                override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
                    // Only text that parses to a value of 0 or less fails: "0" and "-1" fail,
                    // while "", "abc" and "2.5" pass.
                    val price = etPrice.text.toString().toFloatOrNull()
                    return price == null || price > 0
                }
            })
        }

        etPrice.requestFocus()
        KeyboardUtil.show(etPrice)
    }

    fun submit() {
        val fragment = targetFragment
        if (fragment is OnPriceReadyCallback) {
            if (etPrice.validate()) {
                // The value can still be null here when the text does not parse as a float, and
                // that null is passed to the callback.
                val price = etPrice.text.toString().toFloatOrNull()
                fragment.onPriceReady(price)
                dismiss()
            }
        }
    }

    companion object {
        val REQUEST_CODE = 1
        val TAG = EditCustomPriceDialog::class.java.name
        val ARG_INITIAL_PRICE = "arg_initial_price"
        val ARG_CURRENCY = "arg_currency"
        val ARG_ALLOW_ZERO_PRICE = "arg_allow_zero_price"

        /**
         * The dialog is built through this factory so that the arguments read in onViewCreated are
         * always present.
         */
        fun newInstance(initialPrice: Float, currency: String, allowZeroPrice: Boolean): EditCustomPriceDialog {
            val dialog = EditCustomPriceDialog()
            val args = Bundle()
            args.putFloat(ARG_INITIAL_PRICE, initialPrice)
            args.putString(ARG_CURRENCY, currency)
            args.putBoolean(ARG_ALLOW_ZERO_PRICE, allowZeroPrice)
            dialog.arguments = args
            return dialog
        }
    }
}
