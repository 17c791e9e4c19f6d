/*
 * Hosts the take-away screens: a bottom bar switches between the products, cart and history
 * fragments, and each switch clears the back stack first. The tabs strip (subgadgets) is shown
 * only while products is selected. A Realm listener on the cart table recomputes the bar's badge
 * on every cart change. On a fresh launch that does not ask for the cart, the server cart is
 * fetched on a single-thread spice manager and written into Realm through CartController, which in
 * turn fires that listener. Tab data is loaded into the public taTabsItems, and added fragments
 * implementing TakeAwayUpdatesListener are notified when it arrives.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.util.LongSparseArray
import android.view.View
import com.lannoren.appmakerstorenative.BaseGadgetActivity
import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.ApiSpiceSingleThreadService
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayTabsItemsRequest
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.HashMap

class TakeAwayActivity : BaseGadgetActivity(),
    BottomBarInteractionListener,
    TakeAwayDeliveryChooserFragment.DeliveryChooserListener {

    private var bottomBarController: BottomBarController? = null
    private var subgadgets: View? = null
    /**
     * Read from OPEN_CART_ARG in the launch bundle; when true the cart page opens directly and
     * fetchCart is not called.
     */
    private var mShowCart = false
    private var mCartResults: RealmResults<RealmCart>? = null
    /**
     * Stays null until fetchTabsItems succeeds; it is not saved, so initTabs fetches again on
     * every onCreate, including after a restore.
     */
    var taTabsItems: TakeAwayTabsGadgetItems? = null
    val cachedItems = LongSparseArray<List<RealmTakeAwayItem>>()
    val autoScrollPositions: MutableMap<Long, Long> = HashMap()
    /**
     * Kept separate from the base spiceManager and tied to onStart/onStop, so cart requests run
     * one at a time on their own service.
     */
    val singleThreadSpiceManager = AppSpiceManager(ApiSpiceSingleThreadService::class.java)
    private var progress: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before any view is
        // inflated.
        applyTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_away)
        initBaseUI()
        subgadgets = findViewById<View>(R.id.subgadgets)
        progress = findViewById(android.R.id.progress)
        bottomBarController = BottomBarController(this, View.OnClickListener { v -> openFragmentById(v.id) })
        // Registered before a page is chosen, so the badge already shows the stored cart count.
        initCartListener()

        // On restore the fragment manager brings back the fragments itself, so only the bar
        // selection and tabs visibility are reapplied.
        if (savedInstanceState == null) {
            bottomBarController?.setSelection(R.id.btnProducts)
            var params: Bundle? = null
            var fragmentName: String? = TakeAwayMainFragment::class.java.name
            if (intent != null) {
                params = intent.getBundleExtra("bundle")
                // Whenever an intent exists this overwrites the default, so fragmentName becomes
                // null if the extra is absent.
                fragmentName = intent.getStringExtra("fragmentName")
                mShowCart = params!!.getBoolean(OPEN_CART_ARG, false)
            }

            if (mShowCart) {
                // Goes through openFragmentById, which also selects btnCart and hides the tabs
                // strip.
                openFragmentById(R.id.btnCart)
            } else {
                gadgetTransactionImpl.onGadgetChildSelected(fragmentName,
                        params,
                        false)
                fetchCart()
            }
        } else {
            bottomBarController?.onRestoreSavedInstanceState(savedInstanceState)
            checkTabsVisibility()
        }
        // Runs on both paths because bar visibility comes from the stored gadget settings, not
        // from saved state.
        checkBottomBarSettings()
        initTabs()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        bottomBarController?.onSaveInstanceState(outState!!)
    }

    private fun initTabs() {
        if (taTabsItems == null) {
            fetchTabsItems()
        }
    }

    override fun getBottomBarController() = bottomBarController

    private fun initCartListener() {
        val cartQuery = realm.where(RealmCart::class.java)
        mCartResults = cartQuery.findAll()
        mCartResults?.addChangeListener(mCartListener)
        // Realm only calls a change listener on later changes, so one manual call paints the
        // initial badge.
        mCartListener.onChange(mCartResults!!)
    }

    private fun checkBottomBarSettings() {
        val realmQuery = realm.where(RealmGadget::class.java)
        val gadget = realmQuery.equalTo("id", mGadgetId).findFirst()
        if (gadget != null) {
            val settings = gadget.settings
            // Bar visibility: showBottomBar true shows it; false shows it only when
            // isAllowPurchaseWithZeroPrice is true.
            val gadgetShowCart = gadget.showBottomBar!!
            bottomBarController?.setVisible(if (!gadgetShowCart)
                settings.isAllowPurchaseWithZeroPrice
            else
                true)
            bottomBarController?.applyFFG(settings.isApplyFFG)
        }
    }

    private fun checkTabsVisibility() {
        // A null controller or selection compares unequal, which hides the tabs.
        setSubgadgetVisible(bottomBarController?.selectedId == R.id.btnProducts)
    }

    override fun openFragmentById(id: Int) {
        bottomBarController?.setSelection(id)
        clearBackStack()
        checkTabsVisibility()
        // An unknown id still changes the selection and clears the stack, but opens nothing.
        when (id) {
            R.id.btnProducts -> openFragment(TakeAwayMainFragment::class.java)
            R.id.btnCart -> openFragment(TakeAwayCartFragment::class.java)
            R.id.btnHistory -> openFragment(TakeAwayOrderHistory::class.java)
        }
    }

    private fun setSubgadgetVisible(visible: Boolean) {
        (subgadgets)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onGadgetChildSelected(gadgetClass: Class<out Fragment>, params: Bundle, isStack: Boolean) {
        // Non-stacked navigation starts from an empty back stack, matching the bottom-bar pages.
        if (!isStack) clearBackStack()
        super.onGadgetChildSelected(gadgetClass, params, isStack)
    }

    private fun clearBackStack() {
        mPoppingBackStack = true
        // The do-while pops at least once, then repeats while entries remain; mPoppingBackStack is
        // raised only for the duration of these pops.
        do {
            supportFragmentManager.popBackStackImmediate()
        } while (supportFragmentManager.backStackEntryCount > 0)
        mPoppingBackStack = false
    }

    private fun openFragment(clazz: Class<out Fragment>) {
        // Pages opened from the bar receive only the gadget_id bundle, not the original launch
        // parameters.
        gadgetTransactionImpl.onGadgetChildSelected(clazz, bundle, false)
    }

    private fun fetchTabsItems() {
        // The progress view is hidden again on both success and failure.
        showProgress(true)
        spiceManager.execute(TakeAwayTabsItemsRequest(this, mGadgetId),
                object : RequestListener<TakeAwayTabsGadgetItems> {
                    override fun onRequestFailure(error: SpiceException) {
                        showProgress(false)
                    }

                    override fun onRequestSuccess(items: TakeAwayTabsGadgetItems) {
                        taTabsItems = items
                        showProgress(false)
                        // Listeners are notified only after taTabsItems is set, so they can read
                        // it in onTAUpdate.
                        populateTabsUpdates()
                    }

                })
    }

    private fun fetchCart() {
        singleThreadSpiceManager.execute(TakeAwayShowCartItemsRequest(this, mGadgetId),
                object : RequestListener<TakeAwayOrder> {
                    override fun onRequestSuccess(order: TakeAwayOrder) {
                        // Only Realm is updated here; the badge then refreshes through
                        // mCartListener. Failures are ignored, leaving the local cart count shown.
                        CartController.getInstance().updateCart(order, realm, mGadgetId)
                    }

                    override fun onRequestFailure(error: SpiceException) {
                    }
                })
    }

    private fun populateTabsUpdates() = supportFragmentManager.fragments?.run {
        // Only added fragments are notified, so detached ones skip the update.
        filter { it.isAdded }.forEach { if (it is TakeAwayUpdatesListener) it.onTAUpdate() }
    }

    private val mCartListener = RealmChangeListener<RealmResults<RealmCart>> { _: RealmResults<RealmCart> ->
        val totalCount: Int = CartController.getInstance().getTotalCount(realm, mGadgetId)
        bottomBarController?.updateBadgeCount(totalCount)
    }

    override fun onDeliveryChosen(intent: Intent?) =
            supportFragmentManager.findFragmentByTag(TakeAwayProcessOrderFragment.TAG_FRAGMENT_PROCESS_ORDER)?.run {
                if (isAdded && this is TakeAwayDeliveryChooserFragment.DeliveryChooserListener) {
                    onDeliveryChosen(intent)
                }
            } ?: Unit

    /**
     * Built on first use and then reused, so it keeps the mGadgetId value from that moment.
     */
    private val bundle: Bundle by lazy { Bundle().apply { putLong("gadget_id", mGadgetId) } }

    private fun showProgress(show: Boolean) = progress?.run { visibility = if (show) View.VISIBLE else View.GONE } ?: Unit

    override fun onStart() {
        singleThreadSpiceManager.start(this)
        super.onStart()
    }

    override fun onStop() {
        singleThreadSpiceManager.shouldStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Detached here so cart changes after destruction no longer reach this activity's bar.
        mCartResults?.removeChangeListener(mCartListener)
        super.onDestroy()
    }

    interface TakeAwayUpdatesListener {
        fun onTAUpdate()
    }

    companion object {
        private val OPEN_CART_ARG = "open_cart_arg"

        /**
         * addFirst picks TakeAwayItemFragment as the first page instead of TakeAwayMainFragment;
         * params is passed through as the "bundle" extra that onCreate reads.
         */
        fun start(context: Context, addFirst: Boolean, params: Bundle) {
            val intent = Intent(context, TakeAwayActivity::class.java)
            intent.putExtra("fragmentName",
                    (if (addFirst) TakeAwayItemFragment::class.java else TakeAwayMainFragment::class.java).name)
            intent.putExtra("bundle", params)

            context.startActivity(intent)
        }

        fun startFromCart(context: Context, gadgetId: Long, showCart: Boolean) {
            // The same id is stored as both parent and gadget id; showCart false leads to the main
            // page plus a server cart fetch.
            val params = GadgetParamBundle()
            params.setParentId(gadgetId)
            params.setGadgetId(gadgetId)
            params.bundle.putBoolean(OPEN_CART_ARG, showCart)
            start(context, false, params.bundle)
        }

        //region TabName
        val TAB_ALL = 0
        /**
         * Tab indices run from 0 (TAB_ALL) to 3 (TAB_SALE).
         */
        val TAB_NEW = 1
        val TAB_HOT = 2
        val TAB_SALE = 3
        //endregion
    }
}
