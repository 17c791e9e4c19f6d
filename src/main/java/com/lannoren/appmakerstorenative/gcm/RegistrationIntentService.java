/*
 * Runs on an IntentService worker thread. It reads the current token from FirebaseInstanceId and
 * compares it with the id cached by DeviceRegister. It sends the token only when the two differ,
 * and caches it only after registerWithServer returns true.
 */
package com.lannoren.appmakerstorenative.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Sends the current push token to the server off the main thread and caches it once the server
 * took it; a failed registration leaves the cache empty, so the next start tries again. A token
 * already registered under this app version is not sent again.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null while Firebase has not yet produced a token; nothing is sent or stored then.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Push token: " + token);
        // An unchanged token makes no network call.
        if (token != null && token.equals(DeviceRegister.getRegistrationId(this))) {
            return;
        }
        // A false return leaves the old cached value in place, so the next start sends the token
        // again.
        if (token != null && DeviceRegister.registerWithServer(this, token)) {
            DeviceRegister.storeRegistrationId(this, token);
        }
    }
}
