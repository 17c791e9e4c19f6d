/*
 * Shows one podcast feed as a list. The feed item arrives in the fragment arguments, its title
 * fills a header row, and its RSS is fetched asynchronously; the parsed entries go to
 * PodcastsContentAdapter. Tapping an entry opens its media URL in an external player, chosen by
 * the entry's MIME type. The fetch subscription is kept in a CompositeDisposable that is created
 * in onCreate and disposed in onDestroy, so a load still running when the fragment is destroyed is
 * cancelled.
 */
package com.lannoren.appmakerstorenative.gadgets.podcasts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.gadgets.news.RssReader;
import com.lannoren.appmakerstorenative.utils.CheckInternetConnection;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.StringTokenizer;

public class PodcastsContentFragment extends ListFragment {

    public static final String ARG_PODCASTS_ITEM = "arg_podcasts_item";
    /**
     * Top-level MIME type names, also used by PodcastsDownloadFile to pick a file extension.
     */
    public static final String AUDIO = "audio";
    public static final String VIDEO = "video";

    private CompositeDisposable mCompositeDisposable;
    /**
     * Set in onSuccess together with the adapter, so the adapter and the click handler read the
     * same list.
     */
    private List<RssItem> mPodcasts;

    public static PodcastsContentFragment newInstance(RealmPodcastsItem realmPodcastsItem) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PODCASTS_ITEM, realmPodcastsItem);
        PodcastsContentFragment fragment = new PodcastsContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_gadget_podcasts_content_header, null);
        TextView textViewHeader = (TextView) header.findViewById(R.id.textView);
        // The header is added before any adapter is set, which older ListView versions require;
        // the adapter only arrives later, in onSuccess.
        getListView().addHeaderView(header);

        RealmPodcastsItem realmPodcastsItem = getArguments().getParcelable(ARG_PODCASTS_ITEM);
        if (realmPodcastsItem != null) {
            textViewHeader.setText(realmPodcastsItem.getTitle());
            loadRss(realmPodcastsItem.getUrl());
        }
    }

    private void loadRss(String url) {
        // With no connection or no feed URL, nothing is fetched and the list stays empty, without
        // any message.
        if (CheckInternetConnection.isConnected(getActivity()) && !TextUtils.isEmpty(url)) {
            RssReader rssReader = new RssReader();
            Disposable disposable = rssReader.getObservable(url)
                    .subscribe(this::onSuccess, throwable -> {
                        throwable.printStackTrace();
                        // The error can arrive after the fragment has left its activity, so the
                        // toast is only shown while an activity is attached.
                        if (getActivity() != null)
                            Toaster.showError(getActivity(), getString(R.string.error_read_podcaasts_list));
                    });
            mCompositeDisposable.add(disposable);
        }
    }

    private void onSuccess(List<RssItem> podcasts) {
        // Results arriving after the fragment is detached are dropped, since there is then no
        // activity to build the adapter with.
        if (isAdded()) {
            mPodcasts = podcasts;
            setListAdapter(new PodcastsContentAdapter(getActivity(), mPodcasts));
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Position 0 is the header row.
        if (position == 0) {
            return;
        }
        // The id comes from the adapter's getItemId, which counts without the header, so it
        // indexes mPodcasts directly: the first entry has position 1 but id 0.
        RssItem podcastsItem = mPodcasts.get((int) id);
        String url = podcastsItem.getUrl();

        String type = podcastsItem.getType();
        if (type == null) {
            type = "";
        }

        // Only the part before the first slash matters; for example "video/mp4" gives "video".
        StringTokenizer st = new StringTokenizer(type, "/");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Anything other than video, including a missing type, is opened as audio.
        switch (st.hasMoreTokens() ? st.nextToken() : "") {
            case VIDEO:
                intent.setDataAndType(Uri.parse(url), "video/*");
                break;
            case AUDIO:
                intent.setDataAndType(Uri.parse(url), "audio/*");
                break;
            default:
                intent.setDataAndType(Uri.parse(url), "audio/*");
                break;
        }
        IntentUtils.startIntent(getActivity(), intent);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }
}
