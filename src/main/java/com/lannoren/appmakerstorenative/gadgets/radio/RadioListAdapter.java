/*
 * Shows radio stations in a RecyclerView, with a pause icon on the station whose id matches the
 * stored playing id and a play icon on every other station. Taps are passed to the base adapter's
 * item click listener together with the row's current position. The fragment updates the playing
 * id from service broadcasts, which redraws the whole list.
 */
package com.lannoren.appmakerstorenative.gadgets.radio;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem;

public class RadioListAdapter extends BaseRealmAdapter<RealmRadioItem> {
    /**
     * -1 matches the fragment's NOTHING_PLAYING value, so at first no row shows the pause icon.
     */
    private long mLastPlayingId = -1L;

    public RadioListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gadget_radio_list_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final ViewHolder holder = (ViewHolder) genericHolder;

        final RealmRadioItem item = getItem(position);
        holder.tvTitle.setText(item.getListTitle());

        // Position is read at click time through getAdapterPosition, because the position bound
        // earlier may be stale by then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
                }
            }
        });

        // An icon is set in both branches, so recycled rows never keep an old pause icon.
        boolean isPlaying = item.getId() == mLastPlayingId;
        if (isPlaying) {
            holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_media_pause));
        } else {
            holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_media_play));
        }
    }

    public void setPlayingStatus(long playingId) {
        mLastPlayingId = playingId;
        // A full refresh, since both the previously playing row and the newly playing row need
        // their icons changed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final ImageView ivStatus;

        private ViewHolder(View view) {
            super(view);
            // Looks up the title by the platform text1 id, so the row layout must use that id.
            tvTitle = (TextView) view.findViewById(android.R.id.text1);
            ivStatus = (ImageView) view.findViewById(R.id.status);
        }
    }
}
