/*
 * Creates its five ImageViews once in init and afterwards only changes their size, opacity or
 * picture: setRating fades the images past the rating, setHeight resizes each image, and loadImage
 * replaces every picture with one loaded from a URL. mRating only records the last value passed to
 * setRating.
 */
package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * A row of five rating images (the gadget's rating image, a star without one); the first
 * "rating" of them are full, the others faded.
 */
public class RatingView extends LinearLayout {

    public static final int MAX_RATING = 5;
    /**
     * Opacity for images past the rating, so empty slots stay faintly visible.
     */
    private static final float EMPTY_ALPHA = 0.25f;

    private int mRating;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * For use from code: the images are sized and faded right after they are created.
     */
    public RatingView(Context context, int itemSize, int rating) {
        super(context);
        init();
        setHeight(itemSize);
        setRating(rating);
    }

    private void init() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_RATING; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(android.R.drawable.btn_star_big_on);
            addView(imageView);
        }
    }

    /**
     * Size of each image in pixels.
     */
    public void setHeight(int height) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(height, height));
        }
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        mRating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            // The rating is not clamped: 0 or less fades all five and 5 or more shows all five
            // full; e.g. 3 shows the first three full.
            getChildAt(i).setAlpha(i < rating ? 1f : EMPTY_ALPHA);
        }
    }

    public void loadImage(String url) {
        // A null or empty URL keeps the built-in star.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Each image gets its own Glide request for the same URL.
            Glide.with(getContext()).load(url).into((ImageView) getChildAt(i));
        }
    }
}
