/*
 * Adapts a select field's options to an autocomplete box that filters them as the user types.
 * mOptions always holds every option. mShown is the subset now listed, and it starts as the same
 * list. The filter builds a new subset from mOptions on each change, and publishResults swaps it
 * in. getView, getItem and getItemId read by position from that subset. When an option is picked,
 * convertResultToString writes its title into the box.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The options of a select field for its autocomplete box: typing keeps the options whose title
 * contains the text (any case); an item id is the option's id.
 */
public class FormEditorSpinnerAdapter extends BaseAdapter implements Filterable {

    private final Activity mActivity;
    private final List<FormEditorSelectOption> mOptions;
    /**
     * Replaced on every filter pass and never changed in place. Positions always refer to the
     * latest filtered list.
     */
    private List<FormEditorSelectOption> mShown;

    public FormEditorSpinnerAdapter(Activity activity, List<FormEditorSelectOption> options) {
        mActivity = activity;
        mOptions = options != null ? options : new ArrayList<FormEditorSelectOption>();
        mShown = mOptions;
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public FormEditorSelectOption getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the option's own id, so a click handler gets the chosen option directly rather
        // than a position.
        return mShown.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_dropdown_item_1line has a TextView as its root, so the cast holds for new and
        // recycled rows.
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
                List<FormEditorSelectOption> list = new ArrayList<>();
                // No text becomes "", which every title contains. Clearing the box therefore lists
                // every option that has a title.
                String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                for (FormEditorSelectOption option : mOptions) {
                    // Both sides are lowercased in the same locale, so "ber" matches "Berlin" and
                    // "Bern". Options with a null title are left out of every filtered list, even
                    // an empty search.
                    if (option.getTitle() != null && option.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                        list.add(option);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering. The value is always the list built
                // there, never null.
                mShown = (List<FormEditorSelectOption>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((FormEditorSelectOption) resultValue).getTitle();
            }
        };
    }
}
