/*
 * Wraps Google Play services fused location for one Activity. connect builds a GoogleApiClient,
 * and once it is connected resolveConnection checks permissions and reports the last known
 * location. It then either subscribes to periodic updates or disconnects, and it can start
 * ReverseGeocodeService to turn the location into an address. Results and failures go to the
 * single callback set through setCallback. The host Activity must forward onActivityResult so a
 * REQUEST_CODE result can reconnect or resume, and must call disconnect to stop updates.
 */
package com.lannoren.appmakerstorenative.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.lannoren.appmakerstorenative.utils.ReverseGeocodeService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocationChecker implements GoogleApiClient.ConnectionCallbacks, LocationListener {

    public static final int REQUEST_CODE = 16;

    private final String LOG_TAG = "LocationChecker";
    /**
     * Latest known location; it stays null until a fix arrives.
     */
    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    private Activity mContext;
    private LocationCheckerCallback mLocationCheckerCallback;
    /**
     * Both flags are kept so onActivityResult can rebuild the client with the same options.
     */
    private boolean mWithAddress;
    private boolean mWithUpdates;
    public LocationChecker(Activity activity) {
        mContext = activity;
    }

    public Location getCurrentLocation(){
        return mLocation;
    }

    public void setCallback(LocationCheckerCallback callback){
        mLocationCheckerCallback = callback;
    }

    public static String getAddressAsString(Address address){
        if (address != null) {
            List<String> lines = new ArrayList<>();
            for (int i=0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
            return TextUtils.join(", ", lines);
        } else {
            return null;
        }
    }

    @SuppressWarnings("ResourceType")
    public void connect(boolean withUpdates, boolean withAddress) {
        mWithAddress = withAddress;
        mWithUpdates = withUpdates;
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .build();
        mGoogleApiClient.connect();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // No client yet means a fresh connect, a connected client means resuming the
            // resolution, and a disconnected client is reconnected, which ends in onConnected.
            if (mGoogleApiClient == null) {
                connect(mWithUpdates, mWithAddress);
            } else if (mGoogleApiClient.isConnected()) {
                resolveConnection();
            } else {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        resolveConnection();
    }

	private void resolveConnection(){
        // The check fails only when neither fine nor coarse permission is granted; either one is
        // enough.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The permission dialog uses request code 0, and onError fires at once instead of
            // waiting for the user's answer; nothing here resumes after a grant, so a new connect
            // call is needed.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            if (mLocationCheckerCallback != null) mLocationCheckerCallback.onError();
            return;
        }
        // getLastLocation may return null, in which case no location callback is made.
        setCurrentLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient));

        if (mWithUpdates) {
            LocationRequest locationRequest = new LocationRequest();
            // Asks for high-accuracy fixes about every 60 seconds and accepts them no faster than
            // every 10 seconds; they arrive in onLocationChanged.
            locationRequest.setInterval(60000);
            locationRequest.setFastestInterval(10000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        } else {
            // In one-shot mode the client is disconnected right after the last known location is
            // read.
            disconnect();
        }
        if (mWithAddress) {
            // The lookup uses the location just set; if that was null, the callback gets onError
            // instead.
            requestCurrentAddress();
        }
    }

    private void setCurrentLocation(Location location) {
        mLocation = location;
        if (mLocation != null) {
            Log.d(LOG_TAG, "onLocationChanged: " + location.toString());
            if (mLocationCheckerCallback != null) {
                mLocationCheckerCallback.onLocationChanged(location);
            }
        }
    }

    private void requestCurrentAddress() {
        if (getCurrentLocation() != null) {
            // A Handler created with no arguments uses the current thread's looper, so geocoding
            // results are posted to the thread that made the request.
            AddressResultReceiver addressResultReceiver = new AddressResultReceiver(new Handler());
            Intent intent = new Intent(mContext, ReverseGeocodeService.class);
            // These extra keys must match the ones ReverseGeocodeService reads.
            intent.putExtra("com.lannoren.appmakerstorenative.utils.RECEIVER", addressResultReceiver);
            intent.putExtra("com.lannoren.appmakerstorenative.utils.LOCATION_DATA_EXTRA", getCurrentLocation());
            mContext.startService(intent);
        } else if(mLocationCheckerCallback != null) {
            mLocationCheckerCallback.onError();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // A suspended connection is reported as an error; no reconnect is attempted here.
        if (mLocationCheckerCallback != null) mLocationCheckerCallback.onError();
    }

    @Override
    public void onLocationChanged(Location location) {
        setCurrentLocation(location);
    }

    public void disconnect(){
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
        {
            // Removing updates is harmless in one-shot mode, so one path handles both modes.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    private class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (mLocationCheckerCallback != null ) {
                // Pass the address or an error reported by the intent service to the callback.
                if (resultCode == 0) {
                    Address address = resultData.getParcelable("com.lannoren.appmakerstorenative.utils.RESULT_DATA_KEY");
                    mLocationCheckerCallback.onAddressReceived(address);
                } else {
                    mLocationCheckerCallback.onError();
                }
            }
        }
    }

    public interface LocationCheckerCallback {
        /**
         * Receives only non-null locations, because setCurrentLocation skips null fixes.
         */
        void onLocationChanged(@NotNull Location location);
        void onAddressReceived(Address address);
        void onError();
    }


}
