/*
 * Renders a profile menu in a RecyclerView that starts with one edit-profile entry and is kept
 * ordered by entry id. addMenuItem replaces the entry with the same id, or inserts the new entry
 * and sorts, so the MENU_ constants also set the display order. Tapping a row reports that entry's
 * id to the listener. The subtitle line is hidden for entries that have none.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginProfileMenuAdapter extends RecyclerView.Adapter<LoginProfileMenuAdapter.ViewHolder> {
    /**
     * These ids fix the row order: edit profile 0, addresses 1, my points 2.
     */
    public static final int MENU_EDIT_PROFILE = 0;
    public static final int MENU_ADDRESSES = 1;
    public static final int MENU_MY_POINTS = 2;

    private Context mContext;
    private List<ProfileMenuItem> mData;
    private OnItemClickListener mOnItemClickListener;

    public LoginProfileMenuAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();

        // Only the edit-profile entry exists at first. Other entries appear through addMenuItem.
        mData.add(new ProfileMenuItem(MENU_EDIT_PROFILE, context.getString(R.string.edit_profile)));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_profile_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ProfileMenuItem menuItem = mData.get(i);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the id rather than the position, so the listener does not depend on
                    // the current order.
                    mOnItemClickListener.onClick(menuItem.id);
                }
            }
        });

        viewHolder.tvTitle.setText(menuItem.title);

        // Rows are recycled, so visibility is set in both branches. Without that, a row that
        // showed a subtitle would keep showing it for an entry that has none.
        String subtitle = menuItem.subtitle;
        if (subtitle == null) {
            viewHolder.tvSubtitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvSubtitle.setVisibility(View.VISIBLE);
            viewHolder.tvSubtitle.setText(subtitle);
        }
    }

    /**
     * Linear search by id that returns null when no entry has that id. The result is the very
     * object held in the list, so a change to its public fields shows only after addMenuItem or a
     * notify call.
     */
    public ProfileMenuItem getMenuIem(int identifier) {
        if (mData != null) {
            for (ProfileMenuItem item : mData) {
                if (item.id == identifier) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * A replaced entry keeps its slot because its id, the sort key, is unchanged. For example,
     * adding MENU_MY_POINTS and then MENU_ADDRESSES still leaves the order 0, 1, 2 after the sort.
     */
    public void addMenuItem(ProfileMenuItem menuItem) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).id == menuItem.id) {
                mData.set(i, menuItem);
                notifyDataSetChanged();
                return;
            }
        }

        mData.add(menuItem);
        Collections.sort(mData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public static class ProfileMenuItem implements Comparable<ProfileMenuItem> {
        public int id;
        public String title;
        /**
         * Not set by the constructor, so it stays null, and the line stays hidden, unless
         * assigned.
         */
        public String subtitle;

        public ProfileMenuItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int compareTo(ProfileMenuItem menuItem) {
            // Ascending by id. For the small constants used here, the difference is negative, zero
            // or positive exactly as the ids compare.
            return this.id - menuItem.id;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
        }
    }

    public interface OnItemClickListener {
        void onClick(int id);
    }
}
