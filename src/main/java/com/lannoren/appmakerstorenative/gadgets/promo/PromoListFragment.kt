/*
 * Shows one list of promo content from Realm: newest, hot, discounted or promo, chosen by the type
 * argument. onViewCreated reads the arguments, builds the tabs, the adapter and the layout
 * manager, renders the first RealmPromoContent, loads the cart from the server and then watches
 * the cart in Realm. Tab clicks and "more" clicks build new instances of this fragment through
 * newInstance and pass them to the host activity. Adding or removing a cart product changes the
 * local cart first and undoes the change when the server rejects it. In the limited promo view, a
 * submitted search replaces the Realm list with paged server results, and clearing the query
 * brings the Realm list back.
 */
package com.lannoren.appmakerstorenative.gadgets.promo

import android.os.Bundle
import android.support.v4.util.LongSparseArray
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener
import com.lannoren.appmakerstorenative.data.network.request.AllTakeAwayGadgetItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.PromoShowCartItemsRequest
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest
import com.lannoren.appmakerstorenative.data.realm.PromoGadget
import com.lannoren.appmakerstorenative.data.realm.RealmCart
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity
import com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeController
import com.lannoren.appmakerstorenative.managers.CartController
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener

import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.util.ArrayList
import java.util.Arrays

/**
 * Acts as the adapter's item listener and as the tab listener, so every click in the list or the
 * tab strip ends up in one of the callbacks below.
 */
