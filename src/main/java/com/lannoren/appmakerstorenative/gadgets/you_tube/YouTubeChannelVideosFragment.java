/*
 * Shows the uploads of one YouTube channel in a paged grid. The channel name comes from the
 * arguments that createNewInstanceBundle builds. onActivityCreated binds the grid to an
 * asynchronous Realm query of YouTubeChannelVideo rows for that channel, newest upload first.
 * updateVideos fetches pages of the channel's uploads playlist through the spice manager and
 * writes them into Realm, so network results reach the screen only through the Realm change
 * listener. The endless scroll listener asks for further pages, using the page token saved from
 * the previous response.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo;
import com.lannoren.appmakerstorenative.utils.Glider;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.ListUtils;
import com.lannoren.appmakerstorenative.utils.OneParamBundle;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.octo.android.robospice.request.SpiceRequest;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class YouTubeChannelVideosFragment extends BaseAppFragment {

    /**
     * Argument key shared by createNewInstanceBundle and onCreate.
     */
    private static final String PARAM_CHANNEL_NAME = "channel_name";


    private String mChannelName;


    /**
     * Loading footer, shown while a later page is fetched and hidden when rows change or paging
     * ends.
     */
    private View mFooter;
    private GridView gridView;
    private EndlessScrollListener scrollListener;
    /**
     * Token of the next playlist page. It is null before the first request, so the first call
     * fetches page one. It is written after each successful fetch and read when the next request
     * is built.
     */
    private String mNextPageToken;
    private YouTubeChannelVideoAdapter mVideoAdapter;
    /**
     * Kept so onDestroyView can detach the change listener added in setupVideoAdapter.
     */
    private RealmResults<YouTubeChannelVideo> mResults;

    public static Bundle createNewInstanceBundle(String channelName) {
        return OneParamBundle.newInstance(PARAM_CHANNEL_NAME, channelName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getArguments() returns null when the fragment was created without a bundle. The
            // resulting NullPointerException is rethrown as an IllegalStateException that names
            // the expected factory method.
            mChannelName = getArguments().getString(PARAM_CHANNEL_NAME);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Bundle with params should be passed to fragment, " +
                    "using createNewInstanceBundle", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gadget_youtube_channel_videos, container, false);
        gridView = (GridView) view.findViewById(R.id.grid);
        mFooter = view.findViewById(R.id.footer);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Progress starts before the query is bound, so it stays up until rows arrive, the network
        // returns nothing, or a request fails.
        startProgress();
        setupVideoAdapter(gridView);
        setupOnScrollListener(gridView);
    }


    private void setupVideoAdapter(GridView grid) {
        // The async query is empty until Realm finishes loading it, so progress is stopped once
        // the listener sees rows, or when the network returns no uploads at all.
        mResults = getRealm().where(YouTubeChannelVideo.class).
                equalTo("channelName", mChannelName).
                findAllSortedAsync("uploaded", Sort.DESCENDING);
        mResults.addChangeListener((results) -> {
            if (!ListUtils.isEmpty(results)) {
                stopProgress(false);
            }

            // The listener is registered before mVideoAdapter is assigned below, so a callback
            // must not assume the adapter exists.
            if (mVideoAdapter != null) {
                mVideoAdapter.notifyDataSetChanged();
            }
            // Any change means a page has landed in Realm, so the footer shown by the scroll
            // listener is hidden.
            mFooter.setVisibility(View.GONE);
        });

        mVideoAdapter = new YouTubeChannelVideoAdapter(getActivity());
        grid.setAdapter(mVideoAdapter);
        grid.setOnItemClickListener((adapterView, view, position, id) -> {
            runYoutube(position);
        });
        // The live RealmResults is handed over directly. getCount stays 0 until the asynchronous
        // query finishes, and the grid refreshes through the change listener.
        mVideoAdapter.setData(mResults);
    }

    private void runYoutube(int position) {
        try {
            // The grid position indexes straight into the results, because getItem reads mData at
            // that position.
            startActivity(IntentUtils.youtubeIntent(mVideoAdapter.getItem(position).getVideoKey()));
        } catch (Exception e) {
            Toaster.showError(getActivity(), R.string.error_activity_not_found);
        }
    }

    private void setupOnScrollListener(GridView grid) {
        scrollListener = new EndlessScrollListener(grid, (page) -> {
            // Only pages above 0 start a fetch, because the first page is requested from
            // onViewCreated.
            if (page > 0) {
                mFooter.setVisibility(View.VISIBLE);
                updateVideos();
            }
        }) {
            @Override
            public void noMorePages() {
                // When paging ends, the footer is also hidden, so it does not stay visible below
                // the last row.
                super.noMorePages();
                mFooter.setVisibility(View.GONE);
            }
        };
        grid.setOnScrollListener(scrollListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First page request. mNextPageToken is still null here.
        updateVideos();
    }

    private void updateVideos() {
        // Copies are taken on the UI thread, so the background request uses the values current
        // when it was queued.
        final String channelName = mChannelName;
        final String nextPageToken = mNextPageToken;
        getSpiceManager().execute(new SpiceRequest<PlaylistItemListResponse>(PlaylistItemListResponse.class) {

            @Override
            public PlaylistItemListResponse loadDataFromNetwork() throws Exception {
                // A null retry policy turns off RoboSpice retries, so a failed fetch is reported
                // once.
                setRetryPolicy(null);

                // Runs on a spice worker thread, so it opens its own Realm instance and closes it
                // in finally rather than using the fragment's.
                Realm realm = Realm.getDefaultInstance();
                try {
                    YouTubeContentManager contentManager = new YouTubeContentManager(realm);
                    YouTubeHelper youTubeHelper = YouTubeHelper.newHelper(getActivity());

                    // Resolution order: first the cached uploads playlist id. Otherwise it uses
                    // the cached channel id, or one looked up by name through the API. A looked-up
                    // channel id is saved only when none was stored, and the playlist id is always
                    // saved, so later pages skip both lookups.
                    String uploadsPlaylistId = contentManager.getUploadsPlaylistIdByChannelName(channelName);
                    if (uploadsPlaylistId == null) {
                        final String channelId = contentManager.getChannelIdByChannelName(channelName);
                        final String actualChannelId = channelId != null ? channelId :
                                youTubeHelper.getChannelIdByName(channelName);

                        if (channelId == null) {
                            contentManager.saveChannelIdForChannelName(channelName, actualChannelId);
                        }

                        uploadsPlaylistId = youTubeHelper.getUploadsPlaylistId(actualChannelId);
                        contentManager.saveUploadsPlaylistIdForChannelName(channelName, uploadsPlaylistId);
                    }

                    // Pages hold up to 50 items. onRequestSuccess compares the item count with the
                    // same 50 to decide whether more pages exist.
                    PlaylistItemListResponse response = youTubeHelper.getYouTube().playlistItems()
                            .list("id,contentDetails,snippet")
                            .setPlaylistId(uploadsPlaylistId)
                            .setMaxResults(50L)
                            .setKey(youTubeHelper.getApiKey())
                            .setPageToken(nextPageToken)
                            .execute();
                    mNextPageToken = response.getNextPageToken();
                    // Writing the page into Realm triggers the change listener on mResults, which
                    // refreshes the grid and hides the footer.
                    contentManager.savePlaylistVideosForChannelName(channelName, response);
                    return response;
                } finally {
                    realm.close();
                }
            }
        },
                new BaseErrorRequestListener<PlaylistItemListResponse>(getActivity()) {
                    @Override
                    public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
                        super.onRequestFailure(errorCode, errorResponse);
                        // Neither failure path delivers rows to the change listener, so progress
                        // is stopped here instead.
                        stopProgress(false);
                    }

                    @Override
                    public void onNoNetwork() {
                        super.onNoNetwork();
                        stopProgress(false);
                    }

                    @Override
                    public void onRequestSuccess(PlaylistItemListResponse playlistItemListResponse) {
                        // An empty page never gives the change listener rows, so progress would
                        // otherwise stay up.
                        if (ListUtils.isEmpty(playlistItemListResponse.getItems())) {
                            stopProgress(false);
                        }
                        // A page shorter than 50 is taken as the last. For example, 37 items ends
                        // paging, while exactly 50 keeps paging open even if the next page turns
                        // out empty.
                        if (playlistItemListResponse.getItems().size() < 50L) {
                            scrollListener.noMorePages();
                        } else {
                            scrollListener.notifyMorePages();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // mResults is null if the view is destroyed before onActivityCreated ran. Removing the
        // listeners stops callbacks from touching mFooter after the view is gone.
        if (mResults != null) {
            mResults.removeAllChangeListeners();
        }
        super.onDestroyView();
    }

    /**
     * Inner class so getView can use the fragment's getActivity() for image loading.
     */
    private class YouTubeChannelVideoAdapter extends BaseAdapter {

        private final LayoutInflater mInflater;
        private List<YouTubeChannelVideo> mData;

        public YouTubeChannelVideoAdapter(Context context) {
            // The context must be an Activity or the cast fails. The fragment passes
            // getActivity().
            mInflater = ((Activity) context).getLayoutInflater();
        }

        public void setData(List<YouTubeChannelVideo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Null data, before setData is called, gives an empty grid.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public YouTubeChannelVideo getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row positions double as ids, since the items have no numeric key here.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled cells keep their ViewHolder in the view tag, so findViewById runs only once
            // per inflated cell.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.youtube_grid_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            YouTubeChannelVideo item = getItem(position);
            String title = item.getVideoTitle();
            String videoKey = item.getVideoKey();

            // Same thumbnail URL scheme as VideoAdapter, built from the video key.
            String url = YouTubeUtils.makeHqThumbnailUrl(videoKey);

            holder.textView.setText(title);
            Glider.showWithPlaceholder(getActivity(), url, holder.imageView, R.drawable.youtube);

            return convertView;
        }
    }


    /**
     * Looks up the framework ids icon and text1 in youtube_grid_item, as VideoAdapter does.
     */
    public static class ViewHolder {
        ImageView imageView;
        TextView textView;

        ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(android.R.id.icon);
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
