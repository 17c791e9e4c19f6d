/*
 * Feeds a list of countries to a spinner. Each country's name is shown in the platform's
 * single-line list item layout, and rows are recycled through a ViewHolder stored in the view's
 * tag.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.realm.Country;

import java.util.List;

/**
 * Countries Spinner Adapter
 */
public class LoginCountriesSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Country> mData;

    public LoginCountriesSpinnerAdapter(Context context, List<Country> data) {
        mContext = context;
        // The list must not be null, because getCount reads its size directly.
        mData = data;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Country getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated, and its TextView cached in the tag, only when no recycled view is
        // offered. Reused views get the holder back from the tag instead of searching again.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Country countryCode = mData.get(position);
        holder.textView.setText(countryCode.getName());

        return convertView;
    }

    class ViewHolder {
        TextView textView;
    }
}
