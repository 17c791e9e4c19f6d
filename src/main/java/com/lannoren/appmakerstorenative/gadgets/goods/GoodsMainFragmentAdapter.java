/*
 * Binds Realm goods items into a RecyclerView list: each row shows the item's name and its large
 * photo, and a tap passes the row's current position and the bound item to the item click listener
 * held by the base adapter.
 */
package com.lannoren.appmakerstorenative.gadgets.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem;
import com.bumptech.glide.Glide;

public class GoodsMainFragmentAdapter extends BaseRealmAdapter<RealmGoodsItem> {

    public GoodsMainFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_gadget_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        RealmGoodsItem item = getItem(position);
        ViewHolder holder = (ViewHolder) h;
        holder.textViewName.setText(item.getName());
        // A null photo object and an empty URL are handled the same way: both hide the image.
        String photoUrl = item.getPhoto() == null ? null : item.getPhoto().getLarge();

        if (TextUtils.isEmpty(photoUrl)) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a recycled holder may have been hidden while it
            // showed an earlier item without a photo.
            holder.imageView.setVisibility(View.VISIBLE);

            Glide.with(getContext())
                    .load(photoUrl)
                    .into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding is still used;
                // with none set, taps do nothing.
                if (getOnItemClickListener() != null) {
                    // getAdapterPosition gives the position at click time, which can differ from
                    // the bound position after the list changes.
                    getOnItemClickListener().onItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textViewName;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView)itemView.findViewById(R.id.imageViewGoodsMainFragmentItem);
            textViewName = (TextView)itemView.findViewById(R.id.textViewNameGoodsMainFragmentItem);
        }
    }
}
