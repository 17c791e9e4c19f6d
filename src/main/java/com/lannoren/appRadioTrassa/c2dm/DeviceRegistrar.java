/*
 * Reports this device's push registration ID and its location to a JSON-RPC backend. Each public
 * method starts its own thread and builds a parameter object with the ID, the viewuid string
 * resource and the Android ID when present. It then broadcasts an UPDATE_UI intent carrying a
 * Status code. registerWithServer stores the ID in Prefs on success and unregisterWithServer
 * clears it whatever the outcome. sendPosition refuses to send until an ID is stored, so
 * registration has to come first.
 */
package com.lannoren.appRadioTrassa.c2dm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.lannoren.appRadioTrassa.R;

import org.alexd.jsonrpc.JSONRPCClient;
import org.alexd.jsonrpc.JSONRPCException;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistrar {

	private static final String TAG = "DeviceRegistrar";
	public static final String SERVICE_URL = "http://pushhost.example";
	
	private static final String REGISTER_PATH = "http://pushhost.example/pm_api/c2dm_registration";
	private static final String LOCATION_PATH = "http://pushhost.example/pm_api/positions_c2dm/";
	private static final String UNREGISTER_PATH = "http://pushhost.example/pm_api/c2dm_unregistration";


	public static final String SENDER_ID = "push.sender@mail.example";
	public static final String STATUS_EXTRA = "Status";

	public static final int REGISTERED_STATUS = 1;
	public static final int AUTH_ERROR_STATUS = 2;
	public static final int UNREGISTERED_STATUS = 3;
	public static final int ERROR_STATUS = 4;
	
	/**
	 * Used for both the connect timeout and the socket-read timeout, so a stalled request fails
	 * after about 3 s in each phase.
	 */
	public static final int REGISTRATION_TIMEOUT = 3 * 1000; // ms

	/**
	 * One client is shared by registration and unregistration; maybeCreateHttpClient replaces it
	 * when the endpoint changes.
	 */
	private static JSONRPCClient mHttpClient;
	// endpoint the cached client was created for
	private static String mHttpClientUrl;

	/**
	 * Register this account/device pair within the server.
	 * 
	 */
	public static void registerWithServer(final Context context,
			final String deviceRegistrationID) {
		Thread registerThread = new Thread(new Runnable() {
			public void run() {
				Intent updateUIIntent = new Intent("com.google.ctp.UPDATE_UI");
				try {
					// A non-null reply counts as success, and only then is the ID persisted; a
					// null reply leaves the preferences untouched.
					final JSONObject res = makeRequest(context, deviceRegistrationID, getC2DMUrl(context, REGISTER_PATH));
					if (res != null) {
						SharedPreferences prefs = Prefs.get(context);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("deviceRegistrationID",
								deviceRegistrationID);
						editor.commit();
						updateUIIntent.putExtra(STATUS_EXTRA, REGISTERED_STATUS);
						Log.d(TAG, "registerWithServer resp: " + res.toString());
					} else {
						Log.w(TAG, "Registration error");
						updateUIIntent.putExtra(STATUS_EXTRA, ERROR_STATUS);
					}

					context.sendBroadcast(updateUIIntent);
				} catch (final JSONRPCException e) {
					e.printStackTrace();
					Log.w(TAG, "Registration error " + e.getMessage());
					updateUIIntent.putExtra(STATUS_EXTRA, ERROR_STATUS);
					context.sendBroadcast(updateUIIntent);
				} catch (final JSONException e) {
					Log.w(TAG, "Registration JSON error " + e.getMessage());
					e.printStackTrace();
				}
			}
		});
		registerThread.start();
	}

	public static void unregisterWithServer(final Context context,
			final String deviceRegistrationID) {
		Thread unregisterTread = new Thread(new Runnable() {
			public void run() {
				Intent updateUIIntent = new Intent("com.google.ctp.UPDATE_UI");
				try {
					final JSONObject res = makeRequest(context,
							deviceRegistrationID, getC2DMUrl(context, UNREGISTER_PATH));
					if (res == null) {
						Log.w(TAG, "Unregistration error");
					}
				} catch (final Exception e) {
					Log.w(TAG, "Unregistration error " + e.getMessage());
				} finally {
					// The registration ID and account name are removed even when the server call
					// failed, so the device always ends up locally unregistered.
					SharedPreferences prefs = Prefs.get(context);
					SharedPreferences.Editor editor = prefs.edit();
					editor.remove("deviceRegistrationID");
					editor.remove("accountName");
					editor.commit();
					updateUIIntent.putExtra(STATUS_EXTRA, UNREGISTERED_STATUS);
				}
				// Sent after the finally block, so UNREGISTERED_STATUS goes out unless the cleanup
				// itself throws.
				context.sendBroadcast(updateUIIntent);
			}
		});
		unregisterTread.start();
	}

	public static void sendPosition(final Context context, final Double lon, final Double lat) {
		Thread sendPositionThread = new Thread(new Runnable() {
			public void run() {
				Intent updateUIIntent = new Intent("com.google.ctp.UPDATE_UI");
				try {
					
					SharedPreferences prefs = Prefs.get(context);
					final String deviceRegistrationID = prefs.getString("deviceRegistrationID", null);
					// Without a stored ID the request is skipped, and the IllegalStateException
					// caught below becomes ERROR_STATUS.
					if (deviceRegistrationID == null) {
						throw new IllegalStateException("Device haven't proceed server registration yet");
					}
					
					final JSONObject res = makePositionRequest(context,deviceRegistrationID, lon.toString(), lat.toString());
					if (res != null) {
						// A successful report reuses REGISTERED_STATUS; there is no separate
						// status for a sent position.
						updateUIIntent.putExtra(STATUS_EXTRA, REGISTERED_STATUS);
						// Expects a "message" field in the reply; if it is absent, getString
						// throws a JSONException, which is caught below.
						Log.i(TAG, res.getString("message"));
					    Log.d(TAG, "responce: " + res.toString());
					} else {
						Log.e(TAG, "Send position error");
						updateUIIntent.putExtra(STATUS_EXTRA, ERROR_STATUS);
					}

					context.sendBroadcast(updateUIIntent);
				} catch (final JSONRPCException e) {
					e.printStackTrace();
					Log.e(TAG, "Send position error " + e.getMessage());
					updateUIIntent.putExtra(STATUS_EXTRA, ERROR_STATUS);
					context.sendBroadcast(updateUIIntent);
				} catch (final JSONException e) {
					Log.e(TAG, "Send position JSON error " + e.getMessage());
					e.printStackTrace();
				} catch (final IllegalStateException e) {
					e.printStackTrace();
					Log.e(TAG, "Send position error " + e.getMessage());
					updateUIIntent.putExtra(STATUS_EXTRA, ERROR_STATUS);
					context.sendBroadcast(updateUIIntent);
				}
			}
		});
		sendPositionThread.start();
	}

	private static JSONObject makeRequest(Context context, String registrationID, String urlPath) throws JSONRPCException, JSONException{
		JSONObject params = new JSONObject();
		// Registration and unregistration both call the RPC method "register"; only the endpoint
		// URL tells them apart.
		params.put("registration_id", registrationID);
		params.put("viewuid", context.getString(R.string.viewuid));
		// When ANDROID_ID is null, the "udid" field is left out.
		final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(androidId != null) params.put("udid", androidId);

		maybeCreateHttpClient(context, urlPath);
		return mHttpClient.callJSONObject("register", params);
	}
	
	private static JSONObject makePositionRequest(Context context, String registrationID, String longitude, String latitude) throws JSONRPCException, JSONException{
		JSONObject params = new JSONObject();
		params.put("registration_id", registrationID);
		params.put("latitude", latitude);
		params.put("longitude", longitude);
		final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(androidId != null) params.put("udid", androidId);
		final String viewuid = context.getString(R.string.viewuid);
		params.put("viewuid", viewuid);

		// Unlike makeRequest, this builds a fresh client for every position report and leaves the
		// cached one alone.
		JSONRPCClient httpClient = JSONRPCClient.create(LOCATION_PATH, JSONRPCClient.Versions.VERSION_2);
		httpClient.setConnectionTimeout(REGISTRATION_TIMEOUT);
		httpClient.setSoTimeout(REGISTRATION_TIMEOUT);
		
		Log.i(TAG,"::makePositionRequest:makePositionRequest: " + params.toString());
		return httpClient.callJSONObject("new_position", params);
	}
	
	private static void maybeCreateHttpClient(Context context, String urlPath) {
		// Rebuilds the client on first use or when the URL differs from the cached one, so
		// alternating register and unregister calls create a new client each time.
		if (mHttpClient == null || !urlPath.equals(mHttpClientUrl)) {
			mHttpClient = JSONRPCClient.create(urlPath, JSONRPCClient.Versions.VERSION_2);
			mHttpClient.setConnectionTimeout(REGISTRATION_TIMEOUT);
			mHttpClient.setSoTimeout(REGISTRATION_TIMEOUT);
			mHttpClientUrl = urlPath;
		}
	}
	
	private static String getC2DMUrl(Context context, String registerPath) {
		// String.format inserts viewuid only where the path has a %s; the current path constants
		// have none, so they come back unchanged.
		return String.format(registerPath, context.getString(R.string.viewuid));
	}
}
