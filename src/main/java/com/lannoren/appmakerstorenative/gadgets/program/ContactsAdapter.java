/*
 * A RecyclerView adapter that shows each Contact's label and value in one row and passes the
 * tapped contact to an optional listener. setData only swaps the list reference, so the caller
 * must notify the adapter to redraw.
 */
package com.lannoren.appmakerstorenative.gadgets.program;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Contact;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    private List<Contact> mData;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClicked(Contact contact);
    }

    public ContactsAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Contact> data) {
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return mData == null ? 0 : mData.size();
    }

    public Contact getItem(int position) {
        // Only reached for positions below getItemCount, so mData is non-null here.
        return mData.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_program_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Contact item = getItem(position);
        holder.title.setText(item.label);
        holder.description.setText(item.value);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks for rows that are already bound.
        holder.llRootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds the row's views, looked up once in the constructor, so binding does not search the
     * layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public LinearLayout llRootContainer;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.tvTitle);
            description = (TextView) v.findViewById(R.id.tvDescription);
            llRootContainer = (LinearLayout) v.findViewById(R.id.llRootContainer);
        }
    }
}
