/*
 * Lists the gadget's stored QR code items through the Realm list base class. The base class takes
 * the stored type, the adapter, the screen for a chosen item and the searched field from these
 * overrides.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's QR codes; an item opens the code with its action.
 */
public class QrcodeMainFragment extends BaseRealmGadgetListFragment<RealmQrcodeItem> {

    @NotNull
    @Override
    public Class<RealmQrcodeItem> getRealmClass() {
        return RealmQrcodeItem.class;
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmQrcodeItem> getNewAdapter() {
        return new QrcodeMainFragmentAdapter(getActivity());
    }

    @Override
    public Fragment getChildFragment(RealmQrcodeItem item) {
        return QrcodeContentFragment.newInstance();
    }

    @Override
    public String getSearchableField() {
        // Search filters on the items' name field, unlike the podcast list, which searches title.
        return "name";
    }
}
