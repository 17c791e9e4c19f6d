/*
 * Shows the gadget's stored podcast feeds as a searchable Realm-backed list and opens a content
 * screen for a chosen feed. The base list fragment calls these overrides to learn the stored type,
 * the screen to open for an item and the field that a search filters on.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's podcast feeds; an item opens the list of its episodes.
 */
public class PodcastsMainFragment extends BaseRealmGadgetListFragment<RealmPodcastsItem> {

    @NotNull
    @Override
    public Class<RealmPodcastsItem> getRealmClass() {
        return RealmPodcastsItem.class;
    }

    /**
     * The feed travels in the arguments as a detached copy.
     */
    @Override
    public Fragment getChildFragment(RealmPodcastsItem item) {
        return PodcastsContentFragment.newInstance(getRealm().copyFromRealm(item));
    }

    @Override
    public String getSearchableField() {
        return "title";
    }
}
