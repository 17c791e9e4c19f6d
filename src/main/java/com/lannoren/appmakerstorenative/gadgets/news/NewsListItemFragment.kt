/*
 * Shows one RSS feed as a list backed by Realm, refreshing the stored items from the network.
 * onCreate reads the title and URL from the arguments. onViewCreated sets up the RecyclerView and
 * starts an async query for RssItems matching this gadgetId and parentId. It binds that query to
 * the adapter and, on first creation only, downloads the feed. Downloaded items are stamped with
 * the same ids and written in one transaction that deletes the old rows first. That write fires
 * the query's change listener, which refreshes the list. Tapping an item opens
 * NewsContentFragment, and onDestroy disposes the download and removes listeners.
 */
package com.lannoren.appmakerstorenative.gadgets.news

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannoren.appmakerstorenative.R
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter
import com.lannoren.appmakerstorenative.data.realm.RealmLong
import com.lannoren.appmakerstorenative.data.realm.RssItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection
import com.lannoren.appmakerstorenative.utils.Toaster
import com.lannoren.appmakerstorenative.view.ActionBarUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.realm.RealmResults

import kotlinx.android.synthetic.main.recycler_view_with_progress.*

class NewsListItemFragment : BaseRealmGadgetFragment() {
    // Feed address from the arguments; loadRss does nothing when it is null or empty.
    private var mUrl: String? = null
    private var mTitle: String? = null
    // Live results of the async query, kept so onDestroy can detach its change listener.
    private var mRssResults: RealmResults<RssItem>? = null
    // Holds the download subscription from onCreate until it is disposed in onDestroy.
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCompositeDisposable = CompositeDisposable()
        // Expects the arguments bundle that newInstance sets.
        mTitle = arguments.getString(ARG_TITLE)
        mUrl = arguments.getString(ARG_URL)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.recycler_view_with_progress, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Progress stays visible until the listener sees a non-empty result or onSuccess reports
        // the download.
        startProgress()

        // findAllAsync returns at once and fills in later, so the list starts empty and the change
        // listener delivers the data.
        mRssResults = realm.where(RssItem::class.java)
                .equalTo("gadgetId", gadgetId)
                .equalTo("parentId", parentId)
                .findAllAsync()
        val newsAdapter = NewsListItemAdapter(activity)
        newsAdapter.setOnItemClickListener(object : BaseRealmAdapter.OnItemClickListener<RssItem> {
            override fun onItemClick(position: Int, item: RssItem) {
                // copyFromRealm gives a detached copy, so the next fragment does not hold a live
                // Realm object.
                val unManaged = realm.copyFromRealm(item)
                replaceFragment(NewsContentFragment.newInstance(unManaged), true)
            }
        })
        newsAdapter.setData(mRssResults)
        recyclerView.adapter = newsAdapter
        // Runs when the async query completes and after each write to matching rows, including the
        // replacement in onSuccess.
        mRssResults?.addChangeListener { rssItem ->
            if (!rssItem.isEmpty()) {
                stopProgress(false)
            }
            newsAdapter.notifyDataSetChanged()
        }
        // On recreation the items already stored are shown from Realm and the feed is not fetched
        // again.
        if (savedInstanceState == null) {
            loadRss()
        }
        try {
            // A missing subgadget array makes the cast throw; the exception is only logged and
            // initSubgadgets is not called.
            initSubgadgets(arguments.getParcelableArray(ARG_SUBGADGETS)?.toList() as List<RealmLong>)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActionBarUtils.setTitle(activity, mTitle)
    }

    private fun loadRss() {
        if (CheckInternetConnection.isConnected(activity) && !TextUtils.isEmpty(mUrl)) {
            val subscribe = RssReader().getObservable(mUrl)
                    .map(object : Function<List<RssItem>, List<RssItem>> {
                        override fun apply(rssItemList: List<RssItem>): List<RssItem> {
                            for (item in rssItemList) {
                                item.gadgetId = gadgetId
                                item.parentId = parentId
                            }
                            return rssItemList
                        }
                    })
                    .subscribe(
                            { rssItemList -> onSuccess(rssItemList) },
                            { throwable ->
                                throwable.printStackTrace()
                                // The error callback may arrive after the fragment has detached,
                                // when activity is null and no toast can be shown.
                                if (activity != null) {
                                    Toaster.showError(activity, getString(R.string.error_read_rss))
                                }
                            })
            if (mCompositeDisposable != null) {
                mCompositeDisposable!!.add(subscribe)
            }
        }
    }

    private fun onSuccess(rssItems: List<RssItem>) {
        // Passes whether the download returned no items.
        stopProgress(rssItems.isEmpty())
        // Replace the stored items of this feed with the freshly loaded ones
        realm.executeTransaction { mrealm ->
            mrealm.where(RssItem::class.java).equalTo("gadgetId", gadgetId).equalTo("parentId", parentId).findAll().deleteAllFromRealm()
            // Because the old rows were deleted first, items absent from the new download
            // disappear rather than linger.
            mrealm.insertOrUpdate(rssItems)
        }
    }

    override fun onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
        }
        // Detaches the listener that refers to the adapter, so no more notifications reach it.
        mRssResults?.removeAllChangeListeners()
        super.onDestroy()
    }

    companion object {
        val ARG_TITLE = "arg_title"
        val ARG_URL = "arg_url"
        val ARG_SUBGADGETS = "arg_subgadgets"

        fun newInstance(title: String, url: String?, subGadgets: List<RealmLong>?): NewsListItemFragment {
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_URL, url)
            // A null subgadget list is stored as a null array.
            args.putParcelableArray(ARG_SUBGADGETS, subGadgets?.toTypedArray())
            val fragment = NewsListItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
