/*
 * Shows the cached tweets of one screen name as a list, with a header naming the account and a
 * footer button that opens its profile page, and refreshes that cache from the network. A Realm
 * opened in onCreate backs an async query, and that query's change listener tells the adapter to
 * redraw. onActivityCreated builds the header and footer, binds the query, then starts the
 * request. On success the request replaces the stored tweets inside a transaction on the same
 * Realm. onDestroy detaches the listener and closes the Realm, so a late response checks that the
 * Realm is still open before writing.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TwitterRequest;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.lannoren.appmakerstorenative.utils.IntentUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class TwitterContentFragment extends ListFragment implements RealmChangeListener<RealmResults<TwitterResponse>> {

    /**
     * Bundle key under which newInstance stores the screen name that onActivityCreated reads back.
     */
    public static final String ARG_SCREEN_NAME = "arg_screen_name";
    public static final String HTTPS_TWITTER_COM = "https://twitter.com/";

    private TwitterContentFragmentAdapter mAdapter;
    private Realm mRealm;
    private RealmResults<TwitterResponse> mResponsesResults;

    /**
     * Passing the name through the arguments Bundle keeps it available when the system recreates
     * the fragment.
     */
    public static TwitterContentFragment newInstance(String screenName) {
        Bundle args = new Bundle();
        args.putString(ARG_SCREEN_NAME, screenName);
        TwitterContentFragment fragment = new TwitterContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String screenName = getArguments().getString(TwitterContentFragment.ARG_SCREEN_NAME);

        // The header and footer are added before setListAdapter runs in setAdapterData, because
        // older ListView versions reject header or footer views added after an adapter is set.
        View inflate = View.inflate(getActivity(), R.layout.fragment_gadget_facebook_list_header_text_view, null);
        ((TextView) inflate.findViewById(R.id.header)).setText(screenName);
        getListView().addHeaderView(inflate);

        View footerView = View.inflate(getActivity(), R.layout.fragment_gadget_list_footer_button, null);
        Button button = (Button) footerView.findViewById(R.id.button);
        button.setOnClickListener(view -> {
            String url = HTTPS_TWITTER_COM + screenName;
            IntentUtils.openLink(getActivity(), url);
        });
        getListView().addFooterView(footerView);

        setAdapterData(screenName);
        fetchTwits(screenName);
    }

    private void setAdapterData(String screenName) {
        RealmQuery<TwitterResponse> query = mRealm.where(TwitterResponse.class).equalTo("user.screenName", screenName);
        // The async query starts out empty and fills later; the listener below fires each time it
        // loads or changes, and that is what makes rows appear.
        mResponsesResults = query.findAllAsync();
        mResponsesResults.addChangeListener(TwitterContentFragment.this);
        mAdapter = new TwitterContentFragmentAdapter(getActivity(), mResponsesResults);
        setListAdapter(mAdapter);
    }

    private void fetchTwits(String screenName) {

        ((BaseAppActivity) getActivity()).getSpiceManager().execute(
                new TwitterRequest(getActivity(), screenName),
                new BaseErrorRequestListener<TwitterResponse.TwitterResponseList>(getActivity()) {

                    @Override
                    public void onRequestSuccess(final TwitterResponse.TwitterResponseList twits) {
                        // The response can arrive after onDestroy has closed the Realm, and
                        // writing then would throw, so the write is skipped.
                        if (mRealm != null && !mRealm.isClosed()) {
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deletes the tweets this query currently matches, which are
                                    // those of this screen name, so tweets the server no longer
                                    // returns are dropped; the new list is then inserted, or
                                    // merged by primary key.
                                    mResponsesResults.deleteAllFromRealm();
                                    realm.insertOrUpdate(twits);
                                }
                            });
                        }
                    }

                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                        // A null activity means the fragment is already detached, so there is
                        // nothing to show the error on or navigate back from.
                        if (getActivity() == null) {
                            return;
                        }
                        Toaster.showError(getActivity(), screenName + " no loading data");
                        // Leaves the screen because no tweets could be loaded.
                        getActivity().onBackPressed();
                    }
                });

    }

    @Override
    public void onChange(RealmResults<TwitterResponse> twitterResponses) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the Realm closes, so no change callback reaches a
        // fragment whose Realm is closed.
        if (mResponsesResults != null) {
            mResponsesResults.removeAllChangeListeners();
        }
        mRealm.close();
        super.onDestroy();
    }
}
