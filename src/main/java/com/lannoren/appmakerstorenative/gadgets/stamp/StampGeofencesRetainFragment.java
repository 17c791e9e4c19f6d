/*
 * Watches every stamp item in Realm and keeps the device's geofences in step with them. Whenever
 * the asynchronous query result changes, it checks that stamps exist and that both location
 * permissions are granted. If so, it starts StampGeoService, builds geofences from each stamp's
 * own coordinates and its extra locations, and hands them to a helper. The helper connects a
 * Google API client, removes the geofences registered through the intent service's pending intent,
 * then adds the new ones. It disconnects once the add result arrives.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StampGeofencesRetainFragment extends BaseAppFragment implements RealmChangeListener<RealmResults<RealmStampItem>> {

    public static final String TAG = "StampGeofencesFragment";
    /**
     * Live async query; the listener fires on the first load and again after every change to any
     * stamp item.
     */
    private RealmResults<RealmStampItem> mStampResults;

    @Override
    public void onCreate(@Nullable Bundle saved) {
        super.onCreate(saved);
        // Retained across configuration changes, so the query and listener are not set up again on
        // each rotation.
        setRetainInstance(true);
        mStampResults = getRealm().where(RealmStampItem.class).findAllAsync();
        mStampResults.addChangeListener(this);
    }

    @Override
    public void onChange(RealmResults<RealmStampItem> element) {
        // An empty result does nothing: no removal call is made, so geofences registered earlier
        // stay in place.
        if (!element.isEmpty()
                && PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            StampGeoService.start(getActivity());
            // getAllGeofences reads managed Realm objects, which cannot be accessed once the Realm
            // is closed.
            if (!getRealm().isClosed()) {
                new ApiClientConnection(getActivity(), getAllGeofences());
            }
        }
    }

    /**
     * Returns null rather than a geofence when a coordinate is missing or the radius is zero or
     * negative, and every caller drops nulls.
     */
    private Geofence createGeofence(String requestId, Double lat, Double lng, int radius) {
        if (lat != null && lng != null && radius > 0) {
            return new Geofence.Builder()
                    .setRequestId(String.valueOf(requestId))
                    .setCircularRegion(
                            lat,
                            lng,
                            radius
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build();
        } else {
            return null;
        }
    }

    /**
     * Yields one geofence for a stamp's own position plus one per location. For example, stamp 7
     * with coordinates and two locations gives ids "7", "7_0" and "7_1".
     */
    private List<Geofence> getAllGeofences() {
        List<Geofence> geofences = new ArrayList<>();
        for (int i = 0; i < mStampResults.size(); i++) {
            RealmStampItem item = mStampResults.get(i);
            Double lat = item.getLatitude();
            Double lng = item.getLongitude();

            // An IllegalArgumentException skips the rest of this item's geofences. Those already
            // added are kept, and the loop moves on to the next item.
            try {
                if (lat != null && lng != null && item.getRadius() > 0) {

                    Geofence geofence = createGeofence(
                            String.valueOf(item.getId()),
                            lat,
                            lng,
                            item.getRadius()
                    );

                    if (geofence != null) {
                        geofences.add(geofence);
                    }
                }

                List<RealmStampLocation> locations = item.getLocations();
                if (locations != null) {
                    for (int j = 0; j < locations.size(); j++) {
                        RealmStampLocation location = locations.get(j);

                        // The suffix is the list index, so an invalid location that is skipped
                        // still uses up its number.
                        Geofence geofence = createGeofence(
                                item.getId() + "_" + j,
                                location.getLatitude(),
                                location.getLongitude(),
                                location.getRadius()
                        );

                        if (geofence != null) {
                            geofences.add(geofence);
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return geofences;
    }

    @Override
    public void onDestroy() {
        if (mStampResults != null) {
            // Detaching the listener stops onChange from running after the fragment is gone.
            mStampResults.removeChangeListener(this);
        }
        super.onDestroy();
    }

    /**
     * A new instance is created on each qualifying change. The constructor starts the connection,
     * and the geofence work waits for onConnected.
     */
    private static class ApiClientConnection implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

        private final Activity mContext;
        private final GoogleApiClient mGoogleApiClient;
        private List<Geofence> mGeofencesToAdd;
        private PendingIntent mPendingIntent;

        public ApiClientConnection(Activity context, List<Geofence> geofencesToAdd) {
            mContext = context;
            mGeofencesToAdd = geofencesToAdd;
            // The same pending intent is used for both removal and addition, so the removal clears
            // every geofence previously registered through it.
            mPendingIntent = StampsGeofenceIntentService.getPendingIntent(mContext);
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            try {
                updateGeofences();
            } catch (SecurityException e) {
                // Permission is checked in onChange, but it may change before the connection
                // completes, and the API then throws SecurityException.
                Log.e(TAG, "No access to FINE_LOCATION", e);
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        }

        private void updateGeofences() throws SecurityException {
            // The removal is not awaited. The later add is issued on the same client right after
            // it.
            LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, mPendingIntent);
            // Skipped when the list is empty, because a geofencing request needs at least one
            // geofence.
            if (!mGeofencesToAdd.isEmpty()) {
                addNewGeofences();
            }
        }

        private void addNewGeofences() throws SecurityException {
            GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(mGeofencesToAdd)
                    .build();
            try {
                LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, geofencingRequest, mPendingIntent)
                        .setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(Status status) {
                                Log.e(TAG, "Stamp geofences onResult(): " + status);
                                // The client is released only here, after the add result comes
                                // back.
                                mGoogleApiClient.disconnect();
                            }
                        });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
