// Stand-in for Play services' geofencing: keeps the geofences per PendingIntent, follows the device's location through
// the LocationManager, and on entering or leaving a circle sends that PendingIntent with the transition, the geofences'
// ids and the location (read back by GeofencingEvent). INITIAL_TRIGGER_ENTER reports the circles the last fix is in.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeofencingApi {
    private final Map<PendingIntent, Fences> mFences = new HashMap<>();

    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request,
                                              PendingIntent pendingIntent) {
        // Earlier geofences on this PendingIntent are dropped here, where Play services keeps them
        // and replaces only those with the same request id.
        removeGeofences(client, pendingIntent);
        Fences fences = new Fences(client.getContext(), request.mGeofences, pendingIntent);
        mFences.put(pendingIntent, fences);
        FusedLocationProviderApi.requestDeviceUpdates(FusedLocationProviderApi.locationManager(client), 0, fences);
        Location last = LocationServices.FusedLocationApi.getLastLocation(client);
        if (last != null) {
            fences.update(last, (request.mInitialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0);
        }
        // Always success, however many geofences there are; Play services answers
        // GEOFENCE_TOO_MANY_GEOFENCES past its limit of 100.
        return new PendingResult<>(Status.SUCCESS);
    }

    public PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        Fences fences = mFences.remove(pendingIntent);
        if (fences != null) {
            FusedLocationProviderApi.locationManager(client).removeUpdates(fences);
        }
        return new PendingResult<>(Status.SUCCESS);
    }

    private static class Fences implements android.location.LocationListener {
        private final Context mContext;
        private final List<Geofence> mGeofences;
        private final PendingIntent mPendingIntent;
        private final Set<String> mInside = new HashSet<>();

        Fences(Context context, List<Geofence> geofences, PendingIntent pendingIntent) {
            mContext = context;
            mGeofences = geofences;
            mPendingIntent = pendingIntent;
        }

        void update(Location location, boolean reportEnter) {
            List<String> entered = new ArrayList<>();
            List<String> exited = new ArrayList<>();
            for (Geofence geofence : mGeofences) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        geofence.mLatitude, geofence.mLongitude, distance);
                boolean inside = distance[0] <= geofence.mRadius;
                if (inside && mInside.add(geofence.mRequestId)) {
                    if (reportEnter && (geofence.mTransitionTypes & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                        entered.add(geofence.mRequestId);
                    }
                } else if (!inside && mInside.remove(geofence.mRequestId)
                        && (geofence.mTransitionTypes & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                    exited.add(geofence.mRequestId);
                }
            }
            send(Geofence.GEOFENCE_TRANSITION_ENTER, entered, location);
            send(Geofence.GEOFENCE_TRANSITION_EXIT, exited, location);
        }

        private void send(int transition, List<String> ids, Location location) {
            if (ids.isEmpty()) {
                return;
            }
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, ids.toArray(new String[0]))
                    .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                mPendingIntent.send(mContext, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                // The app cancelled the PendingIntent: nobody listens any more.
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            update(location, true);
        }
    }
}
