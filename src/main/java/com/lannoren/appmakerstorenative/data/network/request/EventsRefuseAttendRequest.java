/*
 * The guest is identified by a device id, taken once when the request is built. That id is sent
 * along with the gadget and event ids.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Tells the server that this device's guest will not attend the event.
 */
public class EventsRefuseAttendRequest extends RetrofitSpiceRequest<EventsRefuseAttendResponse, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long gadgetId;
    private long eventId;
    private String uuid;

    public EventsRefuseAttendRequest(Context context, long gadgetId, long eventId) {
        super(EventsRefuseAttendResponse.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.gadgetId = gadgetId;
        this.eventId = eventId;
        // The id is computed while the Context is at hand. The request keeps only the resulting
        // string for the later network call.
        uuid = AndroidIdDeviceParameter.generateAndroidId(context);
    }

    @Override
    public EventsRefuseAttendResponse loadDataFromNetwork() throws Exception {
        // No retries, so each run of this request sends the refusal at most once.
        setRetryPolicy(null);
        return getService().eventsRefusedAttend(apiVersion, appUid, gadgetId, eventId, uuid);
    }
}
