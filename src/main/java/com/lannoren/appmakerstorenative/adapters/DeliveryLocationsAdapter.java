/*
 * Shows a sorted list of delivery locations in a RecyclerView. Each row gives a title and an
 * address, and taps are reported to an optional listener. The list comes from setData, or is built
 * up by processActivityResult, which applies a location that DeliveryLocationFragment returns as
 * added, edited or removed. Both paths sort the list by the element's natural order and then
 * refresh every row. The edit-icon flag is read only at bind time, so setShowEditIcon takes effect
 * for rows bound after it is called.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.fragments.DeliveryLocationFragment;

import java.util.Collections;
import java.util.Iterator;

public class DeliveryLocationsAdapter extends RecyclerView.Adapter<DeliveryLocationsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null until data arrives. getItemCount treats null as an empty list, and
     * processActivityResult creates an empty list when it needs one.
     */
    private DeliveryLocation.DeliveryLocationList mData;
    private OnItemClickListener mOnItemClickListener;
    private boolean mShowEditIcon;

    public DeliveryLocationsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Collections.sort works in place, so the caller's own list object is reordered as well. Null
     * is accepted and shows no rows.
     */
    public void setData(DeliveryLocation.DeliveryLocationList data) {
        mData = data;
        if (mData != null) {
            Collections.sort(mData);
        }
        notifyDataSetChanged();
    }

    public DeliveryLocation.DeliveryLocationList getData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_delivery_location_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The click handler captures this DeliveryLocation at bind time, so the listener gets the
        // item that was bound rather than one looked up by position when the tap happens.
        final DeliveryLocation location = mData.get(i);
        viewHolder.tvTitle.setText(location.getTitle());
        viewHolder.tvAddress.setText(location.getAddress());
        viewHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(location);
                }
            }
        });

        if (mShowEditIcon) {
            viewHolder.ivEditIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setShowEditIcon(boolean showEditIcon) {
        mShowEditIcon = showEditIcon;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Does nothing when the Intent is null. The location is read from the "delivery_location_arg"
     * extra. A result code other than the three handled cases still re-sorts and refreshes.
     */
    public void processActivityResult(int resultCode, Intent data) {
        if (data != null) {
            DeliveryLocation location = data.getParcelableExtra("delivery_location_arg");
            if (mData == null) {
                mData = new DeliveryLocation.DeliveryLocationList();
            }
            switch(resultCode) {
                // location added
                case DeliveryLocationFragment.RESULT_ADDED: {
                    mData.add(location);
                    break;
                }
                // location edited
                case DeliveryLocationFragment.RESULT_EDITED: {
                    // Matches by id with ==. Only the first entry with a matching id is replaced,
                    // and an id that is not found leaves the list unchanged.
                    for (DeliveryLocation l : mData) {
                        if (l.getId() == location.getId()) {
                            mData.set(mData.indexOf(l), location);
                            break;
                        }
                    }
                    break;
                }
                // location removed
                case DeliveryLocationFragment.RESULT_REMOVED: {
                    // Removes through the iterator so the list can change while it is being
                    // walked. Only the first entry with a matching id is removed.
                    for (Iterator<DeliveryLocation> iterator = mData.iterator(); iterator.hasNext(); ) {
                        DeliveryLocation l = iterator.next();
                        if (l.getId() == location.getId()) {
                            iterator.remove();
                            break;
                        }
                    }
                    break;
                }
            }
            // Re-sorting after every change keeps the order that setData sets up. For example, an
            // added location is appended at the end and then moves to its sorted place.
            Collections.sort(mData);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;
        RelativeLayout rlContainer;
        ImageView ivEditIcon;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvAddress = view.findViewById(R.id.tvAddress);
            rlContainer = view.findViewById(R.id.rlContainer);
            ivEditIcon = view.findViewById(R.id.ivEditIcon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DeliveryLocation location);
    }
}
