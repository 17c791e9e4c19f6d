/*
 * Adapter that feeds a select element's options to a spinner, showing the same title text in the
 * closed view and in the drop-down.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.entity.program.SelectOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a select element; an item id is the option's id, and -1 stands for no option
 * (e.g. the position of a spinner without any).
 */
public class ProgramSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    private List<SelectOption> mData = new ArrayList<>();

    public ProgramSpinnerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SelectOption> data) {
        // Keeps the caller's list itself, not a copy; null becomes an empty list, so getCount
        // returns 0.
        mData = data != null ? data : new ArrayList<SelectOption>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SelectOption getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions give -1 instead of throwing, e.g. position -1, or position 2 when
        // there are two options.
        return position >= 0 && position < mData.size() ? mData.get(position).id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View bindView(int layout, int position, View convertView, ViewGroup parent) {
        // Both platform layouts have a TextView as their root, which the cast relies on; a
        // recycled view is reused as it is.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(layout, parent, false));
        // Unlike getItemId, getItem throws for an out-of-range position.
        view.setText(getItem(position).title);
        return view;
    }
}
