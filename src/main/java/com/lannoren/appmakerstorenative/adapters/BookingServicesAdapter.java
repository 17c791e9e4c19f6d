/*
 * Lists booking services, each showing its name, its duration in minutes and a button, with an
 * optional single header view placed at position 0. The header count (0 or 1) offsets positions
 * consistently: getItemViewType, getItem and getItemCount all apply it, so data indexes are
 * adapter positions minus that count. Button clicks report the adapter position and the matching
 * service through the listener type declared in BaseRealmAdapter.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.BookingService;

import java.util.List;

public class BookingServicesAdapter extends RecyclerView.Adapter<BookingServicesAdapter.ViewHolder> {
    public final static int TYPE_ITEM = 0;
    public final static int TYPE_HEADER = 1;

    private List<BookingService> mData;

    private Context mContext;
    private BaseRealmAdapter.OnItemClickListener<BookingService> mListener;

    private View mHeaderView;

    public BookingServicesAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With a header set, position 0 is the header and position 1 is data item 0; without one,
        // every position is an item.
        if (position < getHeadersCount()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    public void setData(List<BookingService> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Every position shifts when the header appears or disappears, so the whole list is refreshed.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public BookingService getItem(int position) {
        // Example: with a header, adapter position 3 maps to mData index 2.
        return mData.get(position - getHeadersCount());
    }

    public int getHeadersCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setOnItemClickListener(BaseRealmAdapter.OnItemClickListener<BookingService> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            // The header holder wraps the stored view instance as it is, without inflating
            // anything.
            return new ViewHolder(mHeaderView);
        }
        return new ViewHolder(getServiceView(parent));
    }

    public View getServiceView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.booking_service_item, parent, false);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The header needs no binding, and its holder's text fields may be null because the header
        // view need not contain those ids.
        if (holder.getItemViewType() == TYPE_HEADER) return;
        //Adjust position, because of TYPE_HEADER
        final BookingService item = getItem(position);
        holder.tvTitle.setText(item.getName());
        // The duration string resource is formatted with the service's interval in minutes.
        holder.tvSubtitle.setText(mContext.getString(R.string.duration_minutes, item.getIntervalMinutes()));
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The header-inclusive adapter position is passed on, and getItem subtracts
                    // the header again to find the service.
                    int position = holder.getAdapterPosition();
                    mListener.onItemClick(position, getItem(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: a header plus 4 services gives 5 rows; a header with null data gives 1.
        return mData == null ? getHeadersCount() : mData.size() + getHeadersCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSubtitle;
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
            // Service rows must provide text1, text2 and button1 from the android.R.id set.
            tvSubtitle = (TextView) itemView.findViewById(android.R.id.text2);
            button = (Button) itemView.findViewById(android.R.id.button1);
        }
    }
}
