/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver, querying the settings
 * again on every call.
 */
package com.lannoren.appmakerstorenative.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's Android id, sent to the server as the device / session id. May be null.
 */
public class AndroidIdDeviceParameter {

    public static String generateAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
