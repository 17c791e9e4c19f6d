/*
 * Drives the take-away checkout screen from a payment type argument to a final success or error
 * message. onCreate reads the type and starts a second request manager, and onViewCreated loads
 * gadget settings and checks the PayPal client id or Stripe key before processing the cart on the
 * server. Once the server accepts the cart, paymentsRequest branches to a points purchase, an
 * invoice request, the PayPal payment activity or a Stripe dialog. The PayPal and Stripe results
 * come back through onActivityResult and are confirmed with the server. Every branch ends in
 * setSuccessMessage or setErrorMessage, which share tvMessage and the progress state.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.OnBackPressedListener
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.network.ApiSpiceHttpsService
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayPointsPurchaseRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayProcessPaypalCartRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayRequestInvoiceRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayStripePurchaseRequest
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.ShareUtils
import com.octo.android.robospice.request.SpiceRequest
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentActivity
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.paypal.android.sdk.payments.ShippingAddress

import java.math.BigDecimal

import kotlinx.android.synthetic.main.fragment_take_away_finish.*
import org.jetbrains.anko.intentFor
import org.json.JSONException

class TakeAwayPaymentFragment : BaseRealmGadgetFragment(), OnBackPressedListener {

    /**
     * Second request manager, started in onCreate and stopped in onDestroy; points and Stripe
     * purchases go through it, while cart, item, invoice and PayPal requests use the inherited
     * spiceManager.
     */
    private val mAppSpiceHttpsManager = AppSpiceManager(ApiSpiceHttpsService::class.java)

    /**
     * Assigned only in initSettings when gadget settings exist, and read when building the PayPal
     * payment.
     */
    lateinit private var mCurrency: String
    lateinit private var mPaymentType: String

    /**
     * When true, a successful order also finishes the host activity.
     */
    private var mApplyFFG: Boolean = false
    private var mSubmittedOrderText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        extractArgs()

        mAppSpiceHttpsManager.start(activity)
    }

    private fun extractArgs() {
        // Callers must put ARG_PAYMENT into the arguments before this fragment is created, since
        // newInstance sets none.
        mPaymentType = arguments.getString(ARG_PAYMENT)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Returns no view while isPoppingBackStack is true; otherwise inflates the layout whose
        // views tvMessage and btnShare are used below.
        return if (isPoppingBackStack) null
                else inflater!!.inflate(R.layout.fragment_take_away_finish, container, false)

    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnShare.setOnClickListener { share() }

        // Settings must load before the switch, because later steps read mCurrency, mApplyFFG and
        // mSubmittedOrderText.
        initSettings()

        // Only "paypal" and "stripe" need a configuration check first; "points" and any other type
        // go straight to processCart.
        when (mPaymentType) {
            "paypal" -> checkPayPalSettings()
            "stripe" -> checkStripeSettings()
            else -> processCart()
        }
    }

    private fun initSettings() {
        val gadgetSettings = gadgetSettings
        if (gadgetSettings != null) {
            mApplyFFG = gadgetSettings.isApplyFFG

            val texts = gadgetSettings.texts
            mSubmittedOrderText = texts?.orderSubmitted

            // A missing settings object leaves mCurrency unassigned.
            mCurrency = gadgetSettings.currency.code
        }
    }

    private fun checkStripeSettings() {
        val appCredentials = AppCredentials.getInstance()

        // isEmpty treats both a missing credentials instance and a null or empty key as not
        // configured.
        if (TextUtils.isEmpty(appCredentials?.stripePublicKey)) {
            setErrorMessage(R.string.take_away_error_stripe_not_configured)
        } else {
            processCart()
        }
    }

    private fun checkPayPalSettings() {
        val appStatus = RealmAppStatus.getInstance()
        val payPalClientId = appStatus.paypalClientId
        if (!TextUtils.isEmpty(payPalClientId)) {
            // The PayPal service is started before the cart request so it is running when the
            // payment activity opens later.
            startPayPalService(payPalClientId)
            processCart()
        } else {
            setErrorMessage(R.string.take_away_error_paypal_not_configured)
        }
    }

    private fun startPayPalService(payPalClientId: String) {
        val config = PayPalConfiguration()
                .environment(PayPalConfiguration.ENVIRONMENT_PRODUCTION)
                .clientId(payPalClientId)
        val intent = Intent(activity, PayPalService::class.java)
        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config)
        activity!!.startService(intent)
    }


    /**
     * Tells the server to process the cart for mPaymentType; only on success does paymentsRequest
     * pick the next step, and on failure the default error message is shown.
     */
    private fun processCart() {
        startProgress()

        val spiceManager = spiceManager
        val activity = activity
        val mTakeAwayProcessCartRequest = TakeAwayProcessCartRequest(activity,
                gadgetId, mPaymentType)
        spiceManager.execute(mTakeAwayProcessCartRequest,
                object : BaseErrorRequestListener<Void>(activity) {

                    override fun onRequestFinished(success: Boolean) {
                        super.onRequestFinished(success)
                        if (success) {
                            paymentsRequest()
                        } else {
                            setErrorMessage()
                        }
                    }
                })
    }

    /**
     * Runs after the server accepts the cart. "points" and unrecognised types need no further
     * input from the user, while PayPal and Stripe wait for a result in onActivityResult.
     */
    private fun paymentsRequest() {
        when (mPaymentType) {
            "points" -> confirmPointsPayment()
            "paypal" -> fetchCartItemsAndRunPayPal()
            "stripe" -> showStripeDialog()
            else -> goToRequestInvoice()
        }
    }

    private fun showStripeDialog() {
        // The key was checked in checkStripeSettings before processCart, so the instance is
        // expected here.
        val appCredentials = AppCredentials.getInstance()!!

        val stripeDialogFragment = StripeDialogFragment.newInstance(appCredentials.stripePublicKey)
        // Targeting this fragment with REQUEST_STRIPE is what lets onActivityResult tell the
        // Stripe result apart from the PayPal one.
        stripeDialogFragment.setTargetFragment(this, REQUEST_STRIPE)
        stripeDialogFragment.show(fragmentManager, StripeDialogFragment::class.java.simpleName)
    }

    /**
     * Loads the cart contents to learn the total and item list; the PayPal activity is started
     * only from onRequestSuccess, and any failure shows the default error.
     */
    private fun fetchCartItemsAndRunPayPal() {
        startProgress()

        val spiceManager = spiceManager
        val request = TakeAwayShowCartItemsRequest(activity, gadgetId)
        spiceManager.execute(request, object : BaseErrorRequestListener<TakeAwayOrder>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (!success) {
                    setErrorMessage()
                }
            }

            override fun onRequestSuccess(takeAwayOrder: TakeAwayOrder) {
                startPayPalPaymentActivity(takeAwayOrder)
            }
        })
    }

    private fun confirmPointsPayment() {
        val takeAwayPointsPurchaseRequest = TakeAwayPointsPurchaseRequest(activity, gadgetId)
        executeRequestAndShowResult(mAppSpiceHttpsManager, takeAwayPointsPurchaseRequest)
    }

    private fun goToRequestInvoice() {
        val takeAwayRequestInvoiceRequest = TakeAwayRequestInvoiceRequest(activity, gadgetId)
        executeRequestAndShowResult(spiceManager, takeAwayRequestInvoiceRequest)
    }

    private fun confirmPayPalPayment(proof: String) {
        val spiceManager = spiceManager
        val processPaypalCart = TakeAwayProcessPaypalCartRequest(activity, gadgetId, proof)
        executeRequestAndShowResult(spiceManager, processPaypalCart)
    }

    private fun confirmStripePayment(stripeToken: String) {
        val processStripePurchase = TakeAwayStripePurchaseRequest(activity, gadgetId, stripeToken)
        executeRequestAndShowResult(mAppSpiceHttpsManager, processStripePurchase)
    }

    /**
     * Shared ending for the final purchase requests: the outcome only selects the success or error
     * message, and the response body of type T is not used.
     */
    private fun <T> executeRequestAndShowResult(spiceManager: AppSpiceManager, request: SpiceRequest<T>) {
        spiceManager.execute(request, object : BaseErrorRequestListener<T>(activity) {
            override fun onRequestFinished(success: Boolean) {
                super.onRequestFinished(success)
                if (success) {
                    setSuccessMessage()
                } else {
                    setErrorMessage()
                }
            }
        })
    }

    private fun startPayPalPaymentActivity(takeAwayOrder: TakeAwayOrder) {
        // The order total becomes the PayPal amount in mCurrency, marked as an immediate sale.
        val amount = BigDecimal(takeAwayOrder.totalPrice.toDouble())
        val description = getProductsListString(takeAwayOrder)
        val payment = PayPalPayment(amount,
                mCurrency, description, PayPalPayment.PAYMENT_INTENT_SALE)
        // A delivery address from the arguments is passed to PayPal as the first line of the
        // shipping address only when present.
        val address = arguments!!.getString(ARG_ADDRESS, null)
        if (address != null) {
            payment.providedShippingAddress(
                    ShippingAddress().line1(address))
        }

        startActivityForResult(
                activity.intentFor<PaymentActivity>(PaymentActivity.EXTRA_PAYMENT to payment), REQUEST_PAYPAL)
    }

    /**
     * Builds the PayPal description from at most the first 10 items. Each item is written as
     * "name: quantity", followed by its sub-products in parentheses, each shown with the parent
     * item's quantity. For example, Pizza x2 with Cheese and Olives gives "Pizza: 2(Cheese:
     * 2,Olives: 2)", which is 29 characters. Adding Cola x1 gives 37 characters.
     */
    private fun getProductsListString(takeAwayOrder: TakeAwayOrder): String {
        val builder = StringBuilder()
        val items = takeAwayOrder.items
        var index = 0
        for (takeAwayCartItem in items.take(10)) {
            val product = takeAwayCartItem.product
            builder.append(product.name)
            builder.append(": ")
            builder.append(takeAwayCartItem.quantity)

            if (!ListUtils.isEmpty(takeAwayCartItem.subProducts)) {
                builder.append("(")
                for (subItem in takeAwayCartItem.subProducts) {
                    builder.append(subItem.subProduct.name)
                    builder.append(": ")
                    builder.append(takeAwayCartItem.quantity)
                    // Separates sub-products with commas, leaving none after the last one.
                    if (takeAwayCartItem.subProducts[takeAwayCartItem.subProducts.size - 1] != subItem) {
                        builder.append(",")
                    }
                }
                builder.append(")")
            }


            // Compares the running count with the full item list size to decide whether a comma
            // follows.
            if (++index != takeAwayOrder.items.size) {
                builder.append(",")
            }
        }
        // Any text longer than 30 characters gets "..." appended, so the 37-character example
        // above ends in "...".
        if (builder.length > 30) {
            builder.append("...")
        }
        return builder.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A PayPal RESULT_OK with no confirmation extra does nothing.
            REQUEST_PAYPAL -> if (resultCode === Activity.RESULT_OK) {
                val confirm = data?.getParcelableExtra<PaymentConfirmation>(
                        PaymentActivity.EXTRA_RESULT_CONFIRMATION)
                if (confirm != null) {
                    try {
                        // If toString(4) throws a JSONException, the lines after it are skipped,
                        // so the payment is not confirmed with the server.
                        Log.i("paymentExample", confirm.toJSONObject().toString(4))

                        val proofOfPayment = confirm.proofOfPayment
                        // Only the PayPal payment id is sent to the server as proof.
                        val proof = proofOfPayment.paymentId

                        confirmPayPalPayment(proof)

                    } catch (e: JSONException) {
                        Log.e("paymentExample", "an extremely unlikely failure occurred: ", e)
                    }

                }
            } else if (resultCode === Activity.RESULT_CANCELED) {
                Log.i("paymentExample", "The user canceled.")
                setErrorMessage(R.string.take_away_error_payment_canceled)
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i("paymentExample", "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.")
                setErrorMessage()
            } else {
                setErrorMessage()
            }
            REQUEST_STRIPE -> if (resultCode === Activity.RESULT_OK) {
                // The Stripe dialog returns its token under "stripe_token_arg"; without a token
                // nothing follows, and Stripe result codes other than OK or CANCELED are ignored.
                val token = data?.getStringExtra("stripe_token_arg")
                if (token != null) {
                    confirmStripePayment(token)
                }
            } else if (resultCode === Activity.RESULT_CANCELED) {
                setErrorMessage(R.string.take_away_error_payment_canceled)
            }
        }
    }

    /**
     * Ends a completed order: progress stops in its non-error state, and the session token and
     * local cart are cleared so the next order starts fresh.
     */
    private fun setSuccessMessage() {
        super.stopProgress(false)
        SessionToken.clearSessionToken()
        RealmCart.clear()

        // The text configured in the gadget settings takes precedence over the built-in paid
        // message.
        if (!TextUtils.isEmpty(mSubmittedOrderText)) {
            tvMessage.text = mSubmittedOrderText
        } else {
            tvMessage.setText(R.string.take_away_payed)
        }
        tvMessage.visibility = View.VISIBLE

        btnShare.visibility = View.VISIBLE

        if (mApplyFFG) {
            activity.finish()
        }
    }

    /**
     * The default is the generic payment error; callers pass a specific resource only for missing
     * configuration or a cancelled payment.
     */
    private fun setErrorMessage(errorMessageResId: Int = R.string.take_away_error_payment_error) {
        super.stopProgress(true)

        tvMessage.setText(errorMessageResId)
        tvMessage.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            returnToStore()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Switches the host's bottom bar to the products tab. Hosts that do not implement
     * BottomBarInteractionListener get no navigation.
     */
    private fun returnToStore() {
        val activity = activity
        if (activity is BottomBarInteractionListener) {
            (activity as BottomBarInteractionListener).openFragmentById(R.id.btnProducts)
        }
    }

    override fun onBackPressed(): Boolean {
        returnToStore()
        // Always reports the back press as handled, so the default back behaviour never runs from
        // this screen.
        return true
    }

    private fun share() {
        val realmGadget = realmGadget
        // A gadget without a title shares the text with an empty title.
        val title = realmGadget?.title ?: ""

        val appLink = "https://builder-platform.example/appm/" + getString(R.string.api_key)
        val shareText = getString(R.string.share_order_text, title) + " " + appLink
        ShareUtils.shareText(activity, shareText)
    }

    override fun onDestroy() {
        // Stops the PayPal service regardless of payment type; stopping a service that was never
        // started has no effect in Android.
        activity.stopService(Intent(activity, PayPalService::class.java))
        mAppSpiceHttpsManager.shouldStop()
        super.onDestroy()
    }

    companion object {

        const val ARG_PAYMENT = "payment"
        const val ARG_ADDRESS = "address"
        const val ARG_CURRENCY = "currency"
        const val REQUEST_PAYPAL = 1
        /**
         * Taken from StripeDialogFragment so the dialog and this fragment agree on the request
         * code.
         */
        private const val REQUEST_STRIPE = StripeDialogFragment.STRIPE_DIALOG_REQUEST_CODE

        fun newInstance(): TakeAwayPaymentFragment {
            return TakeAwayPaymentFragment()
        }
    }
}
