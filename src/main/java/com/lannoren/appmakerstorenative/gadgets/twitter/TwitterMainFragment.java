/*
 * Entry screen of the gadget: looks up in Realm the accounts configured for a gadget id, then
 * either jumps straight to one account's tweet list or shows a list of the accounts. When the
 * gadget record exists it also places the gadget's sub-gadget fragment in its own container. With
 * several accounts it requests tweets for each one once per fragment instance and writes them to
 * Realm. The matching users are listed from an async query whose listener redraws the adapter, and
 * tapping a row opens that account's tweets on the back stack. The Realm lives from onCreate to
 * onDestroy, while the listener is tied to the view.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TwitterRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.fragments.SubGadgetFragment;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

public class TwitterMainFragment extends ListFragment implements RealmChangeListener<RealmResults<TwitterUser>> {

    private Realm mRealm;
    /**
     * Set on the first initAdapter call and kept across view re-creation, such as returning from
     * the back stack, so the network fetch runs once per fragment instance.
     */
    private boolean mTwitsUpdated;

    private RealmResults<TwitterUser> mTwitterResults;
    private TwitterMainFragmentAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );

        long gadgetId = getArguments().getLong( "gadget_id" );
        initSubgadgets( gadgetId );

        RealmResults<RealmTwitterItem> realmTwitterItems = mRealm
                .where( RealmTwitterItem.class )
                .equalTo( "gadgetId", gadgetId )
                .findAll();

        // A single account replaces this fragment without adding to the back stack, so back does
        // not return here; zero accounts leaves the list empty.
        if (realmTwitterItems.size() == 1) {
            String username = realmTwitterItems.get( 0 ).getUsername();
            getFragmentManager().beginTransaction()
                    .replace( R.id.container, TwitterContentFragment.newInstance( username ) )
                    .commit();
        } else if (!realmTwitterItems.isEmpty()) {
            // Detached copies are what initAdapter reads the usernames from.
            initAdapter( mRealm.copyFromRealm( realmTwitterItems ) );
        }
    }

    private void initSubgadgets(long gadgetId) {
        RealmGadget realmGadget = mRealm.where( RealmGadget.class )
                .equalTo( "id", gadgetId )
                .findFirst();
        // Without a gadget record no sub-gadget fragment is added; commitAllowingStateLoss lets
        // the transaction go through even after state has been saved.
        if (realmGadget != null) {
            SubGadgetFragment subGadgetFragment =
                    SubGadgetFragment.Companion.newInstance( getArguments(), realmGadget.getSubGadgetIds() );
            getFragmentManager().beginTransaction()
                    .replace( R.id.subgadgets, subGadgetFragment )
                    .commitAllowingStateLoss();
        }
    }

    private void initAdapter(List<RealmTwitterItem> realmTwitterItems) {
        String[] screenNames = new String[realmTwitterItems.size()];
        for (int i = 0; i < realmTwitterItems.size(); i++) {
            screenNames[i] = realmTwitterItems.get( i ).getUsername();
        }

        // Each screen name gets its own request: with three accounts, three requests run, and each
        // replaces only its own account's tweets.
        if (!mTwitsUpdated) {
            mTwitsUpdated = true;
            for (String screenName : screenNames) {
                fetchTwits( screenName );
            }
        }

        // Users come from stored tweets rather than from the item list, so this list starts empty
        // and grows as responses store tweets, since insertOrUpdate also stores their linked
        // users.
        mTwitterResults = mRealm.where( TwitterUser.class ).in( "screenName", screenNames ).findAllAsync();
        mAdapter = new TwitterMainFragmentAdapter( getActivity(), mTwitterResults );
        setListAdapter( mAdapter );
        // The listener is added here and removed in onDestroyView, keeping one registration per
        // view.
        mTwitterResults.addChangeListener( this );
    }

    @Override
    public void onChange(RealmResults<TwitterUser> twitterUserRealmResults) {
        if (isAdded() && mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick( listView, view, position, id );
        // This list has no header, so the click position equals the adapter index.
        TwitterUser twitterUser = mAdapter.getItem( position );
        openContentFragment( twitterUser.getScreenName() );
    }

    private void openContentFragment(String screenName) {
        // Added to the back stack so back returns to this list; the view is rebuilt then, which
        // runs onViewCreated again.
        getFragmentManager().beginTransaction()
                .replace( R.id.container, TwitterContentFragment.newInstance( screenName ) )
                .addToBackStack( null )
                .commit();
    }

    private void fetchTwits(String screenName) {

        ((BaseAppActivity) getActivity()).getSpiceManager().execute(
                new TwitterRequest(getActivity(), screenName),
                new BaseErrorRequestListener<TwitterResponse.TwitterResponseList>(getActivity()) {

                    @Override
                    public void onRequestSuccess(final TwitterResponse.TwitterResponseList twits) {
                        // The response may arrive after onDestroy has closed the Realm, in which
                        // case the write is skipped.
                        if (mRealm != null && !mRealm.isClosed()) {
                            mRealm.executeTransaction( new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deletes only this account's stored tweets before inserting
                                    // the new ones, leaving other accounts' tweets in place.
                                    realm.where( TwitterResponse.class )
                                            .equalTo( "user.screenName", screenName )
                                            .findAll()
                                            .deleteAllFromRealm();
                                    realm.insertOrUpdate( twits );
                                }
                            } );
                        }
                    }

                    @Override
                    public void onRequestFailure(int statusCode, ErrorResponse errorResponse) {
                    }
                } );

    }

    @Override
    public void onDestroyView() {
        if (mTwitterResults != null) {
            mTwitterResults.removeAllChangeListeners();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }
}
