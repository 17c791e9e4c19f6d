/*
 * Shows Telegram items through the shared Realm list fragment, which is given the item class,
 * "channel" as the search field, and the child fragment to open for an item.
 */
package com.lannoren.appmakerstorenative.gadgets.telegram

import android.support.v4.app.Fragment
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment
import com.lannoren.appmakerstorenative.gadgets.news.NewsListItemFragment

class TelegramMainFragment : BaseRealmGadgetListFragment<RealmTelegramItem>() {

    override fun getChildFragment(item: RealmTelegramItem): Fragment {
        val realmGadgetItem = getGadgetItem(gadgetId, item.id)
        // With no stored gadget item, the safe call passes null subGadgetIds.
        return NewsListItemFragment.newInstance(item.channel, item.url, realmGadgetItem?.subGadgetIds)
    }

    override fun getRealmClass(): Class<RealmTelegramItem> = RealmTelegramItem::class.java

    override fun getSearchableField(): String? = "channel"
}
