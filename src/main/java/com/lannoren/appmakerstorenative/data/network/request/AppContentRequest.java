/*
 * Loads the app's status, credentials, publish data and content from the API, stores them in Realm
 * and returns the content. The status call runs first, and its failure ends the whole request.
 * Credential and publish-data failures are only printed, so loading continues without them. The
 * status is written to Realm before the content is fetched. The device id is sent only when the
 * user is not authorized.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.app.Activity;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import retrofit.RetrofitError;

public class AppContentRequest extends RetrofitSpiceRequest<RealmAppContent, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private Activity context;

    public AppContentRequest(Activity context) {
        super(RealmAppContent.class, LannorenApi.class);
        this.context = context;

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public RealmAppContent loadDataFromNetwork() {

        setRetryPolicy(null);

        // This call is not wrapped in a try, so a RetrofitError here propagates to RoboSpice. The
        // later steps write into status and need it to be non-null.
        RealmAppStatus status = getService().getAppStatusRequest(apiVersion, appUid);

        try {
            AppCredentials appCredentials = getService().getAppCredentials(apiVersion, appUid);
            AppCredentials.update(appCredentials);
        } catch (RetrofitError error) {
            error.printStackTrace();
        }

        try {
            status.setAppPublishData(getService().getAppPublishData(apiVersion, appUid));
        } catch (RetrofitError error) {
            error.printStackTrace();
        }

        RealmContentManager realmContentManager = RealmContentManager.getInstance();
        RealmAppContent appContent;
        Realm realm = Realm.getDefaultInstance();

        try {
            realmContentManager.updateAppStatus(realm, status);

            // Stays null for an authorized user, so the content call then carries no device id.
            String androidId = null;
            if (!UserToken.isAuthorized()) {
                androidId = AndroidIdDeviceParameter.generateAndroidId(context);
            }

            // An unauthorized user is identified to the server by the generated device id. The
            // last argument is always a literal empty JSON array string.
            appContent = getService().getAppContent(apiVersion, appUid, androidId, "[]");
            realmContentManager.updateAppContent(realm, appContent);
        } finally {
            // Closed in finally so the Realm instance opened on this request's thread is released
            // even when the content call or a Realm update throws.
            realm.close();
        }

        return appContent;
    }

}
