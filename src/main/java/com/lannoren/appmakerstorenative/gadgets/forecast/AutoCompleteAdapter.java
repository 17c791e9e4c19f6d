/*
 * Suggests places for the text typed into a city box by asking the platform Geocoder, and turns
 * each hit into a RealmForecastItem. The box's filter runs the lookup in performFiltering, and
 * publishResults swaps in the new list and redraws. getView and getItem then read that list by
 * position. When the user picks a row, convertResultToString writes that item's title into the
 * box. getData hands the current list to the screen that owns the box, so it can take the chosen
 * city by the picked position.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * City suggestions for the typed text, found with the platform Geocoder in the given language.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Upper bound passed to the Geocoder, so at most five suggestions show. Hits without
     * coordinates are dropped, so there can be fewer.
     */
    private static final int MAX_RESULTS = 5;

    private final Activity mActivity;
    /**
     * Built once from the language code given to the constructor. It decides the language of place
     * and country names in the suggestions.
     */
    private final Locale mLocale;
    /**
     * Replaced as a whole by publishResults, never changed in place. A list taken from getData
     * earlier keeps the older suggestions.
     */
    private List<RealmForecastItem> mData = new ArrayList<>();

    public AutoCompleteAdapter(Activity activity, String language) {
        mActivity = activity;
        mLocale = new Locale(language);
    }

    public List<RealmForecastItem> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RealmForecastItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_dropdown_item_1line has a TextView as its root, so both a recycled row and a new
        // one can be cast.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
        view.setText(getItem(position).getTitle());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Stays empty when there is no text, no Geocoder on the device, or the lookup
                // fails. The dropdown then shows nothing rather than old results.
                List<RealmForecastItem> places = new ArrayList<>();
                if (constraint != null && Geocoder.isPresent()) {
                    try {
                        // Filter runs performFiltering on a worker thread, so this blocking
                        // network lookup does not stall the UI.
                        List<Address> addresses = new Geocoder(mActivity, mLocale).getFromLocationName(constraint.toString(), MAX_RESULTS);
                        if (addresses != null) {
                            for (Address address : addresses) {
                                // A forecast needs coordinates, so an address without both
                                // latitude and longitude is left out.
                                if (address.hasLatitude() && address.hasLongitude()) {
                                    places.add(toForecastItem(address));
                                }
                            }
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        // A failed lookup is only logged, and the empty list is published as the
                        // result.
                        e.printStackTrace();
                    }
                }
                FilterResults results = new FilterResults();
                results.values = places;
                results.count = places.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    // publishResults runs on the UI thread, so the adapter's list is only swapped
                    // where getView reads it.
                    mData = (List<RealmForecastItem>) results.values;
                }
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((RealmForecastItem) resultValue).getTitle();
            }
        };
    }

    private static RealmForecastItem toForecastItem(Address address) {
        // Uses the locality as the city name, and the feature name when there is no locality. For
        // example, locality "Paris" with country "France" gives city "Paris" and title "Paris,
        // France".
        String city = address.getLocality() != null ? address.getLocality() : address.getFeatureName();
        String title = address.getCountryName() != null ? city + ", " + address.getCountryName() : city;
        return new RealmForecastItem(city, title, String.valueOf(address.getLatitude()), String.valueOf(address.getLongitude()));
    }
}
