/*
 * List fragment over RealmYouTubeItem rows of the current gadget whose urlType is "channel".
 * Tapping a row opens YouTubeChannelVideosFragment for that item's channel in the parent
 * fragment's container. The transaction goes on the back stack, so going back returns to the list.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import io.realm.RealmQuery;

import org.jetbrains.annotations.NotNull;

public class YouTubeChannelsFragment extends BaseRealmGadgetListFragment<RealmYouTubeItem> {
    @NotNull
    @Override
    public Class<RealmYouTubeItem> getRealmClass() {
        return RealmYouTubeItem.class;
    }

    @Override
    public Fragment getChildFragment(RealmYouTubeItem item) {
        // No child fragment is supplied here. Taps are handled in onItemClick below.
        return null;
    }

    @Override
    public RealmQuery<RealmYouTubeItem> getRealmQuery() {
        return getRealm().where(RealmYouTubeItem.class).
                equalTo("gadgetId", getGadgetId()).
                equalTo("urlType", "channel");
    }

    @Override
    protected boolean isReplaceOneItem() {
        return false;
    }


    @Override
    public void initRootSubgadgets() {

    }


    @Override
    public void onItemClick(int position, RealmYouTubeItem item) {
        Bundle bundle = YouTubeChannelVideosFragment.createNewInstanceBundle(item.getChannel());

        // The parent's child fragment manager is used, so the replacement lands in the parent's
        // flContainer. When the parent is YouTubeMainFragment, its back and Home handling pop this
        // entry.
        getParentFragment().getChildFragmentManager().beginTransaction().
                replace(R.id.flContainer,
                        Fragment.instantiate(getActivity(), YouTubeChannelVideosFragment.class.getCanonicalName(), bundle)).
                addToBackStack(null).
                commit();
    }
}
