/*
 * Asks the server to send a program step's form results for a participation, either to a given
 * email address or with no address in the body. Retries are turned off, so a single failure ends
 * the request.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class ProgramSendFormResultsToUserRequest extends RetrofitSpiceRequest<Void, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private long participationId;
    private long stepId;
    private String email;

    /**
     * The ids are stored as given and passed to the service in the order widget, participation,
     * step.
     */
    public ProgramSendFormResultsToUserRequest(Context context, long addedWidgetId, long participationId, long stepId, String email) {
        super(Void.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.stepId = stepId;
        this.participationId = participationId;
        this.email = email;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        JsonObject body = new JsonObject();
        // With a null or empty email the body is sent as the empty object {}; otherwise it is
        // {"email": email}.
        if (!TextUtils.isEmpty(email)) {
            body.addProperty("email", email);
        }

        return getService().sendProgramFormResultsToUser(apiVersion, appUid, addedWidgetId, participationId, stepId, body);
    }

}
