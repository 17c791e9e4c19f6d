/*
 * Gives the shared Realm list screen its event class, its search field and its detail fragment,
 * while the base class does the querying, filtering and opening. No adapter is supplied here, so
 * whatever the base class provides is used.
 */
package com.lannoren.appmakerstorenative.gadgets.events;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's events, searchable by name; an event opens its guest statuses.
 */
public class EventsMainFragment extends BaseRealmGadgetListFragment<RealmEventsItem> {

    @NotNull
    @Override
    public Class<RealmEventsItem> getRealmClass() {
        return RealmEventsItem.class;
    }

    @Override
    public Fragment getChildFragment(RealmEventsItem item) {
        // Each tap gets a fresh detail fragment, and the item itself is not passed in.
        return new EventsDetailFragment();
    }

    @Override
    public String getSearchableField() {
        return "name";
    }
}
