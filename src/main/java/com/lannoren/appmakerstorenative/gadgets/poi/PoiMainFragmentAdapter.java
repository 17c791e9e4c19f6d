/*
 * A Realm list adapter for points of interest that adds nothing to its base class, so row text and
 * binding come entirely from BaseRealmAdapter.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.content.Context;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;

/**
 * Lists the points of interest by name (their list title).
 */
public class PoiMainFragmentAdapter extends BaseRealmAdapter<RealmPoiItem> {

    public PoiMainFragmentAdapter(Context context) {
        super(context);
    }
}
