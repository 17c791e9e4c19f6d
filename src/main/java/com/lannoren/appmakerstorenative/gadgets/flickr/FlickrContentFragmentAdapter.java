/*
 * Adapts a list of FlickrItem to a grid, one centre-cropped image view per photo, with Glide
 * loading each picture. getView reuses the recycled view when one is passed and sizes only new
 * views, so each cell keeps the height it was given when it was made.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Square thumbnails of the photos for the grid: the small image where there is one (photosets),
 * the feed image otherwise.
 */
public class FlickrContentFragmentAdapter extends BaseAdapter {

    private Activity mActivity;
    /**
     * Held by reference and not copied here, so the caller's changes appear after
     * notifyDataSetChanged.
     */
    private ArrayList<FlickrItem> flickrItemList;

    public FlickrContentFragmentAdapter(Activity mActivity, ArrayList<FlickrItem> flickrItemList) {
        this.mActivity = mActivity;
        this.flickrItemList = flickrItemList;
    }

    @Override
    public int getCount() {
        return flickrItemList.size();
    }

    @Override
    public FlickrItem getItem(int position) {
        return flickrItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow a photo when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // as high as the column is wide
            int columnWidth = ((android.widget.GridView) parent).getColumnWidth();
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    columnWidth > 0 ? columnWidth : AbsListView.LayoutParams.WRAP_CONTENT));
        }
        FlickrItem item = getItem(position);
        // A null small image URL falls back to the feed image URL.
        String url = item.getUrlSmallImage() != null ? item.getUrlSmallImage() : item.getUrlImage();
        // Loading into the view replaces any earlier request on it, which matters for recycled
        // cells.
        Glide.with(mActivity)
                .load(url)
                .centerCrop()
                .into(imageView);
        return imageView;
    }
}
