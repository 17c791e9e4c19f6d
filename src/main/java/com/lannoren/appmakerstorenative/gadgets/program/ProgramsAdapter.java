/*
 * Adapter showing each program in a two-line platform row, using the program's id as the item id;
 * setData replaces the whole list.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.data.entity.program.Program;

/**
 * The programs of the gadget: title and, below it, the description as plain text.
 */
public class ProgramsAdapter extends BaseAdapter {

    private final Activity mActivity;
    private Program.ProgramsList mData = new Program.ProgramsList();

    public ProgramsAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(Program.ProgramsList data) {
        // Null becomes an empty list, so getCount returns 0.
        mData = data != null ? data : new Program.ProgramsList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Program getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the program's id, so item ids stay stable when the list is replaced.
        return mData.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_2, parent, false);
        Program program = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(program.title);
        TextView tvDescription = (TextView) view.findViewById(android.R.id.text2);
        // The HTML is parsed to text, toString drops the styling, and trim removes the line breaks
        // that block tags leave, e.g. "<p>New</p>" shows "New". An empty description still sets
        // "", which clears text left over in a recycled row.
        tvDescription.setText(TextUtils.isEmpty(program.description) ? "" : Html.fromHtml(program.description).toString().trim());
        return view;
    }
}
