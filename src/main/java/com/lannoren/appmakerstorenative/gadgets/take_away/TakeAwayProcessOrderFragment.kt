/*
 * Shows the summary of a take-away cart that arrives in the fragment arguments and submits it.
 * onCreate reads the TakeAwayOrder. onViewCreated runs initSettings, which builds the drop-downs,
 * delivery, discount, custom-field and payment-solution UI, and then initViews. initViews runs
 * calcAndSetTotal. Results from the discount chooser (onActivityResult) and the delivery chooser
 * (onDeliveryChosen) update the shared state and recompute the total. Continue runs processOrder.
 * It validates the input and then calls updateOrder, which posts a cart entity built from that
 * state. On success, checkFieldsAndOpenFinishFragment checks the login and profile data and opens
 * TakeAwayPaymentFragment with the same arguments bundle, now holding "payment" and possibly
 * "address".
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import com.lannoren.appmakerstorenative.GadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.ShowUserActivity
import com.lannoren.appmakerstorenative.adapters.TakeAwayDropDownsAdapter
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.CreateDeliveryLocationRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayUpdateCartItemsRequest
import com.lannoren.appmakerstorenative.data.realm.Discount
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.TADropDown
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.data.user_realm.UserToken
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.fragments.login.LoginUpdateUserInfo
import com.lannoren.appmakerstorenative.managers.RealmUtils
import com.lannoren.appmakerstorenative.utils.AppContentSettings
import com.lannoren.appmakerstorenative.utils.KeyboardUtil
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.MaterialEditTextMassValidator
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.rengwuxian.materialedittext.MaterialEditText

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_gadget_take_away_cart_process_order.*
import org.jetbrains.anko.alert

/**
 * Handles clicks from three buttons (continue, delivery type, additional discount) and receives
 * the delivery chooser's result through DeliveryChooserListener.
 */
class TakeAwayProcessOrderFragment : TakeAwayBaseFragment(), View.OnClickListener, TakeAwayDeliveryChooserFragment.DeliveryChooserListener {

    /**
     * Set only when the obligatory-fields order contains "delivery_type". It controls whether the
     * delivery UI is shown, whether processOrder demands a delivery type, and whether
     * createCartEntity sends delivery data.
     */
    private var mShowDelivery: Boolean = false

    /**
     * True only while a login or fill-profile dialog was opened from
     * checkFieldsAndOpenFinishFragment. onActivityResult resumes checkout only in that case. A
     * login prompted on screen entry therefore does not jump straight to payment.
     */
    private var mAutoCompleteProcessing: Boolean = false
    private var mHasPrivacyPolicy: Boolean = false
    /**
     * Filled only when the settings enable a privacy policy; otherwise it stays null.
     */
    internal var mPrivacyPolicyText: String? = null

    /**
     * When true, processOrder stops with an alert until a discount has been chosen.
     */
    private var mDiscountIsObligatory: Boolean = false
    /**
     * Unmanaged copies of the gadget's discounts, handed to the chooser screen; null when the
     * gadget has none.
     */
    private var mAdditionalDiscounts: List<Discount>? = null
    /**
     * Chosen in the discount chooser. Its percent is applied per item in calcAndSetTotal, and its
     * id is sent as discountId.
     */
    private var mSelectedDiscount: Discount? = null

    /**
     * One edit per custom order field, each tagged with its Long field id; both lists stay null
     * when there are no custom fields.
     */
    private var mCustomFieldsEdits: MutableList<MaterialEditText>? = null
    private var mObligatoryOrderCustomFieldIds: MutableList<Long>? = null

    /**
     * Rebuilt from zero on each calcAndSetTotal. The final value includes delivery, drop-down
     * prices and non-included tax. processOrder compares it against the points balance.
     */
    private var mTotalPay: Float = 0.toFloat()

    /**
     * Null until the delivery chooser returns, then either "pick_up" or "delivery".
     */
    private var mCurrentDeliveryType: String? = null
    /**
     * Zero for pick-up; for delivery it comes from the chooser's "arg_delivery_price" extra.
     */
    private var mCurrentDeliveryPrice: Float = 0.toFloat()
    /**
     * A location whose id is 0 has not been saved yet; checkFieldsAndOpenFinishFragment creates it
     * on the server first.
     */
    private var mCurrentDeliveryLocation: DeliveryLocation? = null

    /**
     * Read from settings. When true, initPaymentSolutions skips the single-option label.
     */
    private var mApplyFFG: Boolean = false
    /**
     * Assigned in initPaymentSolutions. initSettings calls that before initViews triggers the
     * first calcAndSetTotal, which may rebuild the spinner from this list.
     */
    private lateinit var mAvailablePaymentSolutions: List<PaymentSolution>
    private var mTakeAwayOrder: TakeAwayOrder? = null
    /**
     * One holder per settings drop-down, in settings order; cleared and rebuilt by initDropDowns.
     */
    private val mDropDownHolders = mutableListOf<DropDownHolder>()

