/*
 * Posts caller-built form fields for one widget and returns nothing, so the listener learns only
 * whether the call succeeded.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.Map;

/**
 * Sends the filled form of a form editor gadget as form fields, built by the caller.
 */
public class FormEditorSendRequest extends RetrofitSpiceRequest<Void, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    /**
     * Keys and values are sent as the caller built them. The map is kept by reference, so edits
     * made before the request runs are included.
     */
    private Map<String, String> fields;

    public FormEditorSendRequest(Context context, long addedWidgetId, Map<String, String> fields) {
        super(Void.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.fields = fields;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);
        getService().formEditorSendRequest(apiVersion, appUid, addedWidgetId, fields);
        // A Void request returns null, and any answer of the service call is discarded.
        return null;
    }
}
