/*
 * Reads the active network from ConnectivityManager and, as a side effect, shows an error toast
 * when there is none.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lannoren.appmakerstorenative.R;

/**
 * Checks for a network before a screen loads online content, and tells the user when there is
 * none.
 */
public class CheckInternetConnection {

    public static boolean isConnected(Activity activity) {
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null info, which counts as offline, as does a missing manager.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        // isConnected also rules out a network that exists but is still connecting.
        boolean connected = networkInfo != null && networkInfo.isConnected();

        if (!connected) {
            Toaster.showError(activity, R.string.error_no_connection);
        }
        return connected;
    }
}
