/*
 * Runs one location settings check per connect. connectAndResolve stores the callback and connects
 * the Play services client, and onConnected sends a high-accuracy settings request. The result
 * handler opens the resolution dialog when one is needed, passes the result to the callback and
 * disconnects. The client and the stored callback are the state these steps share. If the
 * connection fails or is suspended, nothing further happens and the callback is not called.
 */
package com.lannoren.appmakerstorenative.utils;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Checks through Play services that the device's location settings allow precise location, and
 * when they do not, shows the system dialog that lets the user switch location on.
 */
public class LocationSettingsApiResolver implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * The request code the host activity's onActivityResult checks for; it must differ from the
     * activity's other request codes.
     */
    public static final int REQUEST_CHECK_SETTINGS = 1001;

    private final Activity mActivity;
    /**
     * Built once per resolver, connected for each check and disconnected again in the result
     * handler.
     */
    private final GoogleApiClient mGoogleApiClient;
    private ResultCallback<LocationSettingsResult> mCallback;

    public LocationSettingsApiResolver(Activity activity) {
        mActivity = activity;
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * The optional callback gets the settings result after the check; the dialog's answer comes to
     * the activity's onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    public void connectAndResolve(@Nullable ResultCallback<LocationSettingsResult> callback) {
        // A later call replaces the callback stored by an earlier one.
        mCallback = callback;
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // High accuracy makes the check demand the most precise location mode, so a device on a
        // coarser mode also gets the dialog. setAlwaysShow drops the dialog's "never" choice, so
        // the user is asked every time.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .addLocationRequest(LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                .setAlwaysShow(true)
                .build();

        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, request)
                .setResultCallback(result -> {
                    Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED opens a dialog; success and settings that cannot be
                    // changed go straight to the callback.
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Shows the system dialog; the user's answer arrives later, apart from
                            // this result.
                            status.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                    // The callback gets the result even when a dialog was opened, before the user
                    // has answered.
                    if (mCallback != null) {
                        mCallback.onResult(result);
                    }
                    // Disconnecting after each result lets the next connectAndResolve call reach
                    // onConnected again.
                    mGoogleApiClient.disconnect();
                });
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
