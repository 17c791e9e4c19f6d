/*
 * Turns a Uri into a file path: a file Uri answers from itself, anything else through a one-column
 * ContentResolver query whose cursor is closed on every path.
 */
package com.lannoren.android.poi.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a picked media Uri to a file path: a file Uri gives its own path, a content Uri the
 * path the media store records for it (null when it records none).
 */
public class MediaStorageUtil {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row counts; an empty cursor yields null.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
