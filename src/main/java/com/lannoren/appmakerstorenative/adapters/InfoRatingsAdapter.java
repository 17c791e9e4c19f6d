/*
 * Lists ratings in a RecyclerView, with an optional single header view supplied by the caller in
 * front of them. When a header is set it takes position 0, so getItemViewType, onBindViewHolder
 * and getItemCount all shift positions by getHeadersCount. Each rating row shows the name, the
 * comment, a day.month.year date and a RatingView. The RatingView is sized from a dimension
 * resource and loads the image URL given to the constructor.
 */
package com.lannoren.appmakerstorenative.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.view.RatingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InfoRatingsAdapter extends RecyclerView.Adapter<InfoRatingsAdapter.ViewHolder> {
    /**
     * View type of the header row. Rating rows use the superclass default type, which is 0.
     */
    public static final int TYPE_HEADER = 1;

    private Context mContext;
    /**
     * setHeaderView does not notify the RecyclerView, so a new header shows at the next refresh,
     * for example the one setData triggers.
     */
    private View headerView;
    private List<InfoRating> mData;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private int mRatingImageSize;
    private String mImageUrl;

    public InfoRatingsAdapter(Context context, String imageUrl) {
        mContext = context;
        mRatingImageSize = mContext.getResources().getDimensionPixelSize(R.dimen.info_gadget_small_rating_img_size);
        mImageUrl = imageUrl;
    }

    public void setData(List<InfoRating> data) {
        mData = data;

        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_HEADER) {
            // Wraps the caller's header view itself. It lacks the row's child ids, so the holder's
            // fields stay null, and onBindViewHolder returns early for this type.
            return new ViewHolder(headerView);
        }

        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_gadget_information_ratings_list_item, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        if (getHeadersCount() > 0 && position < getHeadersCount()) return TYPE_HEADER;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (viewHolder.getItemViewType() == TYPE_HEADER) return;

        // Subtracts the header, so with a header present, position 1 maps to rating 0.
        InfoRating rating = mData.get(i - getHeadersCount());
        viewHolder.tvTitle.setText(rating.getName());
        viewHolder.tvMessage.setText(rating.getComment());
        // createdAt is treated as seconds since the epoch. The 1000L literal makes the product a
        // long, so 1500000000 becomes 1500000000000 ms without int overflow.
        Date date = new Date(rating.getCreatedAt() * 1000L);
        viewHolder.tvDate.setText(dateFormat.format(date));

        int rate = rating.getRate();
        // Ratings below 1, including 0, are drawn as 1.
        rate = Math.max(1, rate);

        viewHolder.ratingView.setHeight(mRatingImageSize);
        viewHolder.ratingView.setRating(rate);
        viewHolder.ratingView.loadImage(mImageUrl);
    }

    @Override
    public int getItemCount() {
        // With no data, only the header is counted, if there is one.
        return mData == null ? getHeadersCount() : mData.size() + getHeadersCount();
    }

    private int getHeadersCount() {
        return headerView == null ? 0 : 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMessage;
        TextView tvDate;
        RatingView ratingView;


        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvDate = view.findViewById(R.id.tvDate);
            ratingView = view.findViewById(R.id.ratingView);
        }
    }

}
