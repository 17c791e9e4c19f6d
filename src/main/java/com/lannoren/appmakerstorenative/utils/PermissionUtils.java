/*
 * Two permission checks: one asks the platform whether a permission is held right now, the other
 * reads the results array delivered after a runtime permission request.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the request answered all of the expectedCount permissions and granted each one;
     * a cancelled request gives an empty result and so false.
     */
    public static boolean allPermissionsGranted(int[] grantResults, int expectedCount) {
        // A shorter array means some permissions went unanswered; an empty array from a cancelled
        // request fails here when expectedCount is at least 1, but gives true when expectedCount
        // is 0.
        if (grantResults == null || grantResults.length < expectedCount) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
