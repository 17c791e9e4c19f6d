/*
 * Fetches one participation record for a widget's program with a single non-retried call. The ids
 * are passed to the service unchanged.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Loads the user's participation in a program of a widget.
 */
public class ProgramParticipationRequest extends RetrofitSpiceRequest<Participation, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    /**
     * A boxed Long, unlike the widget id, so the caller may pass null, and it is handed on as is.
     */
    private Long participationId;

    public ProgramParticipationRequest(Context context, long addedWidgetId, Long participationId) {
        super(Participation.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.participationId = participationId;
    }

    @Override
    public Participation loadDataFromNetwork() throws Exception {
        // No retries, so the first error reaches the listener.
        setRetryPolicy(null);
        return getService().getProgramParticipation(apiVersion, appUid, addedWidgetId, participationId);
    }

}
