/*
 * Shows the discounts passed in the arguments as a list and returns the tapped one to the calling
 * activity. Tapping an item sets RESULT_OK with that Discount under ARG_DISCOUNT and finishes the
 * activity.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.DiscountSpinnerAdapter;
import com.lannoren.appmakerstorenative.data.realm.Discount;
import com.lannoren.appmakerstorenative.view.ActionBarUtils;

import java.util.ArrayList;

public class TakeAwayDiscountChooserFragment extends ListFragment {
    /**
     * Request code callers can use when starting the activity that hosts this list.
     */
    public static final int REQUEST_CODE = 12;

    public static final String ARG_DISCOUNTS = "arg_discounts";
    public static final String ARG_DISCOUNT = "arg_discount";


    /**
     * The list shown is exactly the discounts passed here, read back from the arguments in
     * onViewCreated.
     */
    public static TakeAwayDiscountChooserFragment newInstance(ArrayList<Discount> discounts) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_DISCOUNTS, discounts);
        TakeAwayDiscountChooserFragment fragment = new TakeAwayDiscountChooserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DiscountSpinnerAdapter adapter = new DiscountSpinnerAdapter(getActivity());
        // The adapter is rebuilt from the arguments every time the view is created, so the list
        // does not depend on saved state.
        adapter.setData(getArguments().getParcelableArrayList(ARG_DISCOUNTS));
        setListAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarUtils.setTitle(getActivity(), getString(R.string.additional_discount));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The list item is cast to Discount, so the adapter's getItem must return the Discount at
        // that position. Finishing the activity delivers the result to the caller's
        // onActivityResult.
        Discount discount = (Discount) getListAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra(ARG_DISCOUNT, discount);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
