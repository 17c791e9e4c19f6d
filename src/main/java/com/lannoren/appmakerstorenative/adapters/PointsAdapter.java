/*
 * Shows a list of point balances, one row per entry of a LongSparseArray, optionally topped by one
 * header row of shared totals. When the app setting for shared points is on, the constructor reads
 * the PointDetails record whose gadgetId is 0 from the user Realm once and copies its earned,
 * spent and available values. The header shows those three values, and each item row then shows
 * only its own earned figure. getHeadersCount (0 or 1) offsets every position, so the header comes
 * first and data indexes follow. All item rows report clicks to one no-argument listener.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails;
import com.lannoren.appmakerstorenative.fragments.login.LoginPointsListFragment;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

import io.realm.Realm;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private Context mContext;
    private LongSparseArray<LoginPointsListFragment.PointsInfo> mData;
    private boolean isSharedTAPoints;
    /**
     * The three shared totals stay 0 when no record with gadgetId 0 exists, so the header then
     * prints zeros.
     */
    private int sharedAvailable;
    private int sharedEarned;
    private int sharedSpent;
    private OnItemClickListener mOnItemClickListener;

    public PointsAdapter(Context context) {
        mContext = context;
        isSharedTAPoints = AppContentSettings.getInstance().isSharedTAPoints();
        // The totals are read once here, and nothing else in this class reloads them, so the
        // header keeps these values for the adapter's life.
        if (isSharedTAPoints) {
            Realm realm = RealmUtils.getUserRealm();
            PointDetails pointDetails = realm.where(PointDetails.class).equalTo("gadgetId", 0L).findFirst();
            if (pointDetails != null) {
                sharedAvailable = pointDetails.getAvailable();
                sharedEarned = pointDetails.getTotal();
                sharedSpent = pointDetails.getSpent();
            }
            // The Realm is closed right after the three ints are copied into fields, so no
            // Realm-managed object is held past the constructor.
            realm.close();
        }
    }

    /**
     * Replaces the whole list and rebinds every row. Passing null leaves only the header row, if
     * there is one.
     */
    public void setData(LongSparseArray<LoginPointsListFragment.PointsInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With shared points on, position 0 is the header and positions 1 and up are items. With
        // it off, no position is a header.
        return position < getHeadersCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_points_list_header, parent, false);
            return new ViewHolder(headerView);
        }

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_login_points_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            setHeaderView(holder, position);
        } else {
            setItemView(holder, position);
        }
    }

    private void setHeaderView(ViewHolder holder, int position) {
        // Builds three "label: value" lines. For example, totals of 120, 20 and 100 give earned
        // 120, spent 20 and available 100 on separate lines.
        String totalPointsGroup = mContext.getString(R.string.total_earned_points) + ": " + sharedEarned + "\n"
                + mContext.getString(R.string.total_spent_points) + ": " + sharedSpent + "\n"
                + mContext.getString(R.string.total_available_points) + ": " + sharedAvailable;

        holder.tvDescription.setText(totalPointsGroup);
    }

    private void setItemView(ViewHolder holder, int position) {
        // valueAt walks the sparse array in ascending key order, so when a header is present,
        // position 1 reads index 0.
        LoginPointsListFragment.PointsInfo info = mData.valueAt(position - getHeadersCount());
        holder.tvTitle.setText(info.getTitle());

        String amount = info.getAmountForPoints() + info.getCurrency();
        StringBuilder description = new StringBuilder();
        String totalPoints = mContext.getString(R.string.total_points_item_description, info.getPointsReward(), amount);

        // Zeros are shown when the entry has no PointDetails.
        int earned = 0;
        int spent = 0;
        int available = 0;
        PointDetails pointDetails = info.getPointDetails();
        if (pointDetails != null) {
            earned = pointDetails.getTotal();
            spent = pointDetails.getSpent();
            available = pointDetails.getAvailable();
        }

        description.append(totalPoints)
                .append("\n")
                .append(mContext.getString(R.string.earned_points_item_description))
                .append(": ")
                .append(earned);
        // In shared mode, spent and available are shown only in the header, so item rows list just
        // the earned figure.
        if (!isSharedTAPoints) {
            description.append("\n")
                    .append(mContext.getString(R.string.spent_points_item_description))
                    .append(": ")
                    .append(spent)
                    .append("\n")
                    .append(mContext.getString(R.string.available_points_item_description))
                    .append(": ")
                    .append(available);
        }
        holder.tvDescription.setText(description.toString());

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. A null listener makes clicks do nothing.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
    }

    private int getHeadersCount() {
        return isSharedTAPoints ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after setData(null), only the header row (if any) is
        // counted.
        if (mData == null) {
            return getHeadersCount();
        }

        return mData.size() + getHeadersCount();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDescription;
        LinearLayout llContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
        }

    }
}
