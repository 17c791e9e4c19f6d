/*
 * Lists the points of interest of one gadget from Realm, searchable by name, and opens a tapped
 * item in the detail screen. Item taps start PoiDetailFragment in GadgetActivityNoActionBar with
 * this list's gadget id and the item id as parent id, and the map menu opens PoiMapFragment with
 * the list's own arguments.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.GadgetParentFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.jetbrains.annotations.NotNull;

public class PoiMainFragment extends BaseRealmGadgetListFragment<RealmPoiItem> implements GadgetParentFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.poi_menu, menu);
    }

    @Override
    public String getSearchableField() {
        // Search matches against the name field of RealmPoiItem.
        return "name";
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmPoiItem> getNewAdapter() {
        return new PoiMainFragmentAdapter(getActivity());
    }

    @Override
    public Fragment getChildFragment(RealmPoiItem realmPoiItem) {
        // The item argument is ignored; the returned fragment gets only the empty argument bundle
        // from newInstance.
        return PoiDetailFragment.newInstance();
    }

    @Override
    public Class<? extends Fragment> getChildFragmentClass() {
        return PoiDetailFragment.class;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // No item decoration is supplied for this list.
        return null;
    }

    @Override
    public void onItemClick(int position, RealmPoiItem realmPoiItem) {
        GadgetParamBundle gadgetParamBundle = new GadgetParamBundle();
        gadgetParamBundle.setGadgetId(getGadgetId());
        // The tapped item's id is passed as the parent id, next to the gadget id taken from this
        // list.
        gadgetParamBundle.setParentId(realmPoiItem.getId());
        GadgetActivityNoActionBar.start(
                getActivity(),
                PoiDetailFragment.class.getCanonicalName(),
                gadgetParamBundle.getBundle()
        );
    }

    @Override
    protected boolean isReplaceOneItem() {
        return false;
    }

    @NotNull
    @Override
    public Class<RealmPoiItem> getRealmClass() {
        return RealmPoiItem.class;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.open_on_map:
                GadgetParamBundle gadgetParamBundle = new GadgetParamBundle(getArguments());
                // Unlike the detail screen's map action, no coordinates are added, and the map
                // opens in GadgetActivity rather than GadgetActivityNoActionBar.
                GadgetActivity.start(
                        getActivity(),
                        PoiMapFragment.class.getCanonicalName(),
                        gadgetParamBundle.getBundle()
                );
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
