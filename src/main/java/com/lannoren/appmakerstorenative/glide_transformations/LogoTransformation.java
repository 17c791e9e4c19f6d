/*
 * Scales a loaded bitmap to the width Glide asks for and derives the height from the source's
 * aspect ratio. It leaves the bitmap untouched when that width is not positive or already matches.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales a picture (logo, item photo) to the full width of its ImageView, up or down, keeping its
 * aspect ratio, so it is never cropped.
 */
public class LogoTransformation extends BitmapTransformation {

    public LogoTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (outWidth <= 0 || outWidth == toTransform.getWidth()) {
            return toTransform;
        }
        // E.g. a 300x100 logo with outWidth 900 gives 100 * 900 / 300 = 300, so 900x300. The floor
        // of 1 keeps the height above zero.
        int height = Math.max(1, Math.round(toTransform.getHeight() * (float) outWidth / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, outWidth, height, true);
    }

    @Override
    public String getId() {
        return "LogoTransformation";
    }
}
