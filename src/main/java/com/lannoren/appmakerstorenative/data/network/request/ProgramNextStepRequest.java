/*
 * Moves the user's participation in a program to its next step by posting a code, then fills in
 * the program's attached gadget key. The key is looked up first in the local Realm copy and
 * otherwise fetched from the server. It is written onto the Program object passed in, so the
 * caller reads it there; only the participation is returned. A failed gadget fetch is logged and
 * leaves the key unset, while a failed step call ends the request.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

import roboguice.util.temp.Ln;

public class ProgramNextStepRequest extends RetrofitSpiceRequest<Participation, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private Program program;
    private Context context;
    private String code;

    public ProgramNextStepRequest(Context context, long addedWidgetId, Program program, String code) {
        super(Participation.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.code = code;
        this.program = program;
        this.context = context;
    }

    @Override
    public Participation loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        // The body is {"code": code}; with Gson, a null code is sent as a JSON null, not left out.
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        Participation participation = getService().moveProgramToNextStep(apiVersion, appUid, addedWidgetId, program.id,
                body);

        Long attachedGadgetId = program.attachedGadgetId;

        // Programs with no attached gadget skip the key lookup, and their attachedGadgetKey is
        // left as it was.
        if (attachedGadgetId != null) {
            String key = getGadgetKey(attachedGadgetId);
            if (key != null) {
                program.attachedGadgetKey = key;
            } else {
                try {
                    // This extra call runs only when the gadget is not stored locally, and the
                    // fetched gadget is not saved to Realm here.
                    RealmGadget realmGadget = getService().getGadget(apiVersion, appUid, attachedGadgetId);
                    program.attachedGadgetKey = realmGadget.getKey();
                } catch (Exception e) {
                    Ln.e(e, "error storing gadget item");
                }
            }
        }

        return participation;
    }

    /**
     * Returns the key of the locally stored gadget with this id, or null if there is none. The key
     * is read before the Realm instance is closed, because a managed object cannot be read after
     * its Realm is closed, and the instance is closed on both paths.
     */
    private String getGadgetKey(long gadgetId) {
        Realm realm = Realm.getDefaultInstance();
        RealmGadget gadget = realm.where(RealmGadget.class).equalTo("id", gadgetId).findFirst();
        if (gadget != null) {
            String result = gadget.getKey();
            realm.close();
            return result;
        }
        realm.close();
        return null;
    }

}
