/*
 * Binds stored QR code items to list cells, each showing its list title and large image. A cell
 * tap goes to the base adapter's item listener, when one is set, with the current position and the
 * item. Item lookup, the inflater and the listener all come from BaseRealmAdapter.
 */
package com.lannoren.appmakerstorenative.gadgets.qrcode;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem;
import com.bumptech.glide.Glide;

public class QrcodeMainFragmentAdapter extends BaseRealmAdapter<RealmQrcodeItem> {

    public QrcodeMainFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.fragment_gadget_qrcode_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericViewHolder, int position) {
        // Safe cast only because onCreateViewHolder always returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) genericViewHolder;

        final RealmQrcodeItem item = getItem(position);

        viewHolder.textView.setText(item.getListTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    // getAdapterPosition is read at click time, so the reported position stays
                    // correct after rows above are inserted or removed, unlike the bound position.
                    getOnItemClickListener().onItemClick(genericViewHolder.getAdapterPosition(), item);
                }
            }
        });

        // Without an image a null model is loaded, so a recycled cell drops the previous item's
        // picture and any request still pending for it.
        if (item.getImage() != null) {
            // Uses the large rendition of the item's image.
            Glide.with(getContext()).load(item.getImage().getLarge()).into(viewHolder.imageView);
        } else {
            Glide.with(getContext()).load((String) null).into(viewHolder.imageView);
        }
    }

    /**
     * Holds the cell's image and title views, found once when the cell is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageViewQrcodeMainFragmentItem);
            textView = (TextView) itemView.findViewById(R.id.textViewQrcodeMainFragmentItem);
        }
    }

}
