/*
 * Resizes a Glide-loaded background bitmap so its width matches a given view's current width, with
 * the height following the image's aspect ratio. transform reads the width when Glide runs it.
 * getId folds that same width into the cache id, so images prepared for different widths are kept
 * apart.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales a background image to the width of the view it will fill, keeping its aspect ratio;
 * GlideBackgroundTarget then places it by the app's alignment. The target has no size of its own,
 * so the view must already be laid out.
 */
public class BackgroundTransformation extends BitmapTransformation {

    private final View mView;

    public BackgroundTransformation(Context context, View view) {
        super(context);
        mView = view;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The view's width sets the size, not outWidth. Before layout the width is 0, and the
        // bitmap passes through unchanged.
        int width = mView.getWidth();
        if (width <= 0 || width == toTransform.getWidth()) {
            return toTransform;
        }
        // E.g. an 800x400 image for a 1080 px view gives round(400 * 1080 / 800) = 540, so
        // 1080x540. The floor of 1 keeps a very wide image from reaching height 0.
        int height = Math.max(1, Math.round(toTransform.getHeight() * (float) width / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, width, height, true);
    }

    @Override
    public String getId() {
        return "BackgroundTransformation" + mView.getWidth();
    }
}
