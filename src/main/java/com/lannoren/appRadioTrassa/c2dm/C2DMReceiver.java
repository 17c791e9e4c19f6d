/*
 * Receives C2DM callbacks: incoming pushes become status-bar notifications through LauncherUtils,
 * and registration changes go to DeviceRegistrar, which reports them to the backend on background
 * threads and keeps the registration ID in Prefs.
 */
package com.lannoren.appRadioTrassa.c2dm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lannoren.appRadioTrassa.R;
import com.google.android.c2dm.C2DMBaseReceiver;

import java.io.IOException;

public class C2DMReceiver extends C2DMBaseReceiver {
	public C2DMReceiver() {
		super(DeviceRegistrar.SENDER_ID);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Pushes without extras are dropped; with extras, a non-empty "url" decides where a tap
		// leads, otherwise the tap opens ContainerActivity.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			String message = extras.getString("message");
			String url = extras.getString("url");
			Log.d("C2DM", "message received: " + message);
			Intent launchIntent = null;
			if(!TextUtils.isEmpty(url)){
				launchIntent = LauncherUtils.getLaunchIntent(context, url);
				Log.d("C2DM", "url received: " + url);
			}
			else{
				launchIntent = LauncherUtils.getLaunchIntent(context);
			}
			LauncherUtils.generateNotification(context, message, context.getString(R.string.app_name), launchIntent);
		}

	}

	@Override
	public void onError(Context context, String errorId) {
		Log.e("C2DM", "Error: " + errorId);
	}

	@Override
	public void onRegistered(Context context, String registrationId)
			throws IOException {
		Log.d("C2DM", "registrationId: " + registrationId);
		// Returns at once; the server call and the saving of the ID run on a thread that
		// DeviceRegistrar starts.
		DeviceRegistrar.registerWithServer(context, registrationId);
		super.onRegistered(context, registrationId);
	}

	@Override
	public void onUnregistered(Context context) {
		SharedPreferences prefs = Prefs.get(context);
		// Read here, before unregisterWithServer runs, because its thread removes this key once
		// the call ends.
		String oldRegistrationID = prefs.getString("deviceRegistrationID",
				null);
		DeviceRegistrar.unregisterWithServer(context, oldRegistrationID);
		super.onUnregistered(context);
	}
}
