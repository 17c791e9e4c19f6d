/*
 * Supplies discounts to a spinner-style BaseAdapter. Each row shows the discount name and, for
 * every id other than INIT_VALUE, a second line with the take-away discount label and the percent.
 * Item ids are the discount ids.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.Discount;

import java.util.List;

public class DiscountSpinnerAdapter extends BaseAdapter {

    /**
     * Marks the one entry that is shown by name alone, without a percent line.
     */
    public static final int INIT_VALUE = 0;
    private Context mContext;
    private List<Discount> mData;

    public DiscountSpinnerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<Discount> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Discount getItem(int position) {
        // Fails if called before setData or with a position outside the list. getCount returns 0
        // while the data is null, so the widget asks for no items then.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_process_order_discount_item, parent, false);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        Discount discount = getItem(position);
        if (discount.getId() == INIT_VALUE) {
            tvTitle.setText(discount.getName());
        } else {
            // For example, a discount named "Summer" at 10 percent shows "Summer" on the first
            // line and the label text followed by " 10%" on the second.
            tvTitle.setText(discount.getName() + "\n" + mContext.getString(R.string.take_away_discount) + " " + discount.getPercent() + "%");
        }

        return v;
    }
}
