/*
 * Splits an adapter position into header, item and footer: getItemViewType decides the kind,
 * onCreateViewHolder wraps the header or footer view or asks the subclass for an item holder, and
 * onBindViewHolder passes only item rows on. Header and footer exist whenever getHeaderView or
 * getFooterView return a view.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Gadget list with the optional header and footer views as its first and last rows. Positions
 * given to subclasses (and to getItem) are adapter positions, so with a header the first gadget
 * is at position 1.
 */
public abstract class HeaderFooterGadgetListBaseAdapter extends GadgetListBaseAdapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_ITEM = 3;

    public HeaderFooterGadgetListBaseAdapter(Context context) {
        super(context);
    }

    /**
     * Asked only for TYPE_ITEM rows.
     */
    abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent);

    abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getHeaderCount() {
        return getHeaderView() == null ? 0 : 1;
    }

    public int getHeaderFooterCount() {
        return getHeaderCount() + (getFooterView() == null ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // E.g. a header, three gadgets and a footer give 3 + 2 = 5 rows: position 0 is the header,
        // 1 to 3 are gadgets and 4 is the footer.
        return super.getItemCount() + getHeaderFooterCount();
    }

    @Override
    public RealmGadget getItem(int position) {
        return super.getItem(position - getHeaderCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        // super.getItemCount counts gadgets only, so anything past header plus gadgets is the
        // footer.
        if (position >= getHeaderCount() + super.getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // Holders for header and footer wrap the very views getHeaderView and
                // getFooterView return, so nothing is inflated here.
                return new HeaderFooterViewHolder(getHeaderView());
            case TYPE_FOOTER:
                return new HeaderFooterViewHolder(getFooterView());
            default:
                return getItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are filled by their owner, not by this adapter.
        if (getItemViewType(position) == TYPE_ITEM) {
            onBindItemViewHolder(holder, position);
        }
    }

    private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        HeaderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
