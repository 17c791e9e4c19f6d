/*
 * Fetches promo content for one widget from the API service and replaces the promo content stored
 * in Realm with it. The fetched object is then returned to the RoboSpice caller. The constructor
 * reads the API version and app key from string resources once, and loadDataFromNetwork sends them
 * with the widget id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import io.realm.Realm;

public class PromoContentRequest extends RetrofitSpiceRequest<RealmPromoContent, LannorenApi> {
    private final long widgetId;
    private String apiVersion;
    private String appUid;

    public PromoContentRequest(Context context, long widgetId) {
        super(RealmPromoContent.class, LannorenApi.class);
        this.apiVersion = context.getString(R.string.api_version);
        this.appUid = context.getString(R.string.api_key);
        this.widgetId = widgetId;
    }

    @Override
    public RealmPromoContent loadDataFromNetwork() throws Exception {
        RealmPromoContent promoContent = getService().getPromoContent(apiVersion, appUid, widgetId);
        Realm realm = Realm.getDefaultInstance();
        // Delete and insert run in one transaction, so a reader sees either the old promo or the
        // new one. Only the first stored promo is removed. A null response still clears it, leaves
        // nothing stored and returns null.
        realm.executeTransaction(realm1 -> {
            RealmPromoContent oldPromoContent =  realm1.where(RealmPromoContent.class).findFirst();
            if (oldPromoContent != null) {
                oldPromoContent.deleteCascade();
            }
            if (promoContent != null) {
                realm1.insertOrUpdate(promoContent);
            }
        });
        realm.close();
        return promoContent;

    }
}