class PromoListFragment : BaseRealmGadgetFragment(), OnItemClickListener,
        PromoTabsAdapter.OnTabClickListener {

    /**
     * Holds one of the TYPE_* values read from the arguments; it picks the shown list, the title,
     * the tabs and the search item. Any other value, including the default 0, makes setData render
     * nothing.
     */
    private var mType: Int = 0
    /**
     * Stays null until onViewCreated, and setRecyclerViewLayoutManager dereferences it with !!, so
     * it has to be created before initRecyclerView runs.
     */
    private var mViewModeController: ViewModeController? = null
    private var mAdapter: PromoFragmentAdapter? = null
    /**
     * Non-null only while a submitted search is active; searchQuery detaches it and sets it back
     * to null when the query is cleared.
     */
    private var mScrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Kept so onDestroyView can remove its listener, and so searchQuery can re-render the Realm
     * data after the query is cleared.
     */
    private var mPromoGadgetResults: RealmResults<RealmPromoContent>? = null
    /**
     * Observed only to redraw the adapter whenever any RealmCart changes.
     */
    private var mCartResults: RealmResults<RealmCart>? = null

    /**
     * Stays 0 unless the four-argument newInstance set it; it filters the adapter in non-limited
     * mode and is the target of the shop and cart menu items.
     */
    private var mFilterGadgetId: Long = 0
    /**
     * True for instances built by tabs or by the three-argument newInstance with true; the "more"
     * path always builds instances with false.
     */
    private var mLimitItems: Boolean = false
    /**
     * Built lazily once per fragment instance; it maps a gadget id to a detached PromoGadget so
     * that search results can be paired with their gadget.
     */
    private var mGadgetsArray: LongSparseArray<PromoGadget>? = null
    /**
     * While this holds text, Realm promo updates are ignored and the tabs stay hidden, even before
     * the search is submitted.
     */
    private var mSearchQuery: String? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_gadget_promo_tab, container, false)
    }

    /**
     * The order matters: extractArgs fills mType and mLimitItems, which initTabs and setData read.
     * initRecyclerView creates the adapter before setData fills it and before the cart callbacks
     * redraw it.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        extractArgs()

        setHasOptionsMenu(true)

        mViewModeController = ViewModeController(gadgetId, false)

        initTabs()
        initRecyclerView()
        setData()
        fetchCartItems()
        initCartListener()
    }

    /**
     * Missing keys give the Bundle defaults (0, false, 0L), so an instance built without these
     * keys shows no list.
     */
    private fun extractArgs() {
        mType = arguments.getInt(TYPE_ARG)
        mLimitItems = arguments.getBoolean(LIMIT_ITEMS_ARG)
        mFilterGadgetId = arguments.getLong(FILTER_GADGET_ID_ARG)
    }

    /**
     * checkTabsVisibility also sets the tab strip's visibility, so the strip is hidden when this
     * returns without building it. The three TakeAwayActivity tab constants are shown in a
     * horizontal list.
     */
    private fun initTabs() {
        if (checkTabsVisibility()) {
            view.findViewById<RecyclerView>(R.id.rvTabs).setNestedScrollingEnabled(false)

            view.findViewById<RecyclerView>(R.id.rvTabs).layoutManager = LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false)

            val tabs = Arrays.asList(TakeAwayActivity.TAB_NEW, TakeAwayActivity.TAB_SALE, TakeAwayActivity.TAB_HOT)

            val adapter = PromoTabsAdapter(activity, tabs)
            adapter.onTabClickListener = this

            view.findViewById<RecyclerView>(R.id.rvTabs).adapter = adapter
        }
    }

    /**
     * The clicked tab's menuId becomes the new fragment's type, with limited items. Only the class
     * and the arguments go to the host, which builds the fragment itself; if the host doesn't
     * implement the interface, the click does nothing.
     */
    override fun onTabClicked(menuId: Int) {
        if (activity is OnGadgetChildFragmentInteractionListener) {
            val fragment = newInstance(arguments, menuId, true)

            (activity as OnGadgetChildFragmentInteractionListener).onGadgetChildSelected(fragment.javaClass,
                    fragment.arguments, true)
        }
    }

    /**
     * Any change to any RealmCart row redraws the whole list, so the cart counts in the rows
     * follow local and server cart updates.
     */
    private fun initCartListener() {
        mCartResults = realm
                .where(RealmCart::class.java)
                .findAll()

        mCartResults?.addChangeListener(object : RealmChangeListener<RealmResults<RealmCart>> {
            override fun onChange(element: RealmResults<RealmCart>) {
                mAdapter?.notifyDataSetChanged()
            }
        })

        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Redraws every row each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        mAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        // The adapter gets this fragment's Realm instance and gadgetId.
        mAdapter = PromoFragmentAdapter(activity, realm, gadgetId)
        mAdapter?.onItemClickListener = this

        view.findViewById<RecyclerView>(R.id.rvProducts).adapter = mAdapter

        setRecyclerViewLayoutManager()
    }

    /**
     * Renders once right away from the current results, then again on each Realm change, but only
     * while no search query is set; without that check, a Realm update would overwrite the search
     * results.
     */
    private fun setData() {
        startProgress()

        mPromoGadgetResults = realm.where(RealmPromoContent::class.java).findAll()

        setData(mPromoGadgetResults!!)

        mPromoGadgetResults?.addChangeListener(object : RealmChangeListener<RealmResults<RealmPromoContent>> {
            override fun onChange(element: RealmResults<RealmPromoContent>) {
                if (TextUtils.isEmpty(mSearchQuery)) {
                    setData(element)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setTitle()
    }

    /**
     * Limited promo instances use the gadget title from Realm, limited tab instances use the
     * string for their type, and filtered instances use the title stored by the four-argument
     * newInstance.
     */
    private fun setTitle() {
        if (mLimitItems) {
            if (mType == TYPE_PROMO) {
                val gadget = realmGadget

                if (gadget != null) {
                    ActionBarUtils.setTitle(activity, gadget.getTitle())
                }
            } else {
                val title = when (mType) {
                    TYPE_DISCOUNTED -> R.string.take_away_tab_sale
                    TYPE_HOT -> R.string.take_away_tab_hot
                    TYPE_NEWEST -> R.string.take_away_tab_new
                    else -> 0
                }

                ActionBarUtils.setTitle(activity, getString(title))
            }
        } else {
            val title = arguments.getString(FILTER_GADGET_TITLE_ARG)
            ActionBarUtils.setTitle(activity, title)
        }
    }

    /**
     * Only the first RealmPromoContent is read. Empty results change nothing and leave the
     * progress running, because stopProgress is reached only through setRecyclerViewData. For
     * example, mType 2 shows data.getHot().
     */
    private fun setData(contentResults: RealmResults<RealmPromoContent>) {
        if (!contentResults.isEmpty()) {
            val data = contentResults.get(0)

            if (mType == TYPE_DISCOUNTED) {
                setRecyclerViewData(data?.getDiscounted())
            } else if (mType == TYPE_HOT) {
                setRecyclerViewData(data?.getHot())
            } else if (mType == TYPE_NEWEST) {
                setRecyclerViewData(data?.getNewest())
            } else if (mType == TYPE_PROMO) {
                setRecyclerViewHeader()

                setRecyclerViewData(data?.getPromo())
            }
        }
    }

    /**
     * Both answers and applies the visibility: for example, mType 4 with the query "tea" hides the
     * strip and returns false.
     */
    private fun checkTabsVisibility(): Boolean {
        val can = mType == TYPE_PROMO && TextUtils.isEmpty(mSearchQuery)

        if (can) {
            view.findViewById<RecyclerView>(R.id.rvTabs).visibility = View.VISIBLE
        } else {
            view.findViewById<RecyclerView>(R.id.rvTabs).visibility = View.GONE
        }

        return can
    }

    /**
     * In limited mode, the header is a detached copy of the first RealmPromoItem whose gadgetId
     * matches this fragment's gadget, or null when there is none. In other modes the header is
     * left as it is.
     */
    private fun setRecyclerViewHeader() {
        if (mLimitItems) {
            val realmItem = realm.where(RealmPromoItem::class.java)
                    .equalTo("gadgetId", gadgetId)
                    .findFirst()

            mAdapter?.headerViewItem = if (realmItem != null) realm.copyFromRealm(realmItem) else null
        }
    }

    /**
     * The progress stops in either case, flagged empty when the list is null or empty. Limited
     * mode passes every gadget; otherwise the adapter also gets mFilterGadgetId.
     */
    private fun setRecyclerViewData(promoGadgets: List<PromoGadget>?) {
        stopProgress(ListUtils.isEmpty(promoGadgets))

        if (mLimitItems) {
            mAdapter?.setData(promoGadgets)
        } else {
            mAdapter?.setData(promoGadgets, mFilterGadgetId)
        }
    }

    /**
     * The view-mode item always gets its icon. Shop and cart are shown only in filtered
     * (non-limited) instances, and search only in the limited promo view.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater!!.inflate(R.menu.promo_list, menu)

        val modeItem = menu!!.findItem(R.id.view_mode)
        mViewModeController?.setActionBarIcon(modeItem)

        if (!mLimitItems) {
            val shopItem = menu.findItem(R.id.shop)
            shopItem.isVisible = true

            val cartItem = menu.findItem(R.id.cart)
            cartItem.isVisible = true
        }

        if (mType == TYPE_PROMO && mLimitItems) {
            val searchItem = menu.findItem(R.id.search)
            (searchItem.actionView as SearchView).setOnQueryTextListener(onQueryTextListener)
            searchItem.isVisible = true
        }
    }

    /**
     * Shop and cart both open TakeAwayActivity for mFilterGadgetId, and the boolean picks the
     * cart.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.view_mode -> {
                switchViewMode(item)

                return true
            }

            R.id.shop -> {
                openTakeAway(mFilterGadgetId, false)

                return true
            }

            R.id.cart -> {
                openTakeAway(mFilterGadgetId, true)

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The first visible position is read before the layout manager is replaced, then restored on
     * the new one. GridLayoutManager extends LinearLayoutManager, so both modes report a real
     * position. The scroll listener is pointed at the new manager so paging keeps working.
     */
    private fun switchViewMode(item: MenuItem) {
        val rv = view.findViewById<RecyclerView>(R.id.rvProducts)
        val firstPosition = when (rv.layoutManager) {
            is LinearLayoutManager -> (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            else -> 0
        }

        mViewModeController?.toggle()
        setRecyclerViewLayoutManager()
        mScrollListener?.setLayoutManager(rv.layoutManager)
        mViewModeController?.setActionBarIcon(item)

        view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager.scrollToPosition(firstPosition)
    }

    /**
     * The adapter learns the mode before the manager changes. The grid has 3 columns in landscape
     * and 2 otherwise; in portrait, for example, a header takes both spans and the products sit
     * two per row.
     */
    private fun setRecyclerViewLayoutManager() {
        val viewType = mViewModeController!!.currentMode
        mAdapter?.currentMode = viewType

        if (viewType == ViewModeController.VIEW_TYPE_GRID) {
            val spanCount = if (resources.getBoolean(R.bool.isLand)) 3 else 2

            val manager = GridLayoutManager(activity, spanCount)

            // Headers span the whole row, items take one column
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = mAdapter?.getItemViewType(position)

                    if (type != null && type == PromoFragmentAdapter.VIEW_TYPE_HEADER ||
                            (type != null && type == PromoFragmentAdapter.VIEW_TYPE_GROUP_HEADER)) {
                        return spanCount
                    }

                    return 1
                }
            }

            view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager = manager
        } else {
            view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * Opens TakeAwayActivity with the item's added widget id as gadget id and the item's own id as
     * parent id; the flag is true only when the item type is "item".
     */
    override fun onItemClicked(item: RealmTakeAwayItem) {
        val params = GadgetParamBundle()
        params.setGadgetId(item.getAddedWidgetId())
        params.setParentId(item.getId())

        TakeAwayActivity.start(activity, item.getType() == "item", params.getBundle())
    }

    /**
     * The new instance keeps the same type, is not limited, and is filtered by and titled after
     * the clicked gadget.
     */
    override fun onMoreClicked(gadget: PromoGadget) {
        if (activity is OnGadgetChildFragmentInteractionListener) {
            val fragment = newInstance(arguments, mType, gadget.getTitle(), gadget.getId())

            (activity as OnGadgetChildFragmentInteractionListener).onGadgetChildSelected(fragment.javaClass,
                    fragment.arguments, true)
        }
    }

    /**
     * Opens the cart of the clicked gadget, not of mFilterGadgetId.
     */
    override fun onCartClicked(gadget: PromoGadget) {
        openTakeAway(gadget.getId(), true)
    }

    private fun openTakeAway(gadgetId: Long, cart: Boolean) {
        TakeAwayActivity.startFromCart(activity, gadgetId, cart)
    }

    /**
     * The local cart is changed and redrawn before the request runs. Locally, the product is
     * stored under this fragment's gadgetId, while the request uses the clicked gadget's id.
     */
    override fun onAddRemoveItemClicked(gadget: PromoGadget, product: RealmTakeAwayItem, add: Boolean) {
        CartController.getInstance().addProduct(realm, gadgetId, product, add)

        mAdapter?.notifyDataSetChanged()

        spiceManager.execute(TakeAwayAddRemoveCartFastRequest(activity, gadget.getId(), product.getId(), add),
                object : RequestListener<TakeAwayAddToCartResponse> {
                    override fun onRequestFailure(spiceException: SpiceException) {
                        restoreProductCount()
                    }

                    override fun onRequestSuccess(addToCartResponse: TakeAwayAddToCartResponse?) {
                        // Nothing happens when the fragment is detached or the response is null,
                        // so in those cases the local change stays.
                        if (!isAdded || addToCartResponse == null) return

                        // The server must confirm the change. For example, add=true with
                        // itemsAdded 0 undoes the local add and then shows the "not available"
                        // toast; a removal with itemsRemoved 0 is undone without a toast.
                        if (if (add) addToCartResponse.itemsAdded == 0 else addToCartResponse.itemsRemoved == 0) {
                            restoreProductCount()
                        }

                        if (addToCartResponse.itemsAdded == 0 && add) {
                            Toaster.showShort(activity, R.string.take_away_product_not_available_msg)
                        }
                    }

                    // Undoes the earlier local change by applying the opposite operation (!add) to
                    // the same product and gadgetId.
                    private fun restoreProductCount() {
                        if (mAdapter == null) return

                        CartController.getInstance().addProduct(realm, gadgetId, product, !add)

                        mAdapter?.notifyDataSetChanged()
                    }
                })
    }

    /**
     * Typing only matters when the text becomes empty, and a real search starts on submit.
     * Returning false leaves the SearchView's default handling in place.
     */
    private val onQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            searchQuery(query, true)

            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            searchQuery(newText, false)

            return false
        }
    }

    /**
     * The query is stored even when the adapter is null. Clearing it restores the tabs (if the
     * type allows them), detaches paging and re-renders from Realm. Non-empty text that is only
     * typed is stored but not searched.
     */
    private fun searchQuery(query: String, submit: Boolean) {
        mSearchQuery = query

        if (mAdapter == null) return

        if (TextUtils.isEmpty(query)) {
            checkTabsVisibility()

            view.findViewById<RecyclerView>(R.id.rvProducts).setOnScrollListener(null)
            mScrollListener = null

            setData(mPromoGadgetResults!!)
        } else if (submit) {
            checkTabsVisibility()

            initGadgetsArray()
            initScrollListener()
            searchProducts(EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX)
        }
    }

    /**
     * Each Realm gadget whose key is "take_away" becomes a PromoGadget with its settings copied
     * out of Realm. Later submits reuse the same map.
     */
    private fun initGadgetsArray() {
        if (mGadgetsArray == null) {
            mGadgetsArray = LongSparseArray()

            val gadgets = realm.where(RealmGadget::class.java)
                    .equalTo("key", "take_away")
                    .findAll()

            gadgets.forEach {
                val gadget = PromoGadget()
                gadget.setId(it.getId())
                gadget.setTitle(it.getTitle())
                gadget.setSettings(realm.copyFromRealm(it.getSettings()))

                mGadgetsArray?.put(it.getId(), gadget)
            }
        }
    }

    /**
     * A fresh listener is created on each submit, so paging starts over for the new query.
     * onLoadMore fetches the requested page of the current mSearchQuery.
     */
    private fun initScrollListener() {
        mScrollListener = object : EndlessRecyclerViewScrollListener() {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                searchProducts(page)
            }
        }

        mScrollListener?.setLayoutManager(view.findViewById<RecyclerView>(R.id.rvProducts).layoutManager)
        view.findViewById<RecyclerView>(R.id.rvProducts).setOnScrollListener(mScrollListener)
    }

    /**
     * The starting page replaces the list and later pages are appended. The progress overlay is
     * shown until the request either fails or succeeds.
     */
    private fun searchProducts(page: Int) {
        val replaceResults = page == EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX

        view.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE

        spiceManager.execute(AllTakeAwayGadgetItemsRequest(activity, page, mSearchQuery),
                object : RequestListener<RealmTakeAwayItem.TakeAwayGadgetItemWrapper> {
                    override fun onRequestFailure(spiceException: SpiceException) {
                        view.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
                    }

                    override fun onRequestSuccess(wrapper: RealmTakeAwayItem.TakeAwayGadgetItemWrapper) {
                        view.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE

                        processGadgetItemsResponse(wrapper, replaceResults)
                    }
                })
    }

    /**
     * The total page count goes to the scroll listener so it can stop paging. Items whose added
     * widget id has no cached gadget are dropped: for example, 10 items with 2 from unknown
     * gadgets give 8 rows. A null items list leaves the shown list unchanged.
     */
    private fun processGadgetItemsResponse(response: RealmTakeAwayItem.TakeAwayGadgetItemWrapper?, replaceResults: Boolean) {
        if (mAdapter == null || response == null) return

        mScrollListener?.setTotalPagesCount(response.totalPagesCount)

        if (response.items != null) {
            val items = ArrayList<ListItem>()

            response.items.forEach {
                val gadget = if (mGadgetsArray != null) mGadgetsArray!!.get(it.getAddedWidgetId()) else null

                if (gadget != null) {
                    items.add(ListItem(it, gadget))
                }
            }

            if (replaceResults) {
                mAdapter?.setListData(items)
            } else {
                mAdapter?.addListData(items)
            }
        }
    }

    /**
     * The server cart for gadgetId is written into Realm through CartController. A null or empty
     * answer is ignored, so the local cart is never cleared here.
     */
    private fun fetchCartItems() {
        spiceManager.execute(PromoShowCartItemsRequest(activity, gadgetId),
                object : BaseErrorRequestListener<PromoCarts>(activity) {
                    override fun onRequestSuccess(cart: PromoCarts?) {
                        if (cart == null || ListUtils.isEmpty(cart.getCarts())) return

                        CartController.getInstance().updatePromoCart(cart.getCarts(), realm, gadgetId)

                        mAdapter?.notifyDataSetChanged()
                    }

                    // Errors while loading the cart are ignored
                    override fun onRequestFailure(statusCode: Int, errorResponse: ErrorResponse) {
                    }
                })
    }

    /**
     * Realm change listeners are removed with the view that added them (a fragment on the back
     * stack keeps living without it, and onViewCreated adds new ones).
     */
    override fun onDestroyView() {
        mPromoGadgetResults?.removeAllChangeListeners()
        mCartResults?.removeAllChangeListeners()

        super.onDestroyView()
    }

    companion object {

        /**
         * Argument keys shared by newInstance and extractArgs; FILTER_* keys are set only by the
         * four-argument newInstance.
         */
        val TYPE_ARG = "type_arg"
        val LIMIT_ITEMS_ARG = "limit_items_arg"

        val FILTER_GADGET_TITLE_ARG = "filter_gadget_title_arg"
        val FILTER_GADGET_ID_ARG = "filter_gadget_id_arg"

        /**
         * Values stored under TYPE_ARG; each picks one list of RealmPromoContent in setData.
         */
        val TYPE_NEWEST = 1
        val TYPE_HOT = 2
        val TYPE_DISCOUNTED = 3
        val TYPE_PROMO = 4

        /**
         * Resets the parent id to 0 and adds the type and the limit flag; the resulting bundle
         * becomes the fragment's arguments.
         */
        fun newInstance(initArgs: Bundle, type: Int, limitItems: Boolean): PromoListFragment {
            val fragment = PromoListFragment()

            val params = GadgetParamBundle(initArgs)
            params.setParentId(0L)

            params.getBundle().putInt(TYPE_ARG, type)
            params.getBundle().putBoolean(LIMIT_ITEMS_ARG, limitItems)

            fragment.arguments = params.getBundle()

            return fragment
        }

        /**
         * Writes the filter title and id straight into initArgs, so the caller's bundle carries
         * them too. It then delegates with limitItems false.
         */
        fun newInstance(initArgs: Bundle, type: Int, filterGadgetTitle: String, filterGadgetId: Long): PromoListFragment {
            initArgs.putString(FILTER_GADGET_TITLE_ARG, filterGadgetTitle)
            initArgs.putLong(FILTER_GADGET_ID_ARG, filterGadgetId)

            return newInstance(initArgs, type, false)
        }
    }
}
