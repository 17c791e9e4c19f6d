/*
 * Loads the programs for a widget: either all of them or only the current user's, depending on the
 * flag given at construction. Retries are turned off, so one failure ends the request.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Program.ProgramsList;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class ProgramListRequest extends RetrofitSpiceRequest<ProgramsList, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    /**
     * When true, getUserPrograms is used; when false, getPrograms. Both take the same version, key
     * and widget id arguments and return the same list type.
     */
    private boolean userPrograms;

    public ProgramListRequest(Context context, long addedWidgetId, boolean userPrograms) {
        super(ProgramsList.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.userPrograms = userPrograms;
    }

    @Override
    public ProgramsList loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        if (userPrograms) {
            return getService().getUserPrograms(apiVersion, appUid, addedWidgetId);
        }
        return getService().getPrograms(apiVersion, appUid, addedWidgetId);
    }

}
