/*
 * Sends a stamp code to create or clear a stamp on a widget, then mirrors the server's stamp into
 * Realm. The constructor wraps the token in a stamp_issuance body. It keeps the session id only
 * for users who are not authorized. loadDataFromNetwork records the time, calls the clear or the
 * create endpoint, and then saves a server-time correlation. After that it replaces the widget's
 * stored stamp item. The two static helpers run their own transactions on a Realm that the caller
 * opened and must close.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class CreateAndClearStampByTokenRequest extends RetrofitSpiceRequest<StampResponse.StampCreate, LannorenApi> {

    private String apiVersion;
    private String appUid;
    private JsonObject body;

    /**
     * Stays null for authorized users, so the API call then carries no session id.
     */
    private String sessionId;
    private long addedWidgetId;
    private long id;
    private boolean clear;

    public CreateAndClearStampByTokenRequest(Context context, String sessionId, long addedWidgetId, long id,
                                             String token, boolean clear) {

        super(StampResponse.StampCreate.class, LannorenApi.class);

        setValues(context, sessionId, addedWidgetId, id, clear);
        body = new JsonObject();
        JsonObject stamp_issuance = new JsonObject();
        stamp_issuance.addProperty("code", token);
        body.add("stamp_issuance", stamp_issuance);
    }

    private void setValues(Context context, String sessionId, long addedWidgetId, long id, boolean clear) {
        boolean isUserAuthorized = UserToken.isAuthorized();

        if (!isUserAuthorized) {
            this.sessionId = sessionId;
        }

        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
        this.id = id;
        this.clear = clear;
    }

    @Override
    public StampResponse.StampCreate loadDataFromNetwork() throws Exception {
        setRetryPolicy(null);

        // Captured before the request is sent, so the correlation uses the time the call started,
        // not the time the response arrived.
        long timeMillis = System.currentTimeMillis();

        StampResponse.StampCreate stampCreate = (clear)
                ? getService().clearStamp(apiVersion, appUid, addedWidgetId, id, sessionId, body)
                : getService().createStamp(apiVersion, appUid, addedWidgetId, id, sessionId, body);

        RealmStampItem serverStamp = stampCreate.getStampData();

        Realm realm = Realm.getDefaultInstance();
        try {
            updateServerCorrelation(realm, serverStamp, timeMillis);
            updateStampItem(realm, serverStamp, addedWidgetId);
        } finally {
            realm.close();
        }

        return stampCreate;
    }

    public static void updateStampItem(Realm realm, RealmStampItem serverStamp,
                                       long addedWidgetId) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the first stamp stored under this widget id is found and removed, so each
                // call drops at most one old item.
                RealmStampItem stampItem = realm.where(RealmStampItem.class).equalTo("gadgetId", addedWidgetId).findFirst();
                if (stampItem != null) {
                    // Runs before deleteFromRealm because a managed object can no longer be
                    // accessed after it has been deleted.
                    stampItem.deleteCascade();
                    stampItem.deleteFromRealm();
                }
                // The server stamp is tagged with the widget id before it is written, so the next
                // lookup by gadgetId finds it.
                serverStamp.setGadgetId(addedWidgetId);
                realm.insertOrUpdate(serverStamp);
            }
        });
    }

    public static void updateServerCorrelation(Realm realm, RealmStampItem serverStamp,
                                               long timeMillis) {
        // The correlation is built outside the transaction. When ServerCorrelation.create returns
        // null nothing is stored, although the empty transaction still runs.
        ServerCorrelation stampCorrelation = ServerCorrelation.create(serverStamp, timeMillis);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (stampCorrelation != null) {
                    realm.insertOrUpdate(stampCorrelation);
                }
            }
        });
    }
}
