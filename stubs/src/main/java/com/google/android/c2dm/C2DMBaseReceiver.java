// Stand-in for the C2DM sample library's C2DMBaseReceiver: an IntentService that turns the push host's intents
// into callbacks (REGISTRATION: registration_id, unregistered or error; RECEIVE: a message).
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public abstract class C2DMBaseReceiver extends IntentService {
    public static final String REGISTRATION_CALLBACK_INTENT = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String C2DM_INTENT = "com.google.android.c2dm.intent.RECEIVE";

    public C2DMBaseReceiver(String senderId) {
        super(senderId);
    }

    protected abstract void onMessage(Context context, Intent intent);

    public abstract void onError(Context context, String errorId);

    public void onRegistered(Context context, String registrationId) throws IOException {
    }

    public void onUnregistered(Context context) {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // An error only reaches onError; the C2DM sample library's receiver also retries
        // SERVICE_NOT_AVAILABLE with a backoff alarm.
        if (REGISTRATION_CALLBACK_INTENT.equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            String error = intent.getStringExtra("error");
            if (intent.getStringExtra("unregistered") != null) {
                C2DMessaging.setRegistrationId(context, "");
                onUnregistered(context);
            } else if (error != null) {
                onError(context, error);
            } else if (registrationId != null) {
                C2DMessaging.setRegistrationId(context, registrationId);
                try {
                    onRegistered(context, registrationId);
                } catch (IOException e) {
                    onError(context, e.getMessage());
                }
            }
        } else if (C2DM_INTENT.equals(intent.getAction())) {
            onMessage(context, intent);
        }
    }
}
