/*
 * Listens to a Glide request that produces a PictureDrawable and sets the layer type of the
 * ImageView being loaded into, according to whether the load succeeded.
 */
package com.lannoren.appmakerstorenative.utils.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * PictureDrawable cannot be drawn on a hardware layer, so the target ImageView is switched to a
 * software layer while it shows an SVG, and back when loading fails.
 */
public class SvgSoftwareLayerSetter<T> implements RequestListener<T, PictureDrawable> {

    @Override
    public boolean onException(Exception e, T model, Target<PictureDrawable> target,
                               boolean isFirstResource) {
        // LAYER_TYPE_NONE removes the software layer so a placeholder or error drawable draws as
        // usual.
        getView(target).setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide carry on with its default handling, such as showing the error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, T model, Target<PictureDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        // Set here because Glide calls this listener before it hands the drawable to the target,
        // so the view already has the software layer when the picture first draws.
        getView(target).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }

    private ImageView getView(Target<PictureDrawable> target) {
        // The listener works only with requests loaded into an ImageView; any other target makes
        // this cast throw.
        return ((ImageViewTarget<?>) target).getView();
    }
}
