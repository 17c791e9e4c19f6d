/*
 * Sends an SMS confirmation token to the API and expects no response body. The token is wrapped
 * once, in the constructor, as the JSON object {"token": value}.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class ConfirmUserSmsRequest extends RetrofitSpiceRequest<Void, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private JsonObject body;

    public ConfirmUserSmsRequest(Context context, String token)  {

        super(Void.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        // Because the body is built here, each request instance carries one fixed token, and
        // checking another code needs a new request.
        body = new JsonObject();
        body.addProperty("token", token);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        return getService().confirmUserSms(apiVersion, appUid, body);
    }
}
