/*
 * Routes image loads through Glide, which ties each request to the given context's lifecycle and
 * sizes the image to the ImageView.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shortcuts for loading an image URL or file into an ImageView with Glide.
 */
public class Glider {

    public static void show(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void show(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the URL is missing or fails.
     */
    public static void showWithPlaceholder(Context context, String url, ImageView imageView,
                                           int placeholderResId) {
        // The same resource serves as placeholder and error image, so a failed load shows the same
        // picture as a load in progress.
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}
