/*
 * Loads the details of one program within a widget and passes along a code string that the caller
 * supplies. Retries are turned off, so a single failure ends the request.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class ProgramDetailsRequest extends RetrofitSpiceRequest<Program, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private long programId;
    private Context context;
    /**
     * The code is forwarded unchanged to getProgramDetails; the constructor does not check it, so
     * a null or empty value reaches the service as given.
     */
    private String code;

    public ProgramDetailsRequest(Context context, long addedWidgetId, long programId, String code) {
        super(Program.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.code = code;
        this.programId = programId;
        this.context = context;
    }

    @Override
    public Program loadDataFromNetwork() throws Exception {
        // Clearing the retry policy means a failed details call is reported to the listener at
        // once instead of being repeated.
        setRetryPolicy(null);
        return getService().getProgramDetails(apiVersion, appUid, addedWidgetId, programId, code);
    }

}
