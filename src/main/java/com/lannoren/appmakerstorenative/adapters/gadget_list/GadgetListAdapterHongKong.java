/*
 * Draws gadget rows as one grouped block with rounded outer corners, plugging into the
 * header/footer base adapter through its item view holder and bind hooks. Each row's place is
 * worked out from getHeaderCount and getHeaderFooterCount. The first gadget row gets rounded top
 * corners and a top inset, the last gets rounded bottom corners and a bottom inset, a lone row
 * gets both, and middle rows stay square. Each background stacks an inset colored layer over a
 * white layer (gray when pressed), and the divider under the last gadget row is hidden.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterHongKong extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterHongKong(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_hong_kong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder item, int position) {
        ViewHolder holder = (ViewHolder) item;
        final RealmGadget gadget = getItem(position);

        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        applyTransparency(holder.itemView);
        setEventsCounter(gadget, holder.tvEventsCount);
        loadIcon(gadget, holder.ivIcon);

        ViewCompat.setBackground(holder.llContainer, getStateListDrawable(position));
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
        holder.divider.setBackgroundColor(pressedColor);

        // For example, with one header, one footer and four gadgets, the count is 6, the gadgets
        // sit at positions 1 to 4, and the last gadget position is 1 + 6 - 2 - 1 = 4. A lone
        // gadget row (count equal to the header/footer count + 1) also hides the divider.
        // INVISIBLE still keeps the divider's space.
        boolean hideDivider = getItemCount() == getHeaderFooterCount() + 1
                || position == (getHeaderCount() + getItemCount() - getHeaderFooterCount() - 1);
        holder.dividerContainer.setVisibility(hideDivider ? View.INVISIBLE : View.VISIBLE);
    }

    public StateListDrawable getStateListDrawable(int position) {
        float radiiOuterCorners = getContext().getResources().getDimension(R.dimen.list_item_hong_kong_outer_radius);
        int inset = (int) getContext().getResources().getDimension(R.dimen.list_item_hong_kong_inset);
        // With null radii, RoundRectShape draws square corners, which is the case for middle rows.
        // Zero paddings leave them no top or bottom border.
        float[] radii = null;
        int paddingTop = 0;
        int paddingBottom = 0;
        int itemCount = getItemCount();

        // When there is only one gadget row, all four corners are rounded and the inset applies at
        // both top and bottom.
        if (itemCount == getHeaderFooterCount() + 1) {
            // Radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, so the first four values round the top.
            radii = new float[]{
                    radiiOuterCorners, radiiOuterCorners,
                    radiiOuterCorners, radiiOuterCorners,
                    radiiOuterCorners, radiiOuterCorners,
                    radiiOuterCorners, radiiOuterCorners};

            paddingTop = inset;
            paddingBottom = inset;
        } else if (position == getHeaderCount()) {
            radii = new float[]{
                    radiiOuterCorners, radiiOuterCorners,
                    radiiOuterCorners, radiiOuterCorners,
                    0, 0,
                    0, 0};

            paddingTop = inset;
        } else if (position == (getHeaderCount() + itemCount - getHeaderFooterCount() - 1)) {
            radii = new float[]{
                    0, 0,
                    0, 0,
                    radiiOuterCorners, radiiOuterCorners,
                    radiiOuterCorners, radiiOuterCorners};

            paddingBottom = inset;
        }

        // One shape serves all four layers. Only their colors and insets differ.
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);

        ShapeDrawable normal = new ShapeDrawable(roundRectShape);
        normal.getPaint().setColor(Color.WHITE);

        ShapeDrawable normal2 = new ShapeDrawable(roundRectShape);
        normal2.getPaint().setColor(normalColor);
        LayerDrawable normalLayers = new LayerDrawable(new Drawable[]{normal, normal2});
        // Layer 1 is inset by inset on both sides and by the paddings at top and bottom. Layer 0
        // therefore shows through as a frame along the sides and only at the group's outer top and
        // bottom edges.
        normalLayers.setLayerInset(1, inset, paddingTop, inset, paddingBottom);

        ShapeDrawable pressed = new ShapeDrawable(roundRectShape);
        pressed.getPaint().setColor(Color.GRAY);

        ShapeDrawable pressed2 = new ShapeDrawable(roundRectShape);
        pressed2.getPaint().setColor(pressedColor);
        LayerDrawable pressedLayers = new LayerDrawable(new Drawable[]{pressed, pressed2});
        pressedLayers.setLayerInset(1, inset, paddingTop, inset, paddingBottom);


        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed is added first because the empty state set after it matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedLayers);
        stateListDrawable.addState(new int[]{}, normalLayers);

        return stateListDrawable;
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
