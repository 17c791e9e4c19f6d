/*
 * Adapter for a single drop-down: setData swaps the option list, and getView renders each option
 * into reused simple_list_item_1 rows. BaseAdapter draws drop-down rows through getView too, so
 * both show the same text.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.TADropDownOption;

import java.util.List;
import java.util.Locale;

/**
 * Spinner over the options of one order drop-down; an option with a positive price shows it after
 * its name, e.g. "Gift wrap - 2.50 EUR".
 */
public class TakeAwayDropDownsAdapter extends BaseAdapter {

    private String mCurrency;
    private List<TADropDownOption> mData;

    public TakeAwayDropDownsAdapter(String currency) {
        mCurrency = currency;
    }

    public void setData(List<TADropDownOption> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public TADropDownOption getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates from the parent's context, as the adapter keeps none.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TADropDownOption option = getItem(position);
        String text = option.getOption();
        // A zero or negative price shows the name alone.
        if (option.getPrice() > 0) {
            // Locale.US keeps a point as decimal separator on any device language; e.g. a price of
            // 3 with currency "USD" appends " - 3.00 USD".
            text += String.format(Locale.US, " - %.2f %s", option.getPrice(), mCurrency);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }
}
