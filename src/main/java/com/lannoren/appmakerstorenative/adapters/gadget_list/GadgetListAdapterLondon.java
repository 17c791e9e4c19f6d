/*
 * Draws gadget rows as flat bars with a title and an events counter, plugging into the
 * header/footer base adapter through its item view holder and bind hooks. Each bind sets a solid
 * pressed/normal background on the whole row and routes clicks on it to onItemClicked with that
 * row's gadget.
 */
package com.lannoren.appmakerstorenative.adapters.gadget_list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;

public class GadgetListAdapterLondon extends HeaderFooterGadgetListBaseAdapter {

    public GadgetListAdapterLondon(Context context) {
        super(context);
    }

    @Override
    RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    void onBindItemViewHolder(RecyclerView.ViewHolder item, int position) {
        ViewHolder holder = (ViewHolder) item;
        final RealmGadget gadget = getItem(position);

        holder.tvTitle.setText(gadget.getTitle());
        setTextViewStyle(holder.tvTitle);
        setEventsCounter(gadget, holder.tvEventsCount);
        ViewCompat.setBackground(holder.itemView, getStateListDrawable());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(gadget);
            }
        });
    }

    /**
     * Keeps the RGB of normalColor and pressedColor but replaces their alpha. 255 is opaque, while
     * transparent mode uses 70 out of 255, about 27% opacity. For example, opaque red 0xFFFF0000
     * becomes 0x46FF0000.
     */
    private StateListDrawable getStateListDrawable() {
        int alpha = 255;
        if (isTransparentColors) {
            alpha = 70;
        }
        ColorDrawable normal = new ColorDrawable(Color.argb(alpha, Color.red(normalColor),
                Color.green(normalColor), Color.blue(normalColor)));
        ColorDrawable pressed = new ColorDrawable(Color.argb(alpha, Color.red(pressedColor),
                Color.green(pressedColor), Color.blue(pressedColor)));

        StateListDrawable stateListDrawable = new StateListDrawable();
        // Pressed is added first because the empty state set after it matches any state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);

        return stateListDrawable;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEventsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            tvEventsCount = (TextView) itemView.findViewById(R.id.text_view_title_events_count);
        }
    }
}
