/*
 * Looks the code up for one widget. It sends the app key, widget id and code exactly as the caller
 * gives them, and returns the program the service parses.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Finds the program of a widget that the given access code opens.
 */
public class ProgramDetailsByCodeRequest extends RetrofitSpiceRequest<Program, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private String code;

    public ProgramDetailsByCodeRequest(Context context, long addedWidgetId, String code) {
        super(Program.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.code = code;
    }

    @Override
    public Program loadDataFromNetwork() throws Exception {
        // Retries are off, so a wrong code yields one error, not repeated attempts with the same
        // code.
        setRetryPolicy(null);
        return getService().getProgramByCode(apiVersion, appUid, addedWidgetId, code);
    }

}
