/*
 * Feeds a sliding menu: a fixed Home row at position 0, followed by the gadgets from the base
 * adapter. getItemCount adds one for Home, and getItem shifts every later position down by one and
 * returns null for Home, so the base index is position - 1. Each bind gives the row a fresh
 * pressed/normal background built from the settings' background and secondary background colors. A
 * click passes the row's gadget, or null for Home, to onItemClicked.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListBaseAdapter;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

public class SlidingMenuAdapter extends GadgetListBaseAdapter<SlidingMenuAdapter.ViewHolder> {

    private static final int HOME_POSITION = 0;

    /**
     * Fills the inherited normalColor, pressedColor and isLight fields from the app content
     * settings after the base constructor has run.
     */
    public SlidingMenuAdapter(Context context) {
        super(context);
        AppContentSettings appContentSettings = AppContentSettings.getInstance();
        normalColor = appContentSettings.getBackgroundColor();
        pressedColor = appContentSettings.getSecondaryBackgroundColor();
        isLight = appContentSettings.isLight();
    }

    /**
     * The pressed state is added before the empty state because StateListDrawable uses the first
     * entry that matches, and an empty state set matches every state. In the reverse order, the
     * pressed color would never show.
     */
    public StateListDrawable getStateListDrawable() {
        RectShape placeholder = new RectShape();
        ShapeDrawable normal = new ShapeDrawable(placeholder);
        normal.getPaint().setColor(normalColor);
        ShapeDrawable pressed = new ShapeDrawable(placeholder);
        pressed.getPaint().setColor(pressedColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);

        return stateListDrawable;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public RealmGadget getItem(int position) {
        // Home has no gadget, so callers of getItem must handle null at position 0.
        if (position == HOME_POSITION) {
            return null;
        }

        // For example, position 3 reads base item 2.
        return super.getItem(position - 1);
    }

    @Override
    public SlidingMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_sliding_menu, parent, false);
        return new SlidingMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RealmGadget gadget;
        if (position == HOME_POSITION) {
            gadget = null;
            holder.tvTitle.setText(R.string.sliding_menu_home_btn);
            // Clearing the icon stops a recycled holder that showed a gadget from carrying that
            // icon onto the Home row.
            holder.ivIcon.setImageDrawable(null);
        } else {
            gadget = getItem(position);
            holder.tvTitle.setText(gadget.getTitle());
            loadIcon(gadget, holder.ivIcon);
        }
        setTextViewStyle(holder.tvTitle);
        ViewCompat.setBackground(holder.llContainer, getStateListDrawable());
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gadget is final so the click listener can capture it. For the Home row it is
                // null.
                onItemClicked(gadget);
            }
        });
        // The divider takes the pressed color, the same color the row shows while pressed.
        holder.divider.setBackgroundColor(pressedColor);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        View divider;
        View dividerContainer;
        TextView tvEventsCount;
        LinearLayout llContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(android.R.id.icon);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            divider = itemView.findViewById(R.id.vDivider);
            dividerContainer = itemView.findViewById(R.id.flDividerContainer);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
            llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
        }

    }
}
