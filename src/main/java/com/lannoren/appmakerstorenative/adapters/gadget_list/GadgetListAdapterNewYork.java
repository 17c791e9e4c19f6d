/*
 * Shows gadgets as tiles with an icon, a title and, for any gadget whose key is "events", a count
 * badge. Tile width depends on the gadget count: up to COUNT_FOR_WRAP_CONTENT tiles split the
 * screen width evenly, and beyond that each tile takes a fixed dimension width. Badge text and
 * background colors follow the isLight setting. Tapping a tile passes its gadget to onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterNewYork extends GadgetListBaseAdapter<GadgetListAdapterNewYork.ViewHolder> {

    public static final int COUNT_FOR_WRAP_CONTENT = 3;
    public static final String DRAWABLE = "drawable";
    /**
     * mScreenWidth is read once in the constructor from the display metrics, in pixels.
     * mDefaultWidth is a pixel size taken from dimension resources.
     */
    private int mDefaultWidth;
    private int mScreenWidth;

    public GadgetListAdapterNewYork(Context context) {
        super(context);
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mDefaultWidth = context.getResources().getDimensionPixelSize(R.dimen.width_item_in_horizontal_list_view);
    }

    @Override
    public GadgetListAdapterNewYork.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_subgadgets_item, parent, false);
        return new GadgetListAdapterNewYork.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RealmGadget gadget = getItem(position);
        // For example, a 1080 px screen gives 360 px tiles for 3 gadgets and 540 px tiles for 2.
        // From 4 gadgets on, each tile uses mDefaultWidth. Integer division drops any leftover
        // pixels, and binding only happens when the count is at least 1, so the division never
        // sees 0.
        if (getItemCount() <= COUNT_FOR_WRAP_CONTENT) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mScreenWidth / getItemCount(), RecyclerView.LayoutParams.MATCH_PARENT));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mDefaultWidth, RecyclerView.LayoutParams.MATCH_PARENT));
        }

        loadIcon(gadget, holder.ivIcon);
        setTextViewStyle(holder.tvTitle);
        holder.tvTitle.setText(gadget.getTitle());

        // The badge is reset to GONE first because holders are recycled. Otherwise a badge from an
        // events tile would stay visible on another gadget.
        holder.tvEventsCount.setVisibility(View.GONE);
        if ("events".equals(gadget.getKey())) {
            long eventsCount = gadget.getEventsCount();
            // A count of zero or less keeps the badge hidden.
            if (eventsCount > 0) {
                holder.tvEventsCount.setVisibility(View.VISIBLE);
                holder.tvEventsCount.setText(String.valueOf(eventsCount));
            }
            // Light mode pairs white text with the black badge background chosen in
            // setBadgeBackground, and dark mode pairs black text with the white one.
            holder.tvEventsCount.setTextColor(isLight ? Color.WHITE : Color.BLACK);
            setBadgeBackground(holder.tvEventsCount);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    private void setBadgeBackground(TextView tvBadge) {
        int drawableId = isLight ? R.drawable.background_events_count_new_york_black
                : R.drawable.background_events_count_new_york_white;
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        ViewCompat.setBackground(tvBadge, drawable);
    }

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
