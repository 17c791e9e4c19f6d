/*
 * Shows one level of a gadget's hierarchy of information categories and items from Realm in a
 * RecyclerView, with text search, tag filtering, distance sorting and team article add/edit menu
 * entries. onCreate reads the gadget settings, and onViewCreated builds the adapter and runs
 * initRealmQuery. initRealmQuery builds the query from parentId, the selected tags and the search
 * text, listens for changes on the results and passes them to setAdapterData, which also refreshes
 * the header. Search text changes and tag dialog results rebuild the query. Location updates write
 * distances into Realm, which fires onChange. Tapping an entry opens a new instance of this
 * fragment with that entry's id as parentId.
 */
package com.lannoren.appmakerstorenative.gadgets.information

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.managers.LocationChecker
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle
import com.lannoren.appmakerstorenative.utils.ListUtils
import com.lannoren.appmakerstorenative.view.ActionBarUtils
import com.lannoren.appmakerstorenative.view.SnapTopLinearLayoutManager

import io.realm.Case
import io.realm.RealmChangeListener
import io.realm.RealmQuery
import io.realm.RealmResults

import kotlinx.android.synthetic.main.fragment_gadget_information.view.*

class InformationMainFragment : BaseRealmGadgetFragment(), RealmChangeListener<RealmResults<RealmInformationItem>>, InformationFragmentAdapter.OnItemClickListener {

