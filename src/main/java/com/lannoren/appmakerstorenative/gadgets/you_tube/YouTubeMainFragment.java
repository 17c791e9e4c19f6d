/*
 * Entry fragment of the YouTube gadget. It picks the screen from how many video and channel items
 * the gadget has in Realm. With both kinds it shows two tabs that swap child fragments. With
 * videos only, it launches a single video in the YouTube intent or lists several. With channels
 * only, it opens the one channel's videos or the channel list. Child fragments go into flContainer
 * through the child fragment manager. Back and Home pop that manager's back stack and return false
 * when it is empty.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.OnBackPressedListener;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

import java.util.List;

public class YouTubeMainFragment extends BaseRealmGadgetFragment implements OnBackPressedListener {

    /**
     * Tab positions. setupTabs uses them as insertion indexes, and openTab matches them.
     */
    public static final int TAB_VIDEOS = 0;
    public static final int TAB_CHANNELS = 1;

    /**
     * Request code for the single-video launch. Any result for it leaves the gadget through the
     * activity's back press.
     */
    public static final int REQUEST_CODE = 111;

    private TabLayout tabLayout;
    /**
     * Built only when exactly one channel exists, which is the only case in which openChannels
     * reads it.
     */
    private Bundle mChannelBundle;
    private int mChannelsCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gadget_youtube_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        List<RealmYouTubeItem> videos = getYoutubeItems("video");
        List<RealmYouTubeItem> channels = getYoutubeItems("channel");

        final boolean hasVideos = videos.size() > 0;
        String singleVideoKey = null;

        // singleVideoKey is set only when there is exactly one video.
        if (hasVideos && videos.size() == 1) {
            singleVideoKey = videos.get(0).getMovieKey();
        }

        mChannelsCount = channels.size();
        final boolean hasChannels = mChannelsCount > 0;

        if (mChannelsCount == 1) {
            mChannelBundle = YouTubeChannelVideosFragment.createNewInstanceBundle(channels.get(0).getChannel());
        }


        // With neither videos nor channels, nothing is opened and the container stays empty.
        if (hasVideos && hasChannels) {
            setupTabs();
        } else if (hasVideos) {
            if (videos.size() == 1) {
                try {
                    // startActivityForResult lets onActivityResult leave the gadget when the user
                    // comes back. For example, 1 video and 0 channels goes straight to the player.
                    startActivityForResult(IntentUtils.youtubeIntent(singleVideoKey + ""), REQUEST_CODE);
                } catch (Exception e) {
                    Toaster.showError(getActivity(), R.string.error_activity_not_found);
                }
            } else {
                // Child list fragments receive this fragment's own arguments.
                openChildFragment(new YouTubeVideosFragment(), getArguments());
            }
        } else if (hasChannels) {
            openChannels();
        }
    }

    private void openChannels() {
        if (mChannelsCount == 1) {
            openChildFragment(new YouTubeChannelVideosFragment(), mChannelBundle);
        } else {
            openChildFragment(new YouTubeChannelsFragment(), getArguments());
        }
    }

    private List<RealmYouTubeItem> getYoutubeItems(String urlType) {
        return getRealm().where(RealmYouTubeItem.class).
                equalTo("gadgetId", getGadgetId()).
                equalTo("urlType", urlType).
                findAll();
    }

    private void setupTabs() {
        // The tab-count check keeps a repeat call from adding the tabs twice.
        if (isAdded() && tabLayout.getTabCount() == 0) {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.you_tube_videos_tab), TAB_VIDEOS);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.you_tube_channels_tab), TAB_CHANNELS);
            // The listener is attached after both tabs are added, so the automatic selection of
            // the first tab does not reach it. The videos list is opened directly on the next line
            // instead.
            tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
            openChildFragment(new YouTubeVideosFragment(), getArguments());
        }
    }

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            openTab(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        // Reselecting a tab reopens it, which drops a channel's videos opened from the list.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            openTab(tab);
        }
    };

    private void openTab(TabLayout.Tab tab) {
        clearBackStack();
        switch (tab.getPosition()) {
            case TAB_VIDEOS:
                openChildFragment(new YouTubeVideosFragment(), getArguments());
                break;
            case TAB_CHANNELS:
                openChannels();
                break;
        }
    }

    private void clearBackStack() {
        // Pops one entry at a time until the child back stack is empty, so screens pushed by
        // YouTubeChannelsFragment are gone before the new tab's fragment is shown.
        do {
            getChildFragmentManager().popBackStackImmediate();
        } while (getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    private void openChildFragment(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        // Not added to the back stack, so swapping top-level children cannot be undone with back.
        // Only pushes from YouTubeChannelsFragment can.
        getChildFragmentManager().beginTransaction().
                replace(R.id.flContainer, fragment).
                commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops the child back stack first. It returns false when that stack is empty, so
        // default handling continues.
        if (item.getItemId() == android.R.id.home) {
            return popBackStack();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean popBackStack() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so the gadget is closed whether or not playback finished
        // normally.
        if (requestCode == REQUEST_CODE) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tab layout belongs to the destroyed view, so its listener is detached here.
        tabLayout.removeOnTabSelectedListener(mOnTabSelectedListener);
    }

    @Override
    public boolean onBackPressed() {
        return popBackStack();
    }
}
