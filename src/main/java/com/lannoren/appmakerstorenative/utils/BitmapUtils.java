/*
 * Decodes an image file in two passes: first only its size, then the pixels with a power-of-two
 * sample size. It then cuts a centred crop with the target aspect ratio and scales that crop to
 * the exact size.
 */
package com.lannoren.appmakerstorenative.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for images picked from the device.
 */
public class BitmapUtils {

    /**
     * Decodes the file scaled to cover width x height and cuts the centre out of it, e.g. a
     * 1024x768 photo gives its middle 683x512 area scaled to 512x512 when asked for 512x512.
     * Null when the file cannot be decoded.
     */
    public static Bitmap resizeAndCrop(String path, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Power-of-two sampling keeps memory low while staying at least the wanted size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles while the next halving still covers both sides. E.g. 4000x3000 asked for 512x512
        // stops at 4, since 4000 / 8 = 500 is under 512.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        // The larger ratio makes the scaled image cover both sides. E.g. for a 1000x750 decode and
        // 512x512, scale is 512/750, so the crop is 750x750 starting at x 125, y 0.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        // The min stops rounding from asking for more pixels than the source has.
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