    // Created only once, so it survives view recreation, and is reattached to each new
    // RecyclerView.
    private var mAdapter: InformationFragmentAdapter? = null
    // The single result set currently listened to; initRealmQuery swaps it and onDestroy detaches
    // it.
    private var mResults: RealmResults<RealmInformationItem>? = null
    private var mLocationChecker: LocationChecker? = null
    // Controls whether the search action is shown in the menu.
    private var mIsFilterActive = false
    // When true, results are sorted by distance and, at the root level, a LocationChecker keeps
    // the distances updated.
    private var mIsLocationFilter = false
    private var mIsRatingsEnabled = false
    // With tags or search text active, queries the whole gadget instead of the current level and
    // splits search matches into two lists.
    private var mShowMoreEnabled = false
    private var mHideQty = false
    private var searchView: SearchView? = null
    // Search text; empty means no search filter.
    private var mFilterString = ""
    // Null until hasTags builds it from the current level; replaced by the tag dialog's result.
    private var mTagsList: ArrayList<TagInfoHolder>? = null
    // False joins selected tags with AND, true with OR.
    private var mSelectedOrCondition = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readGadgetSettings()
    }

    // If gadgetSettings is null, every flag keeps its false default.
    private fun readGadgetSettings() {
        val settings = gadgetSettings
        if (settings != null) {
            mIsFilterActive = settings.isFilterActive
            mIsLocationFilter = settings.isLocationFilter
            mIsRatingsEnabled = settings.isCommentsEnabled
            mShowMoreEnabled = settings.isShowMore
            mHideQty = settings.isHideQty
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_gadget_information, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.recyclerView.layoutManager = SnapTopLinearLayoutManager(activity)
        if (mAdapter == null) {
            mAdapter = InformationFragmentAdapter(activity as Activity)
            mAdapter?.setHideQty(mHideQty)
            mAdapter?.setShowMoreEnabled(mShowMoreEnabled)
            // Rating options are applied only when the adapter is first created.
            mAdapter?.setHasRatings(mIsRatingsEnabled, RatingBarUtils.getImageUrl(realm, gadgetId))
            mAdapter?.setOnItemClickListener(this)
        }
        getView()!!.recyclerView.adapter = mAdapter
        initRealmQuery()
        initLocationChecker()
    }

    // Rebuilds the query from the current level, tags and search text, and may descend
    // automatically into a lone child. It ends by handing the results to the adapter.
    private fun initRealmQuery() {
        // Detaches the previous results so stale result sets no longer call onChange.
        mResults?.removeChangeListener(this)

        // Null while mTagsList has not been built, which counts as no tags selected.
        val selectedTags = mTagsList?.filter { it.isChecked }?.map { it.name }
        val tagsSelected = selectedTags?.isNotEmpty() ?: false
        val searchFilter = !TextUtils.isEmpty(mFilterString)

        // For example, with show-more on and the search text "ab", the query covers every item of
        // the gadget, not just children of parentId.
        val allItemsRequest = mShowMoreEnabled && (tagsSelected || searchFilter)

        val request = if (allItemsRequest)
            realm.where(RealmInformationItem::class.java)
                    .equalTo("gadgetId", gadgetId)
        else
            getMainQuery()

        // Each selected tag adds its own tags.stringValue condition. With tags a and b, the result
        // is a OR b when mSelectedOrCondition is true, otherwise a AND b; or() is never added
        // after the last tag.
        if (tagsSelected) {
            request.beginGroup()
            selectedTags!!.indices.forEach {
                request.equalTo("tags.stringValue", selectedTags[it])
                if (mSelectedOrCondition && it < selectedTags.size - 1) {
                    request.or()
                }
            }
            request.endGroup()
        }

        if (searchFilter) {
            // Prefix match on searchableTitle using the upper-cased text, compared
            // case-insensitively.
            request.beginsWith("searchableTitle", mFilterString.toUpperCase(), Case.INSENSITIVE)
        }

        // Distance values come from updateDistances; without the location filter the stored
        // position order is used.
        val results = (if (mIsLocationFilter)
            request.sort("distance")
        else
            request.sort("position")).findAll()
        mResults = results

        mResults?.addChangeListener(this)

        // a single entry on this level is opened directly
        if (!searchFilter && !tagsSelected && results.size == 1) {
            val firstElement = results.first()
            val userTeamMember = isUserTeamMember
            // Descends when the only entry is a category, or any entry for users who are not team
            // members. The id check stops the recursion when the entry is already the current
            // parent. Example: a level containing only category 7 sets parentId to 7 and
            // re-queries its children.
            if (firstElement != null && (firstElement.isCategory || !userTeamMember) && firstElement.id != parentId) {
                parentId = firstElement.id
                initRealmQuery()
            } else {
                setAdapterData(results)
            }
        } else {
            setAdapterData(results)
        }
    }

    // Children of the current level: items whose categoryId is the parent, or categories whose
    // parentId is the parent; the root level uses 0.
    private fun getMainQuery(): RealmQuery<RealmInformationItem> {
        val parentId = if (isRootLevel) 0L else parentId

        return realm.where(RealmInformationItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .beginGroup()
                .equalTo("type", "item").equalTo("categoryId", parentId)
                .or()
                .equalTo("type", "category").equalTo("parentId", parentId)
                .endGroup()
    }

    // False when no user is stored.
    private val isUserTeamMember: Boolean
        get() {
            val user = RealmUser.getUser()
            return user != null && user.isTeamMember
        }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Skips menu setup when the fragment is detached.
        if (!isAdded) return
        inflater?.inflate(R.menu.information_menu, menu)

        val filterItem = menu!!.findItem(R.id.filter)
        // hasTags also builds mTagsList as a side effect, which showFilterDialog depends on.
        filterItem.isVisible = hasTags()

        val searchMenuItem = menu.findItem(R.id.search)
        if (mIsFilterActive) {
            searchView = searchMenuItem.actionView as SearchView
            searchView?.queryHint = getString(R.string.information_menu_search)
            // Restores the previous search text before attaching the listener, so restoring it
            // does not trigger another query.
            searchView?.post {
                searchView?.setQuery(mFilterString, true)
                searchView?.setOnQueryTextListener(mOnQueryTextListener)
            }
        } else {
            searchMenuItem.isVisible = false
        }

        val routeMenuItem = menu.findItem(R.id.route)
        initMapMenuVisibility(routeMenuItem)

        initArticleMenu(menu)
    }

    // Only for team members below the root. If the current parent is a category that allows team
    // adding, the add entry is shown. If it is an item, its own category decides whether the edit
    // entry is shown. A failed lookup leaves both hidden.
    private fun initArticleMenu(menu: Menu) {
        if (!isRootLevel && isUserTeamMember) {
            val category = realm.where(RealmInformationItem::class.java)
                    .equalTo("id", parentId)
                    .findFirst() ?: return
            if ("category" == category.type) {
                if (category.isTeamAdding) {
                    menu.findItem(R.id.menu_item_add_article).isVisible = true
                }
            } else {
                val categoryId = category.categoryId
                val editCategory = realm.where(RealmInformationItem::class.java)
                        .equalTo("id", categoryId)
                        .findFirst() ?: return
                if (editCategory.isTeamEditing) {
                    menu.findItem(R.id.menu_item_edit_article).isVisible = true
                }
            }
        }
    }

    // Builds the tag list once from the current level's unfiltered children, each unchecked and
    // sorted, then reuses it.
    private fun hasTags(): Boolean {
        if (mTagsList == null) {
            mTagsList = ArrayList(getMainQuery().findAll()
                    .flatMap { it.tags }
                    .toSet()
                    .map { it.value }
                    .map { TagInfoHolder(it, false) }.sorted())
        }
        return !mTagsList!!.isEmpty()
    }

    // Any change to the listened results, including distance writes, refreshes the adapter.
    override fun onChange(results: RealmResults<RealmInformationItem>) {
        setAdapterData(results)
    }

    // The header is the current parent, copied out of Realm. When there is none (root), root
    // subgadgets and the default title are used instead. Search stays visible only when the parent
    // is a category.
    private fun initHeaderView() {
        val information = realm.where(RealmInformationItem::class.java)
                .equalTo("id", parentId)
                .findFirst()
        val infoCopied = if (information == null) null else realm.copyFromRealm(information)
        mAdapter?.setRealmInformationItem(infoCopied)
        mAdapter?.setIsItemRated(RatingBarUtils.isItemRated(realm, parentId))

        if (information != null) {
            val gadgetItem = gadgetItem
            initSubgadgets(gadgetItem?.subGadgetIds)
            setSearchVisibility(if (information.isCategory) View.VISIBLE else View.INVISIBLE)
            ActionBarUtils.setTitle(activity as Activity?, information.title)
        } else {
            initRootSubgadgets()
            setDefaultTitle()
        }
    }

    // Refreshes the header, then passes the data to the adapter. When a search runs with show-more
    // on, the data is split into direct children of the current level and all other matches.
    private fun setAdapterData(data: List<RealmInformationItem>) {
        if (mAdapter != null) {
            initHeaderView()
            var copyData = data
            var copiedData: List<RealmInformationItem>? = null
            val searchFilter = !TextUtils.isEmpty(mFilterString)
            if (searchFilter && mShowMoreEnabled) {
                // direct children of the current level first, the other matches separately
                val filteredData = ArrayList<RealmInformationItem>()
                copiedData = ArrayList()
                // A parentId equal to gadgetId is treated as the root level 0.
                val parentId = if (gadgetId == parentId) 0L else parentId
                if (!ListUtils.isEmpty(data)) {
                    for (item in data) {
                        val isCategory = item.isCategory
                        // Example: with parentId 5, a category with parentId 5 goes to the first
                        // list, while an item with categoryId 9 goes to copiedData.
                        if (isCategory && item.parentId == parentId
                                || !isCategory && item.categoryId == parentId) {
                            filteredData.add(item)
                        } else {
                            (copiedData as ArrayList<RealmInformationItem>?)?.add(item)
                        }
                    }
                }
                copyData = filteredData
            }
            mAdapter?.setData(copyData, copiedData, searchFilter)
        }
    }

    private fun initLocationChecker() {
        // Started at most once, only at the root level and only when the location filter is on.
        if (isRootLevel && mIsLocationFilter && mLocationChecker == null) {
            mLocationChecker = LocationChecker(activity as Activity?)
            mLocationChecker?.connect(false, false)
            mLocationChecker?.setCallback(object : LocationChecker.LocationCheckerCallback {
                override fun onLocationChanged(location: Location) {
                    updateDistances(location)
                }

                override fun onAddressReceived(address: Address) {

                }

                override fun onError() {

                }
            })
        }
    }

    // Writes each item's distance in meters from the current location in one transaction. Items
    // without coordinates get Int.MAX_VALUE, so they sort last. The commit then fires onChange on
    // the sorted results.
    private fun updateDistances(currentLocation: Location) {
        val results: RealmResults<RealmInformationItem> = realm.where(RealmInformationItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .findAll()

        realm.beginTransaction()
        for (item in results) {
            if (item.latitude != null && item.longitude != null) {
                val location = Location("")
                location.latitude = item.latitude!!
                location.longitude = item.longitude!!
                val distance = location.distanceTo(currentLocation).toInt()
                item.distance = distance
            } else {
                item.distance = Int.MAX_VALUE
            }
        }
        realm.commitTransaction()
    }

    // Shows the route entry when any child of this level has both coordinates; this method never
    // hides it.
    private fun initMapMenuVisibility(routeMenuItem: MenuItem?) {
        val request = getMainQuery()
                .isNotNull("latitude")
                .isNotNull("longitude")
        if (request.count() > 0 && routeMenuItem != null) {
            routeMenuItem.isVisible = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.route -> RouteActivity.start(activity!!, gadgetId, parentId, false)
            R.id.filter -> {
                showFilterDialog()
            }
            R.id.menu_item_add_article -> createOrEditArticle(false)
            R.id.menu_item_edit_article -> createOrEditArticle(true)
        }
        // The super result is returned for every item, including those handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun createOrEditArticle(edit: Boolean) {
        openChildFragment(CreateItemFragment.newInstance(gadgetId, parentId, edit), true)
    }

    // Does nothing until hasTags has built the list. The target fragment routes the dialog's
    // result to onActivityResult with REQUEST_CODE_TAGS.
    private fun showFilterDialog() {
        if (mTagsList != null) {
            val dialog = InformationDialogTagsFragment.newInstance(mTagsList!!, mSelectedOrCondition)
            dialog.setTargetFragment(this, REQUEST_CODE_TAGS)
            dialog.show(fragmentManager, InformationDialogTagsFragment::class.java.canonicalName)
        }
    }

    private fun setSearchVisibility(visibility: Int) {
        if (searchView != null && searchView!!.visibility != visibility) {
            searchView!!.visibility = visibility
        }
    }

    private fun openChildFragment(fragment: Fragment, addToBackStack: Boolean) {
        val activity = activity
        if (activity is OnGadgetChildFragmentInteractionListener) {
            (activity as OnGadgetChildFragmentInteractionListener)
                    .onGadgetChildSelected(fragment.javaClass, fragment.arguments, addToBackStack)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAGS && resultCode == Activity.RESULT_OK) {
            // A missing flag defaults to OR; the returned list replaces the old one, including its
            // checked states.
            mSelectedOrCondition = data!!.getBooleanExtra(InformationDialogTagsFragment.ARG_SELECTED_OR_CONDITION, true)
            mTagsList = data.getParcelableArrayListExtra(InformationDialogTagsFragment.ARG_ARRAY_LIST_TAGS)
            initRealmQuery()
        }
    }

    // Opens a new level with the clicked entry's id as parentId.
    override fun onItemClick(parentId: Long) {
        openInfoChildFragment(parentId, true)
    }

    override fun onRatingClick() {
        openChildFragment(InfoRatingsListFragment.newInstance(gadgetId, parentId), true)
    }

    override fun onShowMapClick() {
        RouteActivity.start(activity!!, gadgetId, parentId, true)

    }

    override fun onShowMoreClick(scrollPosition: Int) {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(scrollPosition)
    }

    // Passes the gadget and new parent through a GadgetParamBundle, which becomes the fragment's
    // arguments.
    private fun openInfoChildFragment(itemId: Long, addToBackStack: Boolean) {
        val paramBundle = GadgetParamBundle()
        paramBundle.gadgetId = gadgetId
        paramBundle.parentId = itemId
        val fragment = Fragment.instantiate(activity, InformationMainFragment::class.java.name, paramBundle.getBundle())
        openChildFragment(fragment, addToBackStack)
    }

    // Stops location updates and detaches all Realm listeners before the fragment is destroyed.
    override fun onDestroy() {
        if (mLocationChecker != null) {
            mLocationChecker?.disconnect()
        }

        mResults?.removeAllChangeListeners()

        super.onDestroy()
    }

    // Every text change stores the text and re-runs the query. Submit returns false, so the
    // SearchView's default handling still runs.
    private val mOnQueryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(s: String?): Boolean {
            s?.let {
                mFilterString = it
                initRealmQuery()
            }
            return true
        }

        override fun onQueryTextSubmit(s: String): Boolean {
            return false
        }
    }

    companion object {

        /**
         * Matched in onActivityResult to recognise the tag dialog's result.
         */
        private val REQUEST_CODE_TAGS = 100
    }
}
