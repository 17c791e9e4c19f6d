/*
 * Grid of the gadget's RealmYouTubeItem rows whose urlType is "video". It is shown two columns
 * wide through VideoAdapter, with no item decoration. Tapping a cell passes the item's movie key
 * to IntentUtils.youtubeIntent and starts that intent, showing an error toast if the launch
 * throws.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.realm.RealmQuery;

import org.jetbrains.annotations.NotNull;

public class YouTubeVideosFragment extends BaseRealmGadgetListFragment<RealmYouTubeItem> {
    @NotNull
    @Override
    public Class<RealmYouTubeItem> getRealmClass() {
        return RealmYouTubeItem.class;
    }

    @Override
    public Fragment getChildFragment(RealmYouTubeItem item) {
        // No child fragment is opened. A tap launches the video through onItemClick instead.
        return null;
    }

    @Override
    public RealmQuery<RealmYouTubeItem> getRealmQuery() {
        return getRealm().where(RealmYouTubeItem.class).
                equalTo("gadgetId", getGadgetId()).
                equalTo("urlType", "video");
    }

    @Override
    protected boolean isReplaceOneItem() {
        return false;
    }


    @Override
    public void initRootSubgadgets() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row, each cell inflated by VideoAdapter.
        return new GridLayoutManager(getActivity(), 2);

    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmYouTubeItem> getNewAdapter() {
        return new VideoAdapter(getActivity());
    }

    @Override
    public void onItemClick(int position, RealmYouTubeItem item) {
        openOnYouTube(item.getMovieKey());
    }

    private void openOnYouTube(String key) {
        try {
            // Any exception from starting the activity, such as no app able to handle the intent,
            // is turned into an error toast.
            startActivity(IntentUtils.youtubeIntent(key));
        } catch (Exception e) {
            Toaster.showError(getActivity(), R.string.error_activity_not_found);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Null means the list gets no item decoration between cells.
        return null;
    }
}
