/*
 * Ties the Facebook SDK to the stored app id and routes login results. init reads the id, sets it
 * on the SDK before initializing it, and creates one CallbackManager. startTracking swaps in the
 * caller's token tracker before opening the login. The host's onActivityResult must pass its
 * result to deliverActivityResult, so the SDK can finish the login and change the current token
 * the tracker hears about. The static helpers read that current token for the Graph profile
 * request and the picture URL.
 */
package com.lannoren.appmakerstorenative.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

/**
 * Facebook sign-in for the login and profile screens. The SDK is set up with the app's Facebook id
 * from AppCredentials (the app's own id, else the domain's); while no id is stored, Facebook stays
 * off. The login result reaches the SDK through deliverActivityResult, and the new access token
 * reaches the caller's AccessTokenTracker.
 */
public class FacebookManager {
    /**
     * Permissions asked for at login; "email" is what lets the profile request return the e-mail
     * field.
     */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email");

    private final Activity mActivity;
    /**
     * Created by the first init that finds an app id; null until then, and activity results are
     * dropped meanwhile.
     */
    private CallbackManager mCallbackManager;
    /**
     * The one tracker this manager keeps running.
     */
    private AccessTokenTracker mAccessTokenTracker;

    public FacebookManager(Activity activity) {
        mActivity = activity;
        init();
    }

    /**
     * Sets the SDK up if an app id is stored; safe to call again once the credentials arrive.
     */
    public void init() {
        String appId = getAppId();
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // The id is set before initialization so the SDK starts with it; later calls only update
        // the id on a running SDK.
        FacebookSdk.setApplicationId(appId);
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
        }
        // Repeated init calls keep the same CallbackManager.
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }
    }

    public boolean hasActiveAppId() {
        // True only after init found an id and the SDK is running.
        return !TextUtils.isEmpty(getAppId()) && FacebookSdk.isInitialized();
    }

    /**
     * Keeps the tracker (a previous one stops) and opens the Facebook login for the fragment; the
     * tracker hears the token once the login succeeds.
     */
    public void startTracking(Fragment fragment, AccessTokenTracker accessTokenTracker) {
        // Stopping the old tracker keeps two trackers from reacting to the same token change.
        // Passing the same tracker again does not stop it.
        if (mAccessTokenTracker != null && mAccessTokenTracker != accessTokenTracker) {
            mAccessTokenTracker.stopTracking();
        }
        mAccessTokenTracker = accessTokenTracker;
        mAccessTokenTracker.startTracking();
        LoginManager.getInstance().logInWithReadPermissions(fragment, READ_PERMISSIONS);
    }

    public void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null) {
            // Before init has run with an id there is no manager, and the result is ignored.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Ends the Facebook session; nothing to do when the SDK was never set up.
     */
    public static void logout(Context context) {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Asks the Graph API for the signed-in Facebook user's profile (names, e-mail, gender).
     */
    public static void getUserInfo(GraphRequest.GraphJSONObjectCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback);
        Bundle parameters = new Bundle();
        // The fields parameter limits the response to these profile values.
        parameters.putString("fields", "id,first_name,last_name,email,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The large profile picture of the signed-in Facebook user, or null without a token.
     */
    public static String getUserPictureURL() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            return null;
        }
        // Only builds the URL from the token's user id; the picture is fetched by whatever loads
        // it.
        return "https://graph.facebook.com/" + accessToken.getUserId() + "/picture?type=large";
    }

    private static String getAppId() {
        AppCredentials credentials = AppCredentials.getInstance();
        if (credentials == null) {
            return null;
        }
        String appId = credentials.getFacebookAppId();
        // The app's own id wins. An empty one falls back to the domain's id, which may be empty as
        // well.
        return TextUtils.isEmpty(appId) ? credentials.getDomainFbAppId() : appId;
    }
}
