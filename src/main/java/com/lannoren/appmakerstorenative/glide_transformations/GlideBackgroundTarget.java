/*
 * A Glide target that uses a loaded image as a view's background rather than its content, aligned
 * with the gravity from AppContentSettings.
 */
package com.lannoren.appmakerstorenative.glide_transformations;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.lannoren.appmakerstorenative.utils.AppContentSettings;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.lang.ref.WeakReference;

/**
 * Helper for Glide library.
 * Sets background image for view
 */
public class GlideBackgroundTarget extends SimpleTarget<GlideDrawable>{

    /**
     * Held weakly so a pending load does not keep the view alive; if the view has been collected,
     * the loaded image is dropped.
     */
    private WeakReference<View> mViewRef;

    public GlideBackgroundTarget(View view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        View view = mViewRef.get();
        // Only GlideBitmapDrawable results are applied; other GlideDrawable kinds, such as
        // animated GIFs, are ignored.
        if(view != null && resource instanceof GlideBitmapDrawable){
            Bitmap b = ((GlideBitmapDrawable) resource).getBitmap();
            // The bitmap is wrapped in a new BitmapDrawable using the view's resources, so it has
            // the right density and its gravity can be set.
            BitmapDrawable backgroundDrawable = new BitmapDrawable(view.getResources(), b);
            backgroundDrawable.setGravity(AppContentSettings.getInstance().getGravity());
            ViewCompat.setBackground(view, backgroundDrawable);
        }
    }
}
