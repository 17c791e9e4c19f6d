/*
 * Creates or updates one calendar entry for a widget. The entry is wrapped in a CalendarDataModel
 * and sent to either the edit or the create endpoint, according to the flag fixed at construction.
 * The entry returned by the server is what the request yields.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class CalendarCreateOrEditDataRequest extends RetrofitSpiceRequest<CalendarDataModel.CalendarData, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private Context context;
    private long addedWidgetId;

    private CalendarDataModel.CalendarData calendarData;
    /**
     * Set only in the constructor. It alone decides which endpoint loadDataFromNetwork calls.
     */
    private boolean isEditMode;

    public CalendarCreateOrEditDataRequest(Context context,
                                           long addedWidgetId,
                                           CalendarDataModel.CalendarData calendarData,
                                           boolean isEditMode)  {

        super(CalendarDataModel.CalendarData.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.context = context;
        this.addedWidgetId = addedWidgetId;
        this.calendarData = calendarData;
        this.isEditMode = isEditMode;
    }

    @Override
    public CalendarDataModel.CalendarData loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        CalendarDataModel calendarDataModel = new CalendarDataModel(calendarData);

        // Edit mode points at the existing entry through its id, passed as a string. For example,
        // id 42 is sent as "42". Create mode sends no id.
        if(isEditMode) {
            return getService().calendarEditData(apiVersion, appUid, addedWidgetId, calendarDataModel,
                    String.valueOf(calendarData.id));
        } else {
            return getService().calendarCreateData(apiVersion, appUid, addedWidgetId, calendarDataModel);
        }

    }
}
