/*
 * Stores the push registration token in preferences together with the app version code, so that a
 * token saved under an older build reads back as empty. It also sends the token to the backend as
 * a JSON-RPC "register" call. registerInBackground starts RegistrationIntentService.
 * storeRegistrationId writes the token and the current version together, and getRegistrationId
 * hands the token back only while the stored version still matches. registerWithServer wraps
 * makeRequest and turns any exception into a false result.
 */
package com.lannoren.appmakerstorenative.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lannoren.appmakerstorenative.AMSApplication;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest;
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appRadioTrassa.c2dm.Prefs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceRegister {
    public static final String SERVICE_URL = "https://push-service.example";

    private static final String REGISTER_PATH = SERVICE_URL + "/pm_api/gcm_registration";
    private static final String UNREGISTER_PATH = SERVICE_URL + "/pm_api/gcm_registration";

    public static final String STATUS_EXTRA = "Status";
    public static final int UNREGISTERED_STATUS = 3;

    public static final int REGISTRATION_TIMEOUT = 3 * 1000; // 3 seconds

    private static final String TAG = "DeviceRegister";
    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Sends the registration ID to the server.
     */
    static boolean registerWithServer(Context context, String registrationId) {
        try {
            // The result is true whenever makeRequest returns without throwing; the response
            // object itself is not inspected.
            makeRequest(context, registrationId);
            Log.d(TAG, "registerWithServer null resp: ");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "Registration error " + e.getMessage());
            return false;
        }
    }

    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = Prefs.get(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            // Callers get an empty string, never null, when no token is stored, so checking
            // isEmpty() is enough.
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            // The stored token is left in place; it is only hidden until storeRegistrationId
            // overwrites it under the new version.
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup of the app's own package is rethrown unchecked, so getRegistrationId and
            // storeRegistrationId need no throws clause.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static void registerInBackground(Context context) {
        Intent intent = new Intent(context, RegistrationIntentService.class);
        // Registration runs in the intent service, not on the calling thread, and this method
        // reports no outcome.
        context.startService(intent);
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     */
    static void storeRegistrationId (Context context, String registrationId) {
        final SharedPreferences prefs = Prefs.get(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        // Token and version go through one editor, so they are saved as a pair; apply() updates
        // the in-memory preferences at once and writes to disk asynchronously.
        editor.putString(PROPERTY_REG_ID, registrationId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.apply();
    }


    private static JsonRpcResponse makeRequest(Context context, String registrationId) throws Exception {


        Map<String, String> pairs = new HashMap<>();
        pairs.put("registration_id", registrationId);

        // The string resource api_key is sent as the "viewuid" parameter.
        String viewuid = context.getString(R.string.api_key);
        pairs.put("viewuid", viewuid);

        String udid = AndroidIdDeviceParameter.generateAndroidId(context);
        // The "udid" key is omitted entirely when no Android id can be generated.
        if(udid != null ) {
            pairs.put("udid", udid);
        }

        LannorenApi api = AMSApplication.Companion.get(context).getApiComponent().getApi();
        JsonRpcRequest request = new JsonRpcRequest("register");
        // The request id is the hash of a random UUID, so it is an arbitrary int that may be
        // negative.
        request.setId(UUID.randomUUID().hashCode());
        request.setParams(pairs);
        // Any exception from the API call propagates to registerWithServer, which logs it and
        // returns false.
        return api.registerForPushes(request);
    }

}
