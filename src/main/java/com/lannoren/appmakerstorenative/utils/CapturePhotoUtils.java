/*
 * Inserts a gallery row for the picture, then writes the JPEG bytes into the output stream of that
 * row.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap into the device gallery (MediaStore images) as a JPEG.
 */
public class CapturePhotoUtils {

    /**
     * Returns the content URL of the new image, or null when it could not be stored.
     */
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division only on the
        // first.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        // The row must exist before there is a URI to write to; null means the provider did not
        // create it.
        Uri url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (url == null) {
            return null;
        }
        // try-with-resources closes the stream before the URL is returned.
        try (OutputStream imageOut = cr.openOutputStream(url)) {
            // JPEG quality 50 of 100, giving a smaller file at lower quality.
            source.compress(Bitmap.CompressFormat.JPEG, 50, imageOut);
            return url.toString();
        } catch (IOException e) {
            // Deleting the row after a failed write keeps an empty entry out of the gallery.
            cr.delete(url, null, null);
            return null;
        }
    }
}
