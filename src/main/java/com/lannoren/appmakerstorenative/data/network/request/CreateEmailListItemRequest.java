/*
 * The request doubles as its own response type. A successful call therefore returns a new instance
 * that Gson filled from the answer, not this request object.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Subscribes an email address to the mailing list of an email gadget. The API declares this class
 * as its answer, so the fields are plain values that Gson can fill.
 */
public class CreateEmailListItemRequest extends RetrofitSpiceRequest<CreateEmailListItemRequest, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private String email;

    public CreateEmailListItemRequest(Context context, long addedWidgetId, String email) {
        super(CreateEmailListItemRequest.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.email = email;
    }

    @Override
    public CreateEmailListItemRequest loadDataFromNetwork() throws Exception {
        // Retries are off, so a failed subscription is reported once rather than being sent again.
        setRetryPolicy(null);
        // The email goes to the service as given, without any trimming or format check in this
        // class.
        return getService().createEmailListItem(apiVersion, appUid, addedWidgetId, email);
    }
}
