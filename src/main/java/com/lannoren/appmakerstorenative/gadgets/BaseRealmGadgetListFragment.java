/*
 * Generic list screen over the Realm records of one gadget. Records are filtered by gadgetId and,
 * once the user types in the search view, by a case-insensitive contains match on
 * getSearchableField(). onViewCreated builds the RecyclerView and starts an async query. When
 * exactly one record matches and no search is active, it skips the list and shows that record's
 * child fragment directly. Otherwise it binds the adapter to the live results and listens for
 * their changes. Tapping a row opens the subclass's child fragment, tagged with the row id and
 * given the subgadget ids stored for that row.
 */
package com.lannoren.appmakerstorenative.gadgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmListItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;

import io.realm.Case;
import io.realm.RealmChangeListener;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRealmGadgetListFragment<T extends RealmObject & RealmItem & RealmListItem>
        extends BaseRealmGadgetFragment
        implements BaseRealmAdapter.OnItemClickListener<T>,
        RealmChangeListener<RealmResults<T>>
{
    private RecyclerView recyclerView;
    /**
     * Live results shown by the adapter. Each search change replaces them, and the change listener
     * moves from the old results to the new ones.
     */
    private RealmResults<T> mDataResults;
    private BaseRealmAdapter<T> mAdapter;
    /**
     * Current search text; null or empty means no text filter.
     */
    private String mSearchString;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_with_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subgadgets are initialised here and again in onActivityCreated when the list is shown.
        initRootSubgadgets();
        recyclerView = (RecyclerView) view.findViewById(com.lannoren.appRadioTrassa.R.id.recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decor = getItemDecoration();
        if (decor != null) {
            recyclerView.addItemDecoration(decor);
        }

        // This query is built only for the synchronous count below; mDataResults comes from a
        // separate async query with the same filters.
        RealmQuery<T> realmQuery = getRealmQuery();
        mDataResults = findAllAsync();

        // count() runs synchronously, so this check does not wait for the async results. Example:
        // a gadget with one record and no search text goes straight to that record.
        if (isReplaceOneItem() && realmQuery.count() == 1 && TextUtils.isEmpty(mSearchString)) {
            // load() blocks until the async results are ready, so get(0) sees the single record.
            mDataResults.load();
            // Only one item, replace fragment
            replaceOneItem(mDataResults.get(0));
        } else {
            // On the one-item path mAdapter stays null. onChange, onActivityCreated and
            // updateAdapterQuery use that null to tell that no list is shown.
            mAdapter = getNewAdapter();
            mAdapter.setData(mDataResults);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
            mDataResults.addChangeListener(this);
        }
    }

    /**
     * Opens the record without adding to the back stack, so pressing back does not return to a
     * one-row list.
     */
    protected void replaceOneItem(T realmObject) {
        replaceFragment(realmObject, false);
    }

    /**
     * Subclasses return false to show the list even when only one record exists.
     */
    protected boolean isReplaceOneItem() {
        return true;
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns null when the subclass supplies no fragment; replaceFragment ignores a null
     * fragment. Otherwise the clicked record's id is stored under param_id.
     */
    @Nullable
    protected Fragment getChildFragmentWithParentId(T realmObject) {
        Fragment fragment = getChildFragment(realmObject);

        if (fragment == null) {
            return null;
        }

        Bundle bundle = fragment.getArguments();

        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        bundle.putLong("param_id", realmObject.getId());

        return fragment;
    }

    abstract public Fragment getChildFragment(T realmObject);

    public BaseRealmAdapter<T> getListAdapter() {
        return mAdapter;
    }

    @NotNull
    public BaseRealmAdapter<T> getNewAdapter() {
        return new BaseRealmAdapter<>(getActivity());
    }

    /**
     * RealmChangeListener implementation
     */
    @Override
    public void onChange(RealmResults<T> realmObjects) {
        // Does nothing on the one-item path. stopProgress receives whether the refreshed results
        // are empty.
        if (mAdapter != null) {
            stopProgress(realmObjects.isEmpty());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only when the list is shown. On the one-item path, replaceFragment has already
        // placed that record's subgadget list, and a root list here would replace it.
        if (mAdapter != null) {
            initRootSubgadgets();
        }
        setDefaultTitle();
    }

    /**
     * Override this to add a searchable component. This value
     * is also the RealmField used to query
     *
     * @return Field to query on
     */
    public String getSearchableField() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Search is offered only when a subclass names a searchable field and the host has an
        // action bar; the cast assumes an AppCompatActivity host.
        if (!TextUtils.isEmpty(getSearchableField()) && getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                SearchView searchView = new SearchView(actionBar.getThemedContext());
                menu.add(R.string.base_fragment_search_view)
                        .setActionView(searchView)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                searchView.setQueryHint(getString(R.string.base_fragment_search_view));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Returning false leaves submit to the SearchView's default handling;
                        // filtering already happens on every text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Every keystroke re-runs the query, so the list narrows while the user
                        // types.
                        mSearchString = newText;

                        updateAdapterQuery();
                        return true;
                    }
                });

            }
        }
    }

    /**
     * Does nothing on the one-item path. Old listeners are removed first so stale results stop
     * calling onChange. The adapter then gets the new async results, which are empty until Realm
     * finishes loading them.
     */
    private void updateAdapterQuery() {
        if (mAdapter != null) {
            if (mDataResults != null) {
                mDataResults.removeAllChangeListeners();
            }
            mDataResults = findAllAsync();
            mDataResults.addChangeListener(this);
            mAdapter.setData(mDataResults);
        }
    }

    @NotNull
    abstract public Class<T> getRealmClass();

    public RealmResults<T> findAllAsync() {
        return getRealmQuery().findAllAsync();
    }

    /**
     * Builds a fresh query on each call. Example: search text "rock" on a title field keeps
     * records whose title contains Rock or ROCK.
     */
    public RealmQuery<T> getRealmQuery(){
        RealmQuery<T> query = getRealm().where(getRealmClass())
                .equalTo("gadgetId", getGadgetId());
        if (!TextUtils.isEmpty(mSearchString)) {
            return query.contains(getSearchableField(), mSearchString, Case.INSENSITIVE);
        }
        return query;
    }

    @Override
    public void onItemClick(int position, T item) {
        replaceFragment(item, true);
    }

    /**
     * Looks up the gadget item whose id equals the clicked record's id to get its subgadget ids;
     * if none exists, the child is shown with a null list.
     */
    private void replaceFragment(T item, boolean addToBackStack) {
        RealmGadgetItem gadgetModal = getGadgetItem(getGadgetId(), item.getId());
        List<RealmLong> innerGadgetIds = null;
        if (gadgetModal != null) {
            innerGadgetIds = gadgetModal.getSubGadgetIds();
        }
        replaceFragment(getChildFragmentWithParentId(item), addToBackStack, innerGadgetIds);
    }

    /**
     * Detaches the listener so Realm no longer calls onChange on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (mDataResults != null) {
            mDataResults.removeAllChangeListeners();
        }
        super.onDestroy();
    }
}
