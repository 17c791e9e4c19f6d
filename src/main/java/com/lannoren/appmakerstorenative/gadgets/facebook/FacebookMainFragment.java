/*
 * Supplies the shared Realm list screen with the page class, the title field for search and the
 * feed fragment to open, while the base class queries, filters and opens. The tapped item is not
 * passed to FacebookContentFragment.newInstance.
 */
package com.lannoren.appmakerstorenative.gadgets.facebook;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's Facebook pages; an item opens its page feed.
 */
public class FacebookMainFragment extends BaseRealmGadgetListFragment<RealmFacebookItem> {

    @NotNull
    @Override
    public Class<RealmFacebookItem> getRealmClass() {
        return RealmFacebookItem.class;
    }

    @Override
    public Fragment getChildFragment(RealmFacebookItem item) {
        return FacebookContentFragment.newInstance();
    }

    @Override
    public String getSearchableField() {
        return "title";
    }
}
