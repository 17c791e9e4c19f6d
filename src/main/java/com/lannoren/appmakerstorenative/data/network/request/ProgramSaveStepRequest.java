/*
 * Sends one filled-in program step form to the backend on a RoboSpice worker thread and returns
 * the server's FormResult. The constructor reads the API version and key strings from resources
 * and keeps the ids and the body. loadDataFromNetwork later passes all of them to the service call
 * unchanged.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.FormResult;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Saves the form of a program step. The body, {"field": {"<element id>": value, ...}}, is built by
 * the caller.
 */
public class ProgramSaveStepRequest extends RetrofitSpiceRequest<FormResult, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private long participationId;
    private long stepId;
    /**
     * The JSON body is kept by reference, not copied, so any changes the caller makes before the
     * request runs are sent too.
     */
    private JsonObject body;

    public ProgramSaveStepRequest(Context context, long addedWidgetId, long participationId, long stepId, JsonObject body) {
        super(FormResult.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.participationId = participationId;
        this.stepId = stepId;
        this.body = body;
    }

    @Override
    public FormResult loadDataFromNetwork() throws Exception {
        // With a null retry policy RoboSpice runs the call once, so a failed save goes straight to
        // the listener and is not sent again.
        setRetryPolicy(null);
        return getService().saveProgramStep(apiVersion, appUid, addedWidgetId, participationId, stepId, body);
    }

}
