/*
 * Runs location reporting as a foreground service. A start action fetches the shared
 * LocationResolver, sends the last known position at once, then sends each periodic update. A stop
 * action removes all updates and stops the service. Positions reach the service through
 * LocationResultReceiver, whose callbacks run on the Handler created in onStartCommand, and leave
 * through DeviceRegistrar.sendPosition.
 */
package com.lannoren.android.poi.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import com.lannoren.android.poi.util.LocationResolver;
import com.lannoren.appRadioTrassa.ContainerActivity;
import com.lannoren.appRadioTrassa.c2dm.DeviceRegistrar;
import com.lannoren.appRadioTrassa.c2dm.LauncherUtils;

import java.security.NoSuchProviderException;

public class LocationService extends Service {
	
	public static final String TAG = "LocationService";
	
    /**
     * Minimum time between periodic updates, in milliseconds (30 s), passed to
     * getLocationAndStartUpdate as the update period.
     */
    private static final int UPDATE_PERIOD = 30000;
    private LocationResolver locationResolver;
    private static final String BASE_PACKAGE = LocationService.class.getPackage().getName();
	public static final String ACTION_START_LOCATION = BASE_PACKAGE + ".START_LOCATION";
	public static final String ACTION_STOP_LOCATION = BASE_PACKAGE + ".STOP_LOCATION";
    
	private class LocationResultReceiver extends ResultReceiver {	  
		public LocationResultReceiver(Handler handler) {
			super(handler);
		}
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			// Only LOCATION_UPDATED results carry a location under KEY_LOCATION; any other result
			// code is ignored.
			switch (resultCode) {
			case LocationResolver.LOCATION_UPDATED:
				Location location = resultData.getParcelable(LocationResolver.KEY_LOCATION);		    	  
				sendPositionToServer(location);
				break;
			default:
				break;
			}
			super.onReceiveResult(resultCode, resultData);
		}
	}
	
	private void sendPositionToServer(Location location) {
		// A null location, as returned when no fix is cached or no provider is set, throws in
		// getLongitude; that is caught and logged, so nothing is sent. Longitude is passed before
		// latitude.
		try {
			DeviceRegistrar.sendPosition(LocationService.this, location.getLongitude(), location.getLatitude());
		}
		catch (NullPointerException e) {
	        Log.e(TAG, "No cached location found");
	    };
	}

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents.
        return null;
    }
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	// a sticky restart delivers a null intent
    	String action = intent != null ? intent.getAction() : null;
    	if (ACTION_START_LOCATION.equals(action)) {
            // Foreground mode starts before the resolver call, so it is entered even when no
            // provider is enabled and the exception below is only printed.
            launchForeground();
    		try {
    			locationResolver = LocationResolver.getInstance(this.getApplicationContext());
    			// The Handler is created on the thread running onStartCommand, which is the main
    			// thread, so location results are delivered there.
    			Location location = locationResolver.getLocationAndStartUpdate(new LocationResultReceiver(new Handler()), UPDATE_PERIOD);
    			sendPositionToServer(location);
    		} catch (NoSuchProviderException e) {
    			e.printStackTrace();
    		}
    	} else if (ACTION_STOP_LOCATION.equals(action)){
    		if (locationResolver != null) {
		    	locationResolver.stopLocationUpdates();
    		}
	    	// stopSelf(startId) stops the service only if this is the most recent start request.
	    	stopSelf(startId);
    	}
    	return super.onStartCommand(intent, flags, startId);
    }
    
    private void launchForeground() {
        // Tapping the foreground notification opens ContainerActivity with the dialog_location
        // extra set; the notification uses id 1.
        Intent activationIntent = new Intent(this, ContainerActivity.class);
        activationIntent.putExtra("dialog_location", true);
        Notification note = LauncherUtils.prepareForegroundNotification(this, activationIntent);
        startForeground(1, note);        
    }

}
