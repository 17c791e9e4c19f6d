/*
 * Adapter over a list of SpinnerItem values: setData swaps the list and refreshes, getView and
 * getDropDownView fill the closed and open spinner rows from platform layouts through bindView,
 * and getItemId hands out the item's own id.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner of titled ids, such as the gadget filter of the order history; the item id is the
 * SpinnerItem id.
 */
public class SpinnerAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater.
     */
    private Activity mContext;
    /**
     * Null until setData, and getCount then reports 0.
     */
    private ArrayList<SpinnerItem> mData;

    public SpinnerAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(ArrayList<SpinnerItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SpinnerItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Spinner.getSelectedItemId thus yields the SpinnerItem id, e.g. 42 for a selected item
        // made as SpinnerItem(42, "All").
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View bindView(int layoutId, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the spinner gives no view to reuse; both platform layouts carry
            // android.R.id.text1, which bindView fills.
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).title);
        return convertView;
    }

    /**
     * Parcelable, so a list of them can travel in fragment arguments.
     */
    public static class SpinnerItem implements Parcelable {
        public long id;
        public String title;

        public SpinnerItem(long id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: id first, then title.
         */
        protected SpinnerItem(Parcel in) {
            id = in.readLong();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this public static field named CREATOR to rebuild items from a
         * Parcel.
         */
        public static final Creator<SpinnerItem> CREATOR = new Creator<SpinnerItem>() {
            @Override
            public SpinnerItem createFromParcel(Parcel in) {
                return new SpinnerItem(in);
            }

            @Override
            public SpinnerItem[] newArray(int size) {
                return new SpinnerItem[size];
            }
        };
    }
}
