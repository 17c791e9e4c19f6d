/*
 * Adapts a list of forecast cities to a spinner of their titles, while keeping the items so each
 * row id can be looked up.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import java.util.ArrayList;

/**
 * The cities to choose from; a row id is the city's id (0 for one that is not stored yet).
 */
public class ForecastSpinnerAdapter extends ArrayAdapter<String> {

    private final ArrayList<RealmForecastItem> mItems;

    public ForecastSpinnerAdapter(Activity activity, ArrayList<RealmForecastItem> items) {
        // The spinner shows the titles. mItems is kept beside them in the same order, so a
        // position means the same city in both.
        super(activity, android.R.layout.simple_spinner_dropdown_item, titles(items));
        mItems = items;
    }

    private static ArrayList<String> titles(ArrayList<RealmForecastItem> items) {
        ArrayList<String> titles = new ArrayList<>(items.size());
        for (RealmForecastItem item : items) {
            // A city without a title is listed by its city name, so a title-less item with city
            // "Oslo" shows "Oslo".
            titles.add(item.getTitle() != null ? item.getTitle() : item.getCity());
        }
        return titles;
    }

    @Override
    public long getItemId(int position) {
        // Reads mItems by position, so rows added through ArrayAdapter.add would have no item
        // here.
        return mItems.get(position).getId();
    }
}
