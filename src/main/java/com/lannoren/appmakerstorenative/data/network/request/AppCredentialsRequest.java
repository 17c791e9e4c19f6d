/*
 * Reads the API version and app key from string resources at construction. In the background it
 * makes one credentials call and hands the result to AppCredentials.update before returning it.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Loads the app's credentials and stores them, so AppCredentials.getInstance returns them once the
 * listener runs.
 */
public class AppCredentialsRequest extends RetrofitSpiceRequest<AppCredentials, LannorenApi> {

    private String apiVersion;
    private String appUid;

    public AppCredentialsRequest(Context context) {
        super(AppCredentials.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public AppCredentials loadDataFromNetwork() throws Exception {
        // A null retry policy makes RoboSpice report the first failure instead of retrying the
        // call.
        setRetryPolicy(null);
        AppCredentials appCredentials = getService().getAppCredentials(apiVersion, appUid);
        // The update runs on the request's thread, before the listener receives the result.
        AppCredentials.update(appCredentials);
        return appCredentials;
    }
}
