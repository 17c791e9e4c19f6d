/*
 * Binds gadget items into rounded, pressable list rows. The constructor builds one
 * rounded-rectangle shape from a dimension resource. Each bind then styles the title from the base
 * adapter's light or dark setting, sets the row alpha and the events badge, and installs a new
 * state-list background built on that shape with the base adapter's normal and pressed colors. A
 * click on the row container passes the bound gadget to the base adapter's click handling.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterSydney extends HeaderFooterGadgetListBaseAdapter {

    /**
     * Shared by every ShapeDrawable the background builder creates; it is set once in the
     * constructor, so it is non-null before any bind.
     */
    private RoundRectShape roundRectShape;

    public GadgetListAdapterSydney(Context context) {
        super(context);
        // Runs after super so getContext() already returns the stored context needed to read the
        // radius dimension.
        initShapeDrawables();
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item_sydney, parent, false));
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final RealmGadget gadget = getItem(position);

        setTextViewStyle(holder.tvTitle);
        holder.tvTitle.setText(gadget.getTitle());

        applyTransparency(holder.llContainer);
        setEventsCounter(gadget, holder.tvEventsCount);

        ViewCompat.setBackground(holder.llContainer, getStateListDrawable());
        // The listener captures the gadget from this bind, so a recycled holder gets a new
        // listener that points at its current item.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GadgetListAdapterSydney.this.onItemClicked(gadget);
            }
        });
    }

    private void initShapeDrawables() {
        float r = getContext().getResources().getDimension(R.dimen.list_item_sydney_corner_radius);
        // Eight values, an x and a y radius for each of the four corners, all equal so every
        // corner is rounded the same.
        float[] roundRectRadius = new float[]{r, r, r, r, r, r, r, r};
        // Null inset and inner radii give a solid filled rounded rectangle with no hole.
        roundRectShape = new RoundRectShape(roundRectRadius, null, null);
    }

    /**
     * Layers the colored rounded shape, inset on every side, over a white rounded base, so a white
     * rim of the inset width shows around the edge. A new drawable is returned on each call, one
     * per bound row.
     */
    private StateListDrawable getStateListDrawable() {
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRectShape);
        bgDrawable.getPaint().setColor(Color.WHITE);

        ShapeDrawable normalDrawable = new ShapeDrawable(roundRectShape);
        normalDrawable.getPaint().setColor(normalColor);

        ShapeDrawable pressedDrawable = new ShapeDrawable(roundRectShape);
        pressedDrawable.getPaint().setColor(pressedColor);

        // Pixel width of that white rim; for example a value of 2 leaves the colored layer 2 px in
        // from each edge.
        int inset = getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_half_tiny);

        Drawable[] normalDrawables = {bgDrawable, new InsetDrawable(normalDrawable, inset)};
        Drawable[] pressedDrawables = {bgDrawable, new InsetDrawable(pressedDrawable, inset)};

        LayerDrawable normal = new LayerDrawable(normalDrawables);
        LayerDrawable pressed = new LayerDrawable(pressedDrawables);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed must be added first, because StateListDrawable uses the first entry that matches
        // and the empty state set below matches every state; in the reverse order the pressed
        // color would never show.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View llContainer;
        TextView tvTitle;
        TextView tvEventsCount;

        /**
         * Looks up the row's views once per inflated layout. The binding code dereferences all
         * three, so the layout must contain each id; the title uses the platform text1 id.
         */
        public ViewHolder(View view) {
            super(view);
            llContainer = view.findViewById(R.id.llContainer);
            tvTitle = (TextView) view.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) view.findViewById(R.id.text_view_title_events_count);
        }
    }
}
