/*
 * Target of the geofence PendingIntent, run on an IntentService worker thread. It parses the event
 * from the intent, logs and drops errors, and reacts only to enter transitions. It does not pass
 * the triggering geofences or fix on: StampGeoService reads its own last known location and checks
 * every stored card.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

/**
 * Receives the transitions of the stamp geofences: entering a stamp place starts StampGeoService,
 * which checks the location and adds the stamp when it is due.
 */
public class StampsGeofenceIntentService extends IntentService {
    private static final String TAG = "StampsGeofenceService";

    public StampsGeofenceIntentService() {
        super("StampsGeofenceIntentService");
    }

    public static PendingIntent getPendingIntent(Context context) {
        Intent intent = new Intent(context, StampsGeofenceIntentService.class);
        // The same request code and flag give back the one PendingIntent that the geofences were
        // added with, so removing by it removes them all.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A missing or failed event is logged with its error code and dropped; no retry happens
        // here.
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            Log.e(TAG, "Geofence error: " + (geofencingEvent == null ? "no event" : geofencingEvent.getErrorCode()));
            return;
        }
        // Exit and dwell transitions are ignored.
        if (geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
            StampGeoService.start(this);
        }
    }
}
