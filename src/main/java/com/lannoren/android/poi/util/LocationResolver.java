/*
 * Wraps the system LocationManager in a process-wide singleton that picks a provider, preferring
 * GPS over network, and delivers fixes to a caller's ResultReceiver. Each request method first
 * removes all updates, stores the receiver, returns the last known location at once and registers
 * one of two prebuilt listeners. One listener unregisters after its first fix, and the other keeps
 * receiving periodic fixes. Every fix is cached in locationCache and sent with code
 * LOCATION_UPDATED under KEY_LOCATION to the most recently stored receiver.
 */
package com.lannoren.android.poi.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchProviderException;

public class LocationResolver {

	public static final int LOCATION_UPDATED = 1001;
	public static final String KEY_LOCATION = "location";
	protected static final String TAG = "LocationResolver";
	/**
	 * Both listeners share the resolver's cache, receiver and manager; the flag only decides
	 * whether the listener removes itself after its first fix.
	 */
	private class MyLocationListener implements LocationListener {
		
		public static final int UPDATE_ONCE = 1;
		public static final int UPDATE_PERIODACLLY = 2;
		
		
		private final int updateFlag; 
		
		public MyLocationListener(int flag) {
			updateFlag = flag;
		}
		
		@Override
		public void onLocationChanged(Location location) {
			Log.d(TAG, "Location changed on " + provider);
			locationCache = location;
			Bundle bundle = new Bundle();
			bundle.putParcelable(KEY_LOCATION, locationCache);
			onLocationUpdate.send(LOCATION_UPDATED, bundle);
			Log.i(TAG, "new location: lat = " + locationCache.getLatitude() + ", lon = " + locationCache.getLongitude());
			if (updateFlag == UPDATE_ONCE) {
				// Only this one-shot listener is removed; a periodic listener stays registered.
				manager.removeUpdates(this);
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			if (LocationManager.GPS_PROVIDER.equals(provider)) {
				// Provider callbacks only update the flags; the selected provider changes only
				// when testAvaliableProviders runs again.
				gpsEnabled = false;
			} else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
				networkEnabled = false;
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			if (LocationManager.GPS_PROVIDER.equals(provider)) {
				gpsEnabled = true;
			} else if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
				networkEnabled = true;
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}
		
	}

	private Location locationCache;
	private final LocationManager manager;
	private String provider;
	/**
	 * Keyed by the listener flag, holding the two listeners built in the constructor.
	 */
	private final SparseArray<LocationListener> listeners;
	/**
	 * Replaced by each request, so earlier receivers stop getting fixes.
	 */
	private ResultReceiver onLocationUpdate;
	
	private boolean gpsEnabled;
	private boolean networkEnabled;
	private static LocationResolver instance;
	  
	public static LocationResolver getInstance(Context context) throws NoSuchProviderException{
		// Activity and Service contexts are swapped for the application context so the singleton
		// holds no component. Only the first successful call's context is used; later calls return
		// the existing instance.
		if (context instanceof Activity || context instanceof Service) {
			context = context.getApplicationContext();
		}
		if (instance == null) {
			// If the constructor throws because no provider is enabled, instance stays null and
			// the next call tries again.
			instance = new LocationResolver(context);
		}
		return instance;
	}
	
	public LocationManager getManager() {
	    return manager;
	}
	
	private LocationResolver(Context context) throws NoSuchProviderException {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		testAvaliableProviders();
		listeners = new SparseArray<LocationListener>(2);
		listeners.append(MyLocationListener.UPDATE_ONCE, new MyLocationListener(MyLocationListener.UPDATE_ONCE));
		listeners.append(MyLocationListener.UPDATE_PERIODACLLY, new MyLocationListener(MyLocationListener.UPDATE_PERIODACLLY));
	}

	/**
	 * Triggered location update 
	 * @param resultReceiver where deliver results
	 * @return cached location (@see getLastLocation()) or <b>null</b> if there is no cached location
	 * @throws InvalidAlgorithmParameterException if no provider is set.
	 */
	public Location getLocationAndUpdate(ResultReceiver resultReceiver) throws InvalidAlgorithmParameterException {
		return getLocationAndUpdate(resultReceiver, provider);
	}

	public Location getLocationAndUpdate(ResultReceiver resultReceiver, String provider) throws InvalidAlgorithmParameterException {
		if (provider == null) {
			throw new InvalidAlgorithmParameterException("Specify location provider");
		}
		
		stopLocationUpdates();
		onLocationUpdate = resultReceiver;
		// The returned value is the last known fix; the fresh one arrives later through the
		// receiver.
		locationCache = manager.getLastKnownLocation(provider);
		// Asks for fixes at least 100 ms and 5 m apart, delivered to the one-shot listener.
		manager.requestLocationUpdates(provider, 100, 5, listeners.get(MyLocationListener.UPDATE_ONCE));
		return locationCache;
	}
	
	/**
	 * Started periodically location update
	 * @param resultReceiver where deliver results
	 * @return cached location (@see getLastLocation()) or <b>null</b> if there is no cached location or no provider is set
	 */
	public Location getLocationAndStartUpdate(ResultReceiver resultReceiver, int periodMillis) {
		if (provider == null) {
			return null;
		}
		
		stopLocationUpdates();
		onLocationUpdate = resultReceiver;
		locationCache = manager.getLastKnownLocation(provider);
		manager.requestLocationUpdates(provider,
				periodMillis, 5, listeners.get(MyLocationListener.UPDATE_PERIODACLLY));
		// With no cached fix, a one-shot network request is added at the same period and 5 m
		// distance, so a first fix can also come from the network provider.
		if (locationCache == null) {
			try {
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
					periodMillis, 5, listeners.get(MyLocationListener.UPDATE_ONCE));
			} catch (IllegalArgumentException e) {
				//do nothing. No network provider found
			}
		}
		return locationCache;
	}

	/**
	 * Last known location of the selected provider, also stored as the cached location
	 */
	public Location getLastLocation() {
		return provider == null ? null : (locationCache = manager.getLastKnownLocation(provider));
	}

	public void stopLocationUpdates() {
		// Removes both listeners; the request methods call this first so registrations never pile
		// up.
		for (int i = 0; i < listeners.size(); i++) {
			manager.removeUpdates(listeners.valueAt(i));
		}
	}

	public void testAvaliableProviders() throws NoSuchProviderException {
		// Reads the enabled state once; a provider that is enabled or disabled later is picked up
		// only by calling this again.
		gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		updateSelectedProvider();
	}
	
	private void updateSelectedProvider() throws NoSuchProviderException {
		// GPS is chosen whenever it is enabled, even if network is enabled too.
		if (gpsEnabled) {
			provider = LocationManager.GPS_PROVIDER;
		} else if (networkEnabled) {
			provider = LocationManager.NETWORK_PROVIDER;
		} else {
			// The provider is cleared before throwing, so getLastLocation and
			// getLocationAndStartUpdate then return null without touching the manager.
			provider = null;
			throw new NoSuchProviderException("No enabled provider found");
		}
		Log.d(TAG, "Location provider: " + provider);
	}
}
