/*
 * Gives the base list fragment the pieces it needs: the Realm class to list, a new
 * GoodsMainFragmentAdapter, the fragment to open for an item and the field to search by.
 */
package com.lannoren.appmakerstorenative.gadgets.goods;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's goods with their photos; an item opens its page.
 */
public class GoodsMainFragment extends BaseRealmGadgetListFragment<RealmGoodsItem> {

    @NotNull
    @Override
    public Class<RealmGoodsItem> getRealmClass() {
        return RealmGoodsItem.class;
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmGoodsItem> getNewAdapter() {
        return new GoodsMainFragmentAdapter(getActivity());
    }

    @Override
    public Fragment getChildFragment(RealmGoodsItem item) {
        // Returns a new GoodsContentFragment whatever item is passed.
        return GoodsContentFragment.newInstance();
    }

    @Override
    public String getSearchableField() {
        // The RealmGoodsItem field given to the base class for searching.
        return "name";
    }
}
