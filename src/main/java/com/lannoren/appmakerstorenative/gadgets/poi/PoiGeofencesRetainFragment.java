/*
 * Keeps the device's geofences in step with the stored points of interest. onCreate starts an
 * asynchronous query whose change listener fires once the results load and again on every change.
 * Each time, if both location permissions are granted, onChange builds a fresh geofence list and
 * hands it to a new ApiClientConnection. That helper connects to location services, removes every
 * geofence tied to its PendingIntent and adds the new list. On success it rewrites the stored ids,
 * then disconnects.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Retained fragment that watches all points of interest and, whenever they change, registers one
 * geofence (ENTER, request id = the point's id) per point with coordinates; entering one makes
 * PoiGeofenceTransitionsIntentService show the point's notification. The ids that location
 * services hold are kept as PoiStoredGeofence rows.
 */
public class PoiGeofencesRetainFragment extends BaseAppFragment implements RealmChangeListener<RealmResults<RealmPoiItem>> {

    public static final String TAG = "PoiGeofencesFragment";
    /**
     * Radius of each circular region in meters, so a point fires when the device comes within 100
     * m of it.
     */
    private static final int RADIUS_METERS = 100;

    private RealmResults<RealmPoiItem> mPoiResults;

    @Override
    public void onCreate(@Nullable Bundle saved) {
        super.onCreate(saved);
        // A retained instance is not recreated on rotation, so onCreate, with its query and
        // listener, runs once instead of registering again each time.
        setRetainInstance(true);
        // The query is asynchronous: the first onChange call carries the loaded results, so
        // nothing is registered before then.
        mPoiResults = getRealm().where(RealmPoiItem.class).findAllAsync();
        mPoiResults.addChangeListener(this);
    }

    @Override
    public void onChange(RealmResults<RealmPoiItem> element) {
        // Without either permission nothing is touched, so geofences from an earlier change stay
        // in place.
        if (PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            List<Geofence> geofences = new ArrayList<>();
            for (RealmPoiItem item : element) {
                // Points missing either coordinate get no geofence; e.g. three points with one
                // lacking a latitude yield two geofences.
                if (item.getLatitude() != null && item.getLongitude() != null) {
                    geofences.add(new Geofence.Builder()
                            .setRequestId(String.valueOf(item.getId()))
                            .setCircularRegion(item.getLatitude(), item.getLongitude(), RADIUS_METERS)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .build());
                }
            }
            // The list is passed even when empty, so deleting every point also clears the
            // registered geofences.
            new ApiClientConnection(getActivity(), geofences);
        }
    }

    @Override
    public void onDestroy() {
        if (mPoiResults != null) {
            mPoiResults.removeChangeListener(this);
        }
        super.onDestroy();
    }

    /**
     * One-shot connection per change: the whole set is replaced once connected.
     */
    private static class ApiClientConnection implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

        private final GoogleApiClient mGoogleApiClient;
        private final List<Geofence> mGeofences;
        private final PendingIntent mPendingIntent;

        ApiClientConnection(Activity activity, List<Geofence> geofences) {
            mGeofences = geofences;
            // Request code 0 with the same service intent yields the same PendingIntent on every
            // change, which lets removeGeofences drop geofences added by earlier connections.
            mPendingIntent = PendingIntent.getService(activity, 0,
                    new Intent(activity, PoiGeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT);
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            try {
                // Clears the previous set before adding, so points deleted since the last change
                // lose their geofence.
                LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, mPendingIntent);
                // With no points left, the stored ids are still wiped so that they match the empty
                // set.
                if (mGeofences.isEmpty()) {
                    storeIds();
                    mGoogleApiClient.disconnect();
                    return;
                }
                GeofencingRequest request = new GeofencingRequest.Builder()
                        .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                        .addGeofences(mGeofences)
                        .build();
                LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, request, mPendingIntent)
                        .setResultCallback(new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                Log.d(TAG, "POI geofences onResult(): " + status);
                                // Ids are written only after a successful add, so the stored rows
                                // reflect what location services accepted.
                                if (status.isSuccess()) {
                                    storeIds();
                                }
                                mGoogleApiClient.disconnect();
                            }
                        });
            } catch (SecurityException e) {
                Log.e(TAG, "No access to FINE_LOCATION", e);
            }
        }

        private void storeIds() {
            // Opens its own default Realm because this static helper holds no fragment reference,
            // and closes it in finally even when the transaction throws.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                // Deleting all rows and inserting the new ones in one transaction means readers
                // see either the old id set or the new one, never a mix.
                realm.delete(PoiStoredGeofence.class);
                for (Geofence geofence : mGeofences) {
                    realm.insertOrUpdate(new PoiStoredGeofence(geofence.getRequestId()));
                }
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Log.d(TAG, "Location services not available: " + connectionResult);
        }
    }
}
