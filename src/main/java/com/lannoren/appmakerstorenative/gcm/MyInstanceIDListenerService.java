/*
 * Starts RegistrationIntentService whenever Firebase reports a new or refreshed instance ID token,
 * so the new token gets registered.
 */
package com.lannoren.appmakerstorenative.gcm;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
