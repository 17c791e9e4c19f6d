/*
 * Builds a plain ListView in code that shows the issuance times of the stamp card whose gadgetId
 * matches this fragment's gadget. It reads the card through the base fragment's Realm. The rows
 * are built once in onCreateView and are not refreshed while the view lives. A missing card or
 * issuance list gives an empty list.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetFragment;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stamps issued on the gadget's card, newest first, each with its date and time; cleared ones
 * are kept in the history.
 */
public class StampHistoryFragment extends BaseRealmGadgetFragment {

    /**
     * The id is passed in the arguments under "gadget_id", so it survives fragment recreation.
     */
    public static StampHistoryFragment newInstance(long gadgetId) {
        Bundle args = new Bundle();
        args.putLong("gadget_id", gadgetId);
        StampHistoryFragment fragment = new StampHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        List<String> dates = new ArrayList<>();
        // findFirst yields null when no card is stored for the gadget, which leaves the list
        // empty.
        RealmStampItem item = getRealm().where(RealmStampItem.class).equalTo("gadgetId", getGadgetId()).findFirst();
        if (item != null && item.getIssuances() != null) {
            // Medium date with short time, in the device locale.
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            // Realm sorts by updatedAt in ascending order, so the loop walks backwards: times 100,
            // 200 and 300 are listed as 300, 200, 100. The long literal 1000L keeps the
            // seconds-to-milliseconds product in long arithmetic.
            List<RealmIssuance> issuances = item.getIssuances().where().findAllSorted("updatedAt");
            for (int i = issuances.size() - 1; i >= 0; i--) {
                // Issuance times are in seconds.
                dates.add(format.format(new Date(issuances.get(i).getUpdatedAt() * 1000L)));
            }
        }
        // Each string becomes one row of the built-in single-line layout.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, dates));
        return listView;
    }
}
