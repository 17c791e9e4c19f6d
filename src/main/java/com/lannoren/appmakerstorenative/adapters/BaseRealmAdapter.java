/*
 * Binds a list of items that are both Realm objects and list items to rows that each show a single
 * title. Row clicks go to an optional listener along with the row's adapter position and the bound
 * item. Until setData is called the list is null and the adapter reports no rows. Subclasses can
 * reuse the context, the inflater, the listener and getItem.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmListItem;

import io.realm.RealmObject;

import java.util.List;

/**
 * The double bound lets rows read getListTitle from any Realm object that also implements
 * RealmListItem.
 */
public class BaseRealmAdapter<T extends RealmObject & RealmListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData; getItemCount then reports 0, so getItem is never reached with a null
     * list.
     */
    private List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    private Context mContext;

    protected Context getContext() {
        return mContext;
    }

    public BaseRealmAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView itself.
        View view = getInflater().inflate(R.layout.gadget_recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final ViewHolder holder = (ViewHolder) genericHolder;

        final T item = getItem(position);

        holder.tvTitle.setText(item.getListTitle());
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The position is also read at click time in case rows moved, while the item is
        // the one captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(genericHolder.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    protected OnItemClickListener<T> getOnItemClickListener() {
        return mOnItemClickListener;
    }

    protected T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a view with android.R.id.text1.
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
