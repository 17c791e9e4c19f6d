/*
 * Supplies the shared Realm list screen with the Flickr item class, the title field for search and
 * the grid fragment to open, while querying, filtering and navigation stay in the base class.
 * FlickrContentFragment.newInstance takes no item, so nothing here tells it which album was
 * tapped.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's Flickr albums (a photoset or a public feed); an item opens its photo grid.
 */
public class FlickrMainFragment extends BaseRealmGadgetListFragment<RealmFlickrItem> {

    @NotNull
    @Override
    public Class<RealmFlickrItem> getRealmClass() {
        return RealmFlickrItem.class;
    }

    @Override
    public Fragment getChildFragment(RealmFlickrItem item) {
        return FlickrContentFragment.newInstance();
    }

    @Override
    public String getSearchableField() {
        return "title";
    }
}
