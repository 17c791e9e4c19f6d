/*
 * Realm-stored promo gadget with an id, a title, take-away items and settings. The currency getter
 * reads through the settings, and the cascade delete is passed on to the settings alone.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PromoGadget extends RealmObject{

    /**
     * Query field name; it must match the id field, which is not marked as a Realm primary key.
     */
    public static final String KEY = "id";

    private long id;
    private String title;
    private RealmList<RealmTakeAwayItem> items;
    private GadgetSettings settings;

    public PromoGadget() {}

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<RealmTakeAwayItem> getItems() {
        return items;
    }
    /**
     * Prefers the currency symbol and falls back to its code, so a currency with a null symbol and
     * the code EUR yields EUR.
     */
    public String getCurrencySymbol() {
        if(settings != null) {
            // A settings object may carry no currency; that case returns null.
            Currency currency = settings.getCurrency();
            if (currency == null) {
                return null;
            }
            if (currency.getSymbol() == null) {
                return currency.getCode();
            } else {
                return currency.getSymbol();
            }
        } else {
            return null;
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSettings(GadgetSettings settings) {
        this.settings = settings;
    }

    /**
     * With no settings this does nothing; the items list and this object stay in the store.
     */
    public void deleteCascade() {
        if(settings != null) {
            settings.deleteCascade();
        }
    }
}