    /**
     * Queried anew on every read. Returns the available count from the first matching
     * PointDetails, or 0 when none exists. The user realm is closed in finally even if the query
     * throws.
     */
    private val availablePointsCount: Int
        get() {
            // shared points are stored under gadget id 0
            val pointsGadgetId = if (AppContentSettings.getInstance().isSharedTAPoints()) 0L else gadgetId
            val realm = RealmUtils.getUserRealm()
            try {
                val item = realm
                    .where(PointDetails::class.java)
                    .equalTo("gadgetId", pointsGadgetId)
                    .findFirst()
                return item?.available ?: 0
            } finally {
                realm.close()
            }
        }

    /**
     * Pairs two views per drop-down. spinnerView sits in llDropDowns, where the user picks an
     * option. topView sits in llAdditionalFields, where the chosen option's label and price appear
     * in the totals. The callback lets a new selection recompute the order total.
     */
    private class DropDownHolder(
        val topView: View,
        val spinnerView: View,
        val taDropDown: TADropDown,
        val currency: String?,
        onDropDownSelectedListener: (()->Unit)?
    ) {
        val tvTitle: TextView
        val spinner: Spinner
        val tvLabel: TextView
        val tvAmount: TextView

        /**
         * Stays null until the spinner's listener reports a selection; a null value adds nothing
         * to the total and sends no option.
         */
        var selectedOption: TADropDownOption? = null

        init {
            tvTitle = spinnerView.findViewById(R.id.tvTitle) as TextView
            spinner = spinnerView.findViewById(R.id.spinner) as Spinner
            tvLabel = topView.findViewById(R.id.tvLabel) as TextView
            tvAmount = topView.findViewById(R.id.tvAmount) as TextView
            // The label starts as the drop-down name, and a zero amount hides the summary row
            // until a priced option is chosen.
            setLabel(taDropDown.name)
            setAmount(0F)

            tvTitle.text = taDropDown.name
            val adapter = TakeAwayDropDownsAdapter(currency)
            spinner.adapter = adapter
            adapter.setData(taDropDown.options)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The option is stored before the callback runs, so calcAndSetTotal already
                    // sees the new choice.
                    selectedOption = adapter.getItem(position)
                    onDropDownSelectedListener?.invoke()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        /**
         * Toggles both views together. calcAndSetTotal calls setAmount right after
         * setVisible(true), so a zero-priced option hides the summary row again.
         */
        fun setVisible(visible: Boolean) {
            if (visible) {
                spinnerView.visibility = View.VISIBLE
                topView.visibility = View.VISIBLE
            } else {
                spinnerView.visibility = View.GONE
                topView.visibility = View.GONE
            }
        }

        fun setLabel(label: String) {
            tvLabel.text = "$label:"
        }

        /**
         * A zero price hides the summary row. For example, 2.5 with currency "EUR" shows "2.50
         * EUR". Locale.US keeps the dot as the decimal separator.
         */
        fun setAmount(price: Float) {
            if (price == 0F) {
                topView.visibility = View.GONE
            } else {
                topView.visibility = View.VISIBLE
                tvAmount.text = String.format(Locale.US, "%.2f %s", price, currency)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enables onOptionsItemSelected, which maps the home button to a back press.
        setHasOptionsMenu(true)

        // Refreshes the stored user from the server only when a token exists;
        // userHasAllObligatoryFields later reads that user.
        if (!TextUtils.isEmpty(UserToken.getStaticToken())) {
            val loginInfo = LoginUpdateUserInfo(activity, spiceManager)
            loginInfo.updateUserFromServer()
        }

        val arguments = arguments
        // Null when the key is absent; initViews then shows the empty state and hides Continue.
        mTakeAwayOrder = arguments.getParcelable<Parcelable>(TAKE_AWAY_CART_ITEMS_RESPONSE) as TakeAwayOrder?
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning no view also means Android skips onViewCreated, so no listeners or settings
        // are set up.
        if (isPoppingBackStack || inflater == null) {
            return null
        }

        return inflater.inflate(R.layout.fragment_gadget_take_away_cart_process_order, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnContinue.setOnClickListener(this)
        btnChooseDeliveryType.setOnClickListener(this)

        // In applyFFG mode the payment-solution selector is hidden and the totals and button use
        // the alternative strings.
        if (applyFFG) {
            tvPaymentSolutionLabel.visibility = View.GONE
            spinnerPaymentSolution.visibility = View.GONE

            tvTotalLabel.text = getString(R.string.order_details_amount_ffg)
            tvTotalPayLabel.text = getString(R.string.take_away_total_pay_label_ffg)
            tvDiscountLabel.text = getString(R.string.take_away_discount_ffg)

            btnContinue.text = getString(R.string.submit_order_ffg)
        }

        // Settings must come first: calcAndSetTotal needs the drop-down holders, the delivery flag
        // and the payment list they create.
        initSettings()
        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle()
        // Runs after the activity exists, because showLoginDialog builds its alert from the
        // activity.
        checkIfUserAuthorized()
    }

    private fun setActionBarTitle() {
        val titleId = if (applyFFG) R.string.process_order_ffg else R.string.process_order
        ActionBarUtils.setTitle(activity, getString(titleId))
    }

    private fun checkIfUserAuthorized() {
        val token = UserToken.getStaticToken()
        // Resets the flag so a login triggered from this entry prompt does not continue straight
        // into checkout.
        mAutoCompleteProcessing = false
        if (TextUtils.isEmpty(token)) {
            showLoginDialog(true)
        }
    }

    private fun initSettings() {
        // Without settings, none of the init steps below run and every flag keeps its default.
        val settings = gadgetSettings ?: return

        mHasPrivacyPolicy = settings.isPrivacyPolicy
        if (mHasPrivacyPolicy) {
            mPrivacyPolicyText = settings.getPrivacyPolicyText()
        }

        val obligatoryFields = settings.settingsObligatoryFields
        if (obligatoryFields != null) {
            // Each entry's value switches one feature on. "text" reveals the text block, which the
            // validator then requires. Other values are ignored.
            obligatoryFields.order?.forEach {
                when (it.value) {
                    "text" -> etBlockText.visibility = View.VISIBLE
                    "discount" -> mDiscountIsObligatory = true
                    "delivery_type" -> mShowDelivery = true
                }
            }
        }

        // Must be read before initPaymentSolutions, which checks it.
        mApplyFFG = settings.isApplyFFG()
        initDropDowns(settings)
        initDeliveryTypes()
        initAdditionalDiscounts()
        initAndShowCustomFields(settings)
        initPaymentSolutions(settings)
    }

    /**
     * Clears both containers and the holder list first, so running this again does not duplicate
     * drop-downs.
     */
    private fun initDropDowns(settings: GadgetSettings) {
        val dropDowns = settings.takeAwayDropDowns
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        llDropDowns.removeAllViews()
        llAdditionalFields.removeAllViews()
        mDropDownHolders.clear()

        for (dropDown in dropDowns!!) {
            val topView = inflater.inflate(
                R.layout.fragment_gadget_take_away_process_order_additional_field,
                llAdditionalFields,
                false
            )
            val spinnerView = inflater.inflate(
                R.layout.spinner_with_title,
                llDropDowns,
                false
            )

            // copyFromRealm gives an unmanaged copy, so the holder can read the drop-down and its
            // options without a live realm object.
            val detachedDropDown = realm.copyFromRealm(dropDown)
            val dropDownHolder = DropDownHolder(topView, spinnerView, detachedDropDown, currency) {calcAndSetTotal()}
            mDropDownHolders.add(dropDownHolder)
            llDropDowns.addView(spinnerView)
            llAdditionalFields.addView(topView)
        }
    }

    /**
     * The additional-discount button is shown and wired only when the gadget has at least one
     * discount.
     */
    private fun initAdditionalDiscounts() {
        val gadget = realmGadget ?: return
        if (ListUtils.isEmpty(gadget.discounts)) {
            return
        }

        mAdditionalDiscounts = realm.copyFromRealm(gadget.discounts)

        btnAdditionalDiscount.visibility = View.VISIBLE
        btnAdditionalDiscount.setOnClickListener(this)
        tvAdditionalDiscountLabel.text = getString(R.string.additional_discount) + ":"
    }

    /**
     * Depends on mShowDelivery, which the obligatory-fields loop in initSettings sets just before.
     */
    private fun initDeliveryTypes() {
        if (!mShowDelivery) {
            tvDeliveryTypeTitle.visibility = View.GONE
            btnChooseDeliveryType.visibility = View.GONE
        }
    }

    /**
     * With at least one item, the totals are computed and Continue is enabled; otherwise
     * stopProgress(true) hides Continue.
     */
    private fun initViews() {
        startProgress()

        if (mTakeAwayOrder?.items?.size ?: 0 > 0) {
            calcAndSetTotal()
            stopProgress(false)
        } else {
            stopProgress(true)
        }
    }

    /**
     * Example: one item priced 8 (initial 10), quantity 2, with a sub-product 1 × 2 and a 10%
     * discount. That gives priceForQuantity 18, item discount 4 and additional discount 1.8. The
     * order total shows 22. Pay becomes 18 − 1.8 = 16.2. Delivery 5 makes it 21.2, and a 0.8
     * option makes it 22. With 10% tax not included, the tax is 2.2 and the total is 24.2. With
     * tax included, the tax shows 22·10/110 = 2 and the total stays 22.
     */
    private fun calcAndSetTotal() {
        val items = mTakeAwayOrder!!.items
        val taxPercent = mTakeAwayOrder!!.taxPercent
        val taxIsIncluded = mTakeAwayOrder!!.taxIsIncluded
        mTotalPay = 0f
        // With no discount chosen, the percent is 0 and the additional-discount rows are left
        // untouched.
        val discountPercent = mSelectedDiscount?.let {
            val percent = it.percent
            if (percent > 0) {
                tvAdditionalDiscount.visibility = View.VISIBLE
                tvAdditionalDiscountLabel.visibility = View.VISIBLE
            } else {
                tvAdditionalDiscount.visibility = View.GONE
                tvAdditionalDiscountLabel.visibility = View.GONE
            }
            return@let percent
        } ?: 0F
        var totalDiscount = 0f
        var additionalDiscount = 0f
        for (item in items) {
            var priceForQuantity = item.price * item.quantity
            // The per-unit difference from the initial price is multiplied by quantity. It builds
            // the "discount" row and is added back to show the undiscounted order total.
            val itemDiscount = item.initialPrice - item.price
            totalDiscount += itemDiscount * item.quantity

            if (item.subProducts != null) {
                for (subProduct in item.subProducts) {
                    priceForQuantity += subProduct.price * subProduct.quantity
                }
            }
            // The invoice percent applies only to items whose product is present and not flagged
            // with isDisabledInvoiceDiscount; sub-product prices are included in the discounted
            // base.
            if (item.product != null && !item.product.isDisabledInvoiceDiscount) {
                additionalDiscount += priceForQuantity * discountPercent / 100
            }
            mTotalPay += priceForQuantity
        }

        val total = mTotalPay + totalDiscount
        tvOrderTotal.text = getFormattedPrice(total)

        // The item-discount row is only ever shown here, never hidden again.
        if (totalDiscount > 0) {
            tvDiscount.text = getFormattedPrice(totalDiscount)
            tvDiscount.visibility = View.VISIBLE
            tvDiscountLabel.visibility = View.VISIBLE
        }

        mTotalPay -= additionalDiscount
        tvAdditionalDiscount.text = getFormattedPrice(additionalDiscount)

        mTotalPay += mCurrentDeliveryPrice
        tvDeliveryPrice.text = getFormattedPrice(mCurrentDeliveryPrice)

        val isDelivery = "delivery" == mCurrentDeliveryType
        for (dropDownHolder in mDropDownHolders) {
            val isDeliveryRelated = dropDownHolder.taDropDown.isDeliveryRelated
            // Drop-downs that are not delivery-related always count. Delivery-related ones count
            // only when the type is "delivery". Hidden drop-downs keep their selectedOption but
            // add nothing.
            if (isDelivery && isDeliveryRelated || !isDeliveryRelated) {
                dropDownHolder.setVisible(true)

                if (dropDownHolder.selectedOption != null) {
                    mTotalPay += dropDownHolder.selectedOption!!.price
                    dropDownHolder.setAmount(dropDownHolder.selectedOption!!.price)
                    // The summary label changes from the drop-down name to the chosen option's
                    // text.
                    dropDownHolder.setLabel(dropDownHolder.selectedOption!!.option)
                } else {
                    dropDownHolder.setAmount(0F)
                }
            } else {
                dropDownHolder.setVisible(false)
            }
        }

        if (taxPercent > 0) {
            tvTax.visibility = View.VISIBLE
            tvTaxLabel.visibility = View.VISIBLE
            var taxTitle = mTakeAwayOrder!!.taxTitle
            if (TextUtils.isEmpty(taxTitle)) {
                taxTitle = getString(R.string.take_away_including_tax_label)
            }
            val taxLabel = taxTitle + " " + mTakeAwayOrder!!.taxPercent + "%:"
            tvTaxLabel.text = taxLabel
            // Non-included tax is a percentage on top of the total. Included tax is extracted from
            // the total as percent/(100+percent).
            val taxValue = if (!taxIsIncluded)
                mTotalPay * (taxPercent / 100f)
            else
                mTotalPay * taxPercent / (100 + taxPercent)

            tvTax.text = getFormattedPrice(taxValue)
        }

        // Only non-included tax raises the amount to pay; included tax is shown for information.
        if (!taxIsIncluded) {
            mTotalPay += mTotalPay * (taxPercent / 100f)
        }

        tvTotalPay.text = getFormattedPrice(mTotalPay)

        // When allowPurchaseWithZeroPrice is set, a zero total limits the payment list to offline
        // solutions.
        if (allowPurchaseWithZeroPrice) {
            updatePaymentSolutionsSpinner(mTotalPay > 0)
        }
    }

    private fun getFormattedPrice(price: Float): String {
        return String.format(Locale.US, "%.2f %s", price, currency)
    }

    /**
     * Each of the three buttons has this fragment as its listener, and the view id picks the
     * action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnContinue -> processOrder()
            R.id.btnChooseDeliveryType -> startDeliveryChooserFragment()
            R.id.btnAdditionalDiscount -> openDiscountsChooser()
        }
    }

    /**
     * Opens the chooser in a GadgetActivity. The choice returns in onActivityResult as the
     * "arg_discount" extra.
     */
    private fun openDiscountsChooser() {
        val availableDiscounts = mAdditionalDiscounts ?: return
        val fragment = TakeAwayDiscountChooserFragment.newInstance(ArrayList(availableDiscounts))

        val fragmentName = fragment.javaClass.name
        val discountIntent = GadgetActivity.getStartIntent(activity, fragmentName, fragment.arguments)
        // 12: discount chooser request code, handled in onActivityResult
        startActivityForResult(discountIntent, TakeAwayDiscountChooserFragment.REQUEST_CODE)
    }

    /**
     * Adds the chooser on top of this fragment rather than replacing it, so this view and its
     * state remain. The result comes back through onDeliveryChosen.
     */
    private fun startDeliveryChooserFragment() {
        activity.supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                TakeAwayDeliveryChooserFragment.newInstance(
                    gadgetId,
                    mCurrentDeliveryType,
                    mCurrentDeliveryLocation
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onDeliveryChosen(intent: Intent?) {
        // Restores this screen's action bar title; a null intent leaves the delivery choice
        // unchanged.
        setActionBarTitle()
        if (intent != null) {
            updateDelivery(intent)
        }
    }

    /**
     * Returns false when no user is stored. Each obligatory end-user field key is checked against
     * the matching user property. "name" needs both first and last name, and unknown keys pass.
     */
    private fun userHasAllObligatoryFields(): Boolean {
        val endUserFields = RealmAppStatus.getInstance().endUserFields
        val user = RealmUser.getUser() ?: return false

        val obligatoryFields = endUserFields.filter { it.isObligatory }

        obligatoryFields.forEach {
            when (it.key) {
                "name" -> {
                    if (TextUtils.isEmpty(user.firstName) ||
                        TextUtils.isEmpty(user.lastName)
                    ) return false
                }
                "login" -> if (TextUtils.isEmpty(user.login)) return false
                "email" -> if (TextUtils.isEmpty(user.email)) return false
                "phone" -> if (TextUtils.isEmpty(user.phone)) return false
                "address" -> if (TextUtils.isEmpty(user.address)) return false
                "birthdate" -> if (TextUtils.isEmpty(user.birthdateStr)) return false
                "gender" -> if (user.isFemale == null) return false
                "avatar" -> if (user.avatar == null) return false
                "zip" -> if(TextUtils.isEmpty(user.zip)) return false
                "city" -> if(TextUtils.isEmpty(user.city)) return false
                "country_id" -> if(TextUtils.isEmpty(user.countryName)) return false
                "contact_email" -> if(TextUtils.isEmpty(user.contactEmail)) return false
            }
        }
        return true
    }

    private fun checkFieldsAndOpenFinishFragment() {
        // Can run from a network callback, so it returns if the fragment has lost its activity.
        if (activity == null) return

        val needLogin = !UserToken.isAuthorized()
        if (!needLogin && userHasAllObligatoryFields()) {
            val deliveryLocation = mCurrentDeliveryLocation
            // A delivery location with id 0 is created on the server before payment opens.
            if (deliveryLocation != null && deliveryLocation.id == 0L) {
                createLocationAndFinish()
                return
            }
            openFinishFragment()
        } else {
            // The dialog asks for login when there is no authorization, otherwise for missing
            // profile data. The flag lets the REQUEST_LOGIN result re-enter this method.
            mAutoCompleteProcessing = true
            showLoginDialog(needLogin)
        }
    }

    /**
     * On success, the server's location replaces the local one before payment opens. The isAdded
     * guard skips navigation if the fragment was removed. Progress stops whether or not the
     * request succeeds.
     */
    private fun createLocationAndFinish() {
        spiceManager.execute(
            CreateDeliveryLocationRequest(activity, mCurrentDeliveryLocation),
            object : BaseErrorRequestListener<DeliveryLocation>(activity) {
                override fun onRequestFinished(success: Boolean) {
                    super.onRequestFinished(success)
                    stopProgress(false)
                }

                override fun onRequestSuccess(response: DeliveryLocation) {
                    super.onRequestSuccess(response)
                    if (isAdded) {
                        mCurrentDeliveryLocation = response
                        openFinishFragment()
                    }
                }
            }
        )

    }

    /**
     * Passes the same arguments bundle, which now holds "payment" and, for delivery, "address".
     * Nothing happens if the activity does not implement the listener.
     */
    private fun openFinishFragment() {
        val gadgetInteractionListener = activity
        if (gadgetInteractionListener is OnGadgetChildFragmentInteractionListener) {
            gadgetInteractionListener.onGadgetChildSelected(
                TakeAwayPaymentFragment::class.java,
                arguments,
                true
            )
        }
    }

    private fun showLoginDialog(goToLogin: Boolean) {
        // goToLogin picks the login texts; otherwise the fill-profile texts are used.
        val messageId = if (goToLogin) R.string.take_away_login_message else R.string.take_away_fill_additional_message
        val buttonText = if (goToLogin) R.string.take_away_login_button else R.string.take_away_fill_additional_button
        val titleId = if (goToLogin) R.string.take_away_login_title else R.string.take_away_fill_additional_title

        activity.alert(
            messageId,
            titleId,
            LoginDialog(this, buttonText, goToLogin)
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result is ignored, so backing out of the discount chooser keeps the previous
        // discount.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // login / user info request
            ShowUserActivity.REQUEST_LOGIN -> if (mAutoCompleteProcessing) {
                checkFieldsAndOpenFinishFragment()
            }
            // discount chooser request
            TakeAwayDiscountChooserFragment.REQUEST_CODE -> {
                // The total is recomputed whether or not a discount came back.
                mSelectedDiscount = data?.getParcelableExtra("arg_discount")
                if (mSelectedDiscount != null) {
                    btnAdditionalDiscount.text = mSelectedDiscount.toString()
                }
                calcAndSetTotal()
            }
        }
    }

    private fun updateDelivery(data: Intent) {
        // Once a choice arrives, the delivery price row becomes visible even for pick-up, where it
        // shows 0.
        tvDeliveryPrice.visibility = View.VISIBLE
        tvDeliveryPriceLabel.visibility = View.VISIBLE

        // delivery type 1 is pick up
        val deliveryType = data.getIntExtra("arg_delivery_type", TakeAwayDeliveryChooserFragment.TYPE_PICKUP)
        // Read for both types, but createCartEntity sends it only for "delivery".
        mCurrentDeliveryLocation = data.getParcelableExtra("arg_delivery_location")

        if (deliveryType == TakeAwayDeliveryChooserFragment.TYPE_PICKUP) {
            mCurrentDeliveryType = "pick_up"
            btnChooseDeliveryType.setText(R.string.take_away_delivery_name_pickup)
            mCurrentDeliveryPrice = 0f
        } else {
            mCurrentDeliveryType = "delivery"
            btnChooseDeliveryType.setText(R.string.take_away_delivery_name_delivery)
            mCurrentDeliveryPrice = data.getFloatExtra("arg_delivery_price", 0f)
        }
        calcAndSetTotal()
    }

    /**
     * Builds one MaterialEditText per custom order field. The tag holds the field id as a Long,
     * which the validator and createCartEntity read back. Obligatory fields get a "*" after their
     * title.
     */
    private fun initAndShowCustomFields(settings: GadgetSettings) {
        llCustomFields.removeAllViews()
        val customFields = settings.customOrderFields
        if (!ListUtils.isEmpty(customFields)) {
            mCustomFieldsEdits = ArrayList(customFields.size)
            mObligatoryOrderCustomFieldIds = ArrayList()

            for (customField in customFields) {
                val editText = MaterialEditText(activity)
                editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NORMAL)
                val hint = if (customField.isObligatory)
                    customField.title + "*"
                else
                    customField.title
                editText.hint = hint
                editText.tag = customField.id
                llCustomFields.addView(editText)
                mCustomFieldsEdits?.add(editText)
                if (customField.isObligatory) {
                    mObligatoryOrderCustomFieldIds?.add(customField.id)
                }
            }
        }
    }

    /**
     * Maps each settings value to a PaymentSolution with a display name and drops entries whose
     * name is null. The spinner is then filled with all of them.
     */
    private fun initPaymentSolutions(settings: GadgetSettings) {
        val paymentSolutions = settings.paymentSolutions
        val checkoutOptions = paymentSolutions
            .map {
                PaymentSolution(
                    it.value,
                    PaymentSolution.getPaymentSolutionNameByType(activity, it.value)
                )
            }
            .filter { it.name != null }

        mAvailablePaymentSolutions = checkoutOptions
        updatePaymentSolutionsSpinner(true)

        if (mApplyFFG) {
            return
        }

        // With exactly one option, a plain label replaces the spinner. The spinner still holds
        // that option, so processOrder can read it.
        if (mAvailablePaymentSolutions.size == 1) {
            spinnerPaymentSolution.visibility = View.GONE
            tvPaymentSolutionForOneItem.text = mAvailablePaymentSolutions[0].name
            tvPaymentSolutionForOneItem.visibility = View.VISIBLE
        }
    }

    /**
     * Remembers the current selection and rebuilds the adapter with either all solutions or only
     * those whose alias is in offlineList. The selection is restored only if that item is still
     * listed; otherwise the spinner shows its first item.
     */
    private fun updatePaymentSolutionsSpinner(allAvailable: Boolean) {
        val currentItem = spinnerPaymentSolution.selectedItem

        val paymentSolutions = if (allAvailable) {
            mAvailablePaymentSolutions
        } else {
            mAvailablePaymentSolutions.filter { PaymentSolution.offlineList.contains(it.alias) }
        }

        val paymentAdapter = ArrayAdapter(activity,
            android.R.layout.simple_spinner_dropdown_item, paymentSolutions
        )

        spinnerPaymentSolution.adapter = paymentAdapter
        if (currentItem != null && paymentSolutions.contains(currentItem)) {
            val position = paymentAdapter.getPosition(currentItem as PaymentSolution)
            spinnerPaymentSolution.setSelection(position)
        }
    }

    /**
     * Checks run in this order: obligatory visible drop-downs, points balance, required discount,
     * delivery type, text fields, and privacy policy. The first failing check shows an error and
     * stops. The "payment" alias is stored before the later checks and is overwritten on each
     * attempt.
     */
    private fun processOrder() {
        KeyboardUtil.hide(etBlockText)

        val isDelivery = "delivery" == mCurrentDeliveryType
        for (dropDownHolder in mDropDownHolders) {
            val isDeliveryRelated = dropDownHolder.taDropDown.isDeliveryRelated
            // The same visibility rule as calcAndSetTotal: a hidden delivery-related drop-down is
            // not required.
            if (dropDownHolder.selectedOption == null &&
                dropDownHolder.taDropDown.isObligatory &&
                (isDelivery && isDeliveryRelated || !isDeliveryRelated)
            ) {
                val errorText = getString(R.string.you_have_to_choose, dropDownHolder.taDropDown.name)
                Toaster.showError(activity, errorText)
                return
            }
        }

        val selectedItem = spinnerPaymentSolution.selectedItem as PaymentSolution
        val alias = selectedItem.alias

        if ("points" == alias) {
            val availablePoints = availablePointsCount
            // Whole points are compared with the float total; for example, 20 points against 24.2
            // shows the lack-of-points dialog.
            if (availablePoints < mTotalPay) {
                showLackOfPointsDialog(availablePoints)
                return
            }
        }

        // Written into the shared arguments bundle that openFinishFragment forwards to the payment
        // screen.
        arguments.putString("payment", alias)

        if (mDiscountIsObligatory && mSelectedDiscount == null) {
            activity
                .alert(R.string.error_you_have_to_choose_your_discount, null, DiscountRequiredDialog)
                .show()
            return
        }

        if (mShowDelivery && mCurrentDeliveryType == null) {
            activity
                .alert(R.string.please_choose_delivery_type, null, DeliveryTypeRequiredDialog)
                .show()
            return
        }

        val validator = initValidatorWithSelectedOptions()

        if (!validator.validate()) {
            return
        }

        if (mHasPrivacyPolicy) {
            activity.alert(PrivacyPolicyDialog(this)).show()
        } else {
            updateOrder()
        }
    }

    private fun showLackOfPointsDialog(availablePoints: Int) {
        val message = getString(R.string.error_not_enough_points) +
                "\n" +
                getString(R.string.available_points_item_description) +
                ": " +
                availablePoints

        activity.alert(message, null, LackOfPointsDialog).show()
    }

    /**
     * The text block is required only when it is visible. Custom fields are required when their
     * tag id is among the obligatory ids.
     */
    private fun initValidatorWithSelectedOptions(): MaterialEditTextMassValidator {
        val validator = MaterialEditTextMassValidator()

        if (etBlockText.visibility == View.VISIBLE) {
            validator.add(
                etBlockText,
                MaterialEditTextMassValidator.EmptyValidator(getString(R.string.take_away_error_text_block_is_mandatory))
            )
        }

        val customFieldsEdits = mCustomFieldsEdits
        if (customFieldsEdits != null) {
            val obligatoryCustomFields = customFieldsEdits.filterTo(mutableListOf()) {
                        val key = it.tag as Long
                        mObligatoryOrderCustomFieldIds?.contains(key) ?: false
                    }

            for (obligatoryField in obligatoryCustomFields) {
                validator.add(
                    obligatoryField,
                    MaterialEditTextMassValidator.EmptyValidator(getString(R.string.formvalidations_empty))
                )
            }
        }

        return validator
    }

    /**
     * Delivery data goes in only when mShowDelivery is set, and a location only for "delivery".
     * Drop-down options follow the same visibility rule as the totals. discountId is null when no
     * discount is chosen.
     */
    private fun createCartEntity(): TakeAwayUpdateCartEntity {
        val entity = TakeAwayUpdateCartEntity()
        val cartEntity = entity.cart

        val isDelivery = "delivery" == mCurrentDeliveryType
        if (mShowDelivery) {
            cartEntity.deliveryType = mCurrentDeliveryType
            if (isDelivery) {
                cartEntity.deliveryLocation = mCurrentDeliveryLocation
                if (mCurrentDeliveryLocation != null) {
                    // Stores the address in the shared arguments so the payment screen receives
                    // it.
                    arguments.putString("address", mCurrentDeliveryLocation?.address)
                }
            }
        }

        for (dropDownHolder in mDropDownHolders) {
            val isDeliveryRelated = dropDownHolder.taDropDown.isDeliveryRelated
            if (dropDownHolder.selectedOption != null && (isDelivery && isDeliveryRelated || !isDeliveryRelated)) {
                cartEntity.addOption(dropDownHolder.taDropDown.id, dropDownHolder.selectedOption?.id)
            }
        }
        cartEntity.discountId = mSelectedDiscount?.id

        val blockText = etBlockText.text.toString()
        if (!TextUtils.isEmpty(blockText)) {
            cartEntity.fromUser = blockText
        }

        // Only available items are sent. Items with a size go under sizes and others under
        // products, keyed by the item id as a string. The maps are created on first use, so empty
        // categories stay null, and a repeated id overwrites the earlier quantity.
        mTakeAwayOrder?.items?.filter { it.available }?.forEach {orderItem ->
            if (orderItem.size != null) {
                if (cartEntity.quantities.sizes == null) {
                    cartEntity.quantities.sizes = LinkedHashMap()
                }
                cartEntity.quantities.sizes[orderItem.itemId.toString()] = orderItem.quantity
            } else {
                if (cartEntity.quantities.products == null) {
                    cartEntity.quantities.products = LinkedHashMap()
                }
                cartEntity.quantities.products[orderItem.itemId.toString()] = orderItem.quantity
            }

            orderItem.subProducts?.forEach {subProduct ->
                if (cartEntity.quantities.subProducts == null) {
                    cartEntity.quantities.subProducts = LinkedHashMap()
                }
                cartEntity.quantities.subProducts[subProduct.itemId.toString()] = subProduct.quantity
            }
        }


        // Every custom field is sent, including empty ones, keyed by the id stored in its tag.
        mCustomFieldsEdits?.forEach {
            cartEntity.addCustomField(it.tag as Long, it.text.toString())
        }

        return entity
    }

    /**
     * Continue stays disabled while the request runs. Progress stops on any outcome, and only a
     * successful update moves on to the login and profile check.
     */
    fun updateOrder() {
        startProgress()

        singleThreadSpiceManager.execute(
            TakeAwayUpdateCartItemsRequest(activity, gadgetId, createCartEntity()) ,
            object : BaseErrorRequestListener<Void>(activity) {
                override fun onRequestFinished(success: Boolean) {
                    super.onRequestFinished(success)
                    stopProgress(false)
                }

                override fun onRequestSuccess(nothing: Void?) {
                    super.onRequestSuccess(nothing)
                    checkFieldsAndOpenFinishFragment()
                }
            }
        )
    }

    override fun startProgress() {
        super.startProgress()
        // Disabling Continue during loading blocks a second submit while a request is pending.
        btnContinue.isEnabled = false
    }

    override fun stopProgress(isEmptyData: Boolean) {
        super.stopProgress(isEmptyData)
        // An empty order both disables and hides Continue.
        btnContinue.isEnabled = !isEmptyData
        btnContinue.visibility = if (isEmptyData) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        val TAG = "TakeAwayCartFragment"
        val TAKE_AWAY_CART_ITEMS_RESPONSE = "take_away_cart_items_response"

        val TAG_FRAGMENT_PROCESS_ORDER = "tag_fragment_process_order"

        fun newInstance(initialArgs: Bundle, response: TakeAwayOrder): TakeAwayProcessOrderFragment {
            // Copies initialArgs into a new Bundle, so later putString calls on the arguments
            // leave the caller's bundle unchanged.
            val arguments = Bundle(initialArgs)
            arguments.putParcelable(TAKE_AWAY_CART_ITEMS_RESPONSE, response)

            val fragment = TakeAwayProcessOrderFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
