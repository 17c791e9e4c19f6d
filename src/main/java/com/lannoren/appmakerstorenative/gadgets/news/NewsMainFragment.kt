/*
 * Supplies the news gadget's list, turning each RealmNewsItem into a NewsListItemFragment for its
 * feed. The subgadget ids come from the stored gadget item. It also names the Realm class and the
 * search field.
 */
package com.lannoren.appmakerstorenative.gadgets.news

import android.support.v4.app.Fragment
import android.text.TextUtils

import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment

class NewsMainFragment : BaseRealmGadgetListFragment<RealmNewsItem>() {

    override fun getChildFragment(item: RealmNewsItem): Fragment {
        // Escape literal plus signs so they survive in the feed URL
        val url = if (TextUtils.isEmpty(item.url)) null else item.url.replace("+", "%2B")
        val realmGadgetItem = getGadgetItem(gadgetId, item.id)
        return NewsListItemFragment.newInstance(item.title, url, realmGadgetItem?.subGadgetIds)
    }

    override fun getRealmClass(): Class<RealmNewsItem> = RealmNewsItem::class.java

    override fun getSearchableField(): String? = "title"
}
