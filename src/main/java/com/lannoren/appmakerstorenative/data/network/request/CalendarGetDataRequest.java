/*
 * Loads a calendar entry together with the program step and participation it belongs to. The entry
 * is fetched first. Next the id of the stored gadget with key "program" is read from Realm. Then
 * the participation named in the entry is fetched, followed by that participation's program
 * details. Finally the program's steps are searched for a form element whose id equals the entry's
 * linked element id. The step, participation and entry are returned together in one wrapper.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;
import com.lannoren.appmakerstorenative.data.entity.program.FormElement;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Step;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.program.ProgramStepFragment;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class CalendarGetDataRequest extends RetrofitSpiceRequest<ProgramStepFragment.CalendarDataWrapper, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private Context context;
    private long addedWidgetId;
    private long calendarDataId;

    public CalendarGetDataRequest(Context context, long addedWidgetId, long calendarDataId)  {

        super(ProgramStepFragment.CalendarDataWrapper.class, LannorenApi.class);

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.context = context;
        this.addedWidgetId = addedWidgetId;
        this.calendarDataId = calendarDataId;
    }

    @Override
    public ProgramStepFragment.CalendarDataWrapper loadDataFromNetwork() throws Exception {

        setRetryPolicy(null);

        CalendarDataModel.CalendarData calendarData = getService().calendarGetData(apiVersion, appUid,
                addedWidgetId, calendarDataId);

        Step step = null;

        RealmGadget programGadget;
        Realm realm = Realm.getDefaultInstance();
        // Stays 0 when no gadget with key "program" is stored, and 0 is then passed as the gadget
        // id to both program calls.
        long gadgetId = 0;

        try {
            programGadget = realm.where(RealmGadget.class).equalTo("key", "program").findFirst();

            if (programGadget != null) {
                // Only the id is copied out, because a Realm object can no longer be read once its
                // Realm is closed.
                gadgetId = programGadget.getId();
            }
        } finally {
            realm.close();
        }

        Participation participation = getService().getProgramParticipation(apiVersion, appUid, gadgetId, calendarData.calendarLinkedTo.particitpationId);

        // The program is identified by the id taken from the fetched participation, and null is
        // passed as the final argument.
        for (Step step_ : getService().getProgramDetails(apiVersion, appUid, gadgetId, participation.programData.id, null).steps) {
            for (FormElement formElement : step_.formElements) {
                // The loops never break early, so when several steps contain the matching element
                // the last one is kept. When none match, step stays null and the wrapper carries
                // null.
                if (formElement.id == calendarData.calendarLinkedTo.elementId) {
                    step = step_;
                }
            }
        }

        return new ProgramStepFragment.CalendarDataWrapper(step, participation, calendarData);
    }
}
