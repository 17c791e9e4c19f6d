/*
 * Wraps a plain-text ACTION_SEND intent in a chooser titled from R.string.share_title and launches
 * it through IntentUtils.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Intent;

import com.lannoren.appmakerstorenative.R;

/**
 * Shares plain text through the system chooser.
 */
public class ShareUtils {

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser makes the system ask every time instead of reusing a default share target.
        IntentUtils.startIntent(activity, Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }
}
