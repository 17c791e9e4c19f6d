/*
 * Builds its whole screen from one ImageView, loads the URL from the launching intent with Glide
 * and routes every touch through two gesture detectors. Pinch and double tap both go through
 * setScale, which stores the zoom in mScale, applies it to the view's scale and re-clamps the
 * translation; drags move the view's translation directly under the same clamp. Zoom and pan act
 * on the view itself rather than on an image matrix, so the view grows around its own centre.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows one image full screen: pinch to zoom (1x to 5x), drag to move while zoomed, double tap to
 * switch between 1x and 2.5x.
 */
public class ZoomImageViewerActivity extends AppCompatActivity {

    private static final String EXTRA_IMAGE_URL = "extra_image_url";
    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private ImageView mImageView;
    /**
     * Current zoom shared by both gesture listeners; after setScale it always lies between 1 and
     * MAX_SCALE.
     */
    private float mScale = 1f;

    /**
     * Puts the URL under EXTRA_IMAGE_URL, the key onCreate reads it back from.
     */
    public static void start(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, ZoomImageViewerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageView = new ImageView(this);
        mImageView.setBackgroundColor(Color.BLACK);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(mImageView);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE_URL)).into(mImageView);

        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The scale factor is relative to the previous event, so multiplying keeps
                        // the zoom continuous; e.g. 2.0 times 1.1 gives 2.2.
                        setScale(mScale * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to 1x, and at exactly 1x it jumps to 2.5x.
                setScale(mScale > 1f ? 1f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are how far the finger moved since the last event,
                // counted backwards, hence the subtraction so the image follows the finger; at 1x
                // dragging is ignored.
                if (mScale > 1f) {
                    mImageView.setTranslationX(clampTranslation(mImageView.getTranslationX() - distanceX, mImageView.getWidth()));
                    mImageView.setTranslationY(clampTranslation(mImageView.getTranslationY() - distanceY, mImageView.getHeight()));
                }
                return true;
            }
        });
        mImageView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            // While a pinch is in progress the gesture detector is not fed, so the two-finger
            // movement is not also read as a drag or tap.
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            // Returning true claims the whole gesture so the later move and up events keep
            // arriving here.
            return true;
        });
    }

    private void setScale(float scale) {
        mScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        mImageView.setScaleX(mScale);
        mImageView.setScaleY(mScale);
        // Re-clamping after zooming out keeps the edges on screen; at 1x the limit is zero, so the
        // image snaps back to the centre.
        mImageView.setTranslationX(clampTranslation(mImageView.getTranslationX(), mImageView.getWidth()));
        mImageView.setTranslationY(clampTranslation(mImageView.getTranslationY(), mImageView.getHeight()));
    }

    /**
     * Keeps the zoomed image covering the screen: it may move by half of the extra size per side.
     */
    private float clampTranslation(float translation, int size) {
        // The view scales around its centre, so at scale s it overhangs each side by size*(s-1)/2;
        // e.g. a 1000 px wide view at 3x may move 1000 px either way.
        float limit = size * (mScale - 1f) / 2f;
        return Math.max(-limit, Math.min(limit, translation));
    }
}
