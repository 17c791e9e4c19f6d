/*
 * Binds RealmYouTubeItem rows, taken from BaseRealmAdapter through getItem, into a RecyclerView
 * grid. Each cell shows the item title and a high-quality thumbnail built from the item's movie
 * key. A tap is forwarded to the adapter's item-click listener together with the item.
 */
package com.lannoren.appmakerstorenative.gadgets.you_tube;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.utils.Glider;

public class VideoAdapter extends BaseRealmAdapter<RealmYouTubeItem> {
    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = getInflater().inflate(R.layout.youtube_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, int position) {
        final ViewHolder holder = (ViewHolder) genericHolder;

        final RealmYouTubeItem item = getItem(position);

        holder.tvTitle.setText(item.getTitle());

        String videoKey = item.getMovieKey();
        String url = YouTubeUtils.makeHqThumbnailUrl(videoKey);
        // The youtube drawable is shown while the thumbnail loads.
        Glider.showWithPlaceholder(getContext(), url, holder.ivPicture, R.drawable.youtube);

        // A new listener is made on each bind so it captures the item bound now. The position is
        // read at click time with getAdapterPosition, because the bind-time position can go stale
        // after inserts or removals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener may be set, in which case taps do nothing.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(genericHolder.getAdapterPosition(), item);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The youtube_grid_item layout must use the framework ids icon and text1 for the
            // picture and the title.
            ivPicture = (ImageView) itemView.findViewById(android.R.id.icon);
            tvTitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
