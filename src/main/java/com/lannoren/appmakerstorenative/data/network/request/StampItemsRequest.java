/*
 * Loads the stamp card for one widget from the API service and keeps one stored card per widget in
 * Realm. The constructor keeps a session id only for users who are not authorized.
 * loadDataFromNetwork fetches the response, tags its first card with the widget id, swaps that
 * card into Realm and returns the whole response.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class StampItemsRequest extends RetrofitSpiceRequest<StampResponse, LannorenApi> {
    private String sessionId;
    private String apiVersion;
    private String appUid;
    private long addedWidgetId;
    private Context context;

    public StampItemsRequest(Context context, String sessionId, long addedWidgetId) {
        super(StampResponse.class, LannorenApi.class);
        this.context = context;
        // For an authorized user sessionId stays null, so the service call receives null for it.
        if (!UserToken.isAuthorized()) {
            this.sessionId = sessionId;
        }
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.addedWidgetId = addedWidgetId;
    }

    @Override
    public StampResponse loadDataFromNetwork() throws Exception {
        StampResponse stampResponse = getService().getStampItems(apiVersion, appUid, addedWidgetId, sessionId);
        RealmStampItem stampCard = stampResponse.getItems().get(0);
        // Setting gadgetId lets the equalTo("gadgetId", ...) lookup find this card on the next
        // load.
        stampCard.setGadgetId(addedWidgetId);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction((realm1) -> {
            RealmStampItem stampCardItem = realm1.where(RealmStampItem.class).equalTo("gadgetId", addedWidgetId).findFirst();
            // deleteCascade clears the card's dependents and deleteFromRealm removes the card
            // itself. The fresh card is inserted afterwards in the same transaction.
            if (stampCardItem != null) {
                stampCardItem.deleteCascade();
                stampCardItem.deleteFromRealm();
            }
            realm1.insertOrUpdate(stampCard);
        });
        realm.close();
        return stampResponse;
    }
}
