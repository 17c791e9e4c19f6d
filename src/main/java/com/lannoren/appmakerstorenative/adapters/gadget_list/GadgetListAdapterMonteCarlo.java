/*
 * Item half of a header-and-footer gadget list: the base class asks getItemViewHolder for item
 * rows and calls onBindItemViewHolder only for them, and this class fills each tile, gives it a
 * pressed-state background and routes taps to onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

/**
 * Tiles with icon and title for the two-column grid of theme2; GadgetListFragment lets the header
 * and footer rows span both columns.
 */
public class GadgetListAdapterMonteCarlo extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterMonteCarlo(Context context) {
        super(context);
    }

    /**
     * Called only for item rows; header and footer holders are made by the base class.
     */
    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subgadgets_item, parent, false);
        // A tile takes the whole width of its grid column.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder item, int position) {
        ViewHolder holder = (ViewHolder) item;
        // getItem takes the adapter position as is and shifts it past the header itself.
        final RealmGadget gadget = getItem(position);

        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        applyTransparency(holder.itemView);
        setEventsCounter(gadget, holder.tvEventsCount);
        loadIcon(gadget, holder.ivIcon);

        // Set on every bind, with a fresh drawable each time, so no two tiles share one drawable
        // instance.
        ViewCompat.setBackground(holder.itemView, getStateListDrawable());
        // Replaced on every bind, so a recycled tile always reports the gadget it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    /**
     * The theme colour, replaced by its pressed shade while the tile is touched.
     */
    private StateListDrawable getStateListDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first matching
        // state set, and the empty set added next matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        stateListDrawable.addState(new int[]{}, new ColorDrawable(normalColor));
        return stateListDrawable;
    }

    /**
     * Looks the three views up once per holder, so binding does no findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(android.R.id.icon);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
