package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import retrofit.RetrofitError;

/**
 * Asks the server whether an end user exists for this app and maps the answer onto a three-valued
 * Boolean.
 */
public class EndUserExistsRequest extends RetrofitSpiceRequest<Boolean, LannorenApi> {

    private String apiVersion;
    private String appUid;

    public EndUserExistsRequest(Context context) {
        super(Boolean.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        // Passing null disables retries, so a failure reaches the caller after the first attempt.
        setRetryPolicy(null);

        try {
            return getService().isUserExists(apiVersion, appUid).get("exist").getAsBoolean();
        } catch (RetrofitError e) {
            // A 404 means no such user, a 422 yields null so callers can tell it from a plain
            // false, and any other status counts as existing. With no response at all the error
            // is rethrown, so the caller gets a request failure.
            if (e.getResponse() == null) {
                throw e;
            }
            int code = e.getResponse().getStatus();

            if (code == 404) {
                return false;
            }
            if (code == 422) {
                return null;
            }
            return true;
        }
    }

}
