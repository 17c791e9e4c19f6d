/*
 * Gives each stamp image a cell for a RecyclerView grid. Each cell is a bare ImageView built in
 * code, and Glider loads the image at that position into it. Every bind also sets the cell's
 * opacity from its position, so recycled cells never keep the opacity of an earlier row. The
 * adapter stores the list and the count it was given, and getItemCount follows the list's current
 * size.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lannoren.appmakerstorenative.utils.Glider;

import java.util.ArrayList;

/**
 * Grid of the card's stamp images; the first collectedCount of them are stamped, the rest are
 * shown faded.
 */
public class StampDataAdapter extends RecyclerView.Adapter<StampDataAdapter.ViewHolder> {

    /**
     * Opacity for every cell at an index of mCollectedCount or more.
     */
    private static final float NOT_COLLECTED_ALPHA = 0.3f;

    private final Activity mActivity;
    private final ArrayList<String> mImages;
    private final int mCollectedCount;

    public StampDataAdapter(Activity activity, ArrayList<String> images, int collectedCount) {
        mActivity = activity;
        mImages = images;
        mCollectedCount = collectedCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mActivity);
        // Row height is a third of the whole display width, not of the parent, so a 1080 px wide
        // screen gives 360 px rows; the width fills the column and FIT_CENTER keeps the image's
        // aspect inside that box.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glider.show(mActivity, mImages.get(position), holder.imageView);
        // Set on every bind because holders are reused. With a count of 2, positions 0 and 1 are
        // opaque and 2 onward are at 0.3; a count of 0 or less fades all cells, and a count above
        // the list size shows all of them opaque.
        holder.imageView.setAlpha(position < mCollectedCount ? 1f : NOT_COLLECTED_ALPHA);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
