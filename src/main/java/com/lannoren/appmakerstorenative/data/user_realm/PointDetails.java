/*
 * Stores a point balance (spent, available and total) for one key, persisted in Realm and read
 * from JSON by Gson, where the key arrives as added_widget_id. Only getters are public; values are
 * written through the realmSet$ accessors, which a managed proxy uses to update the stored row.
 */
package com.lannoren.appmakerstorenative.data.user_realm;

import com.google.gson.annotations.SerializedName;

import io.realm.PointDetailsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class PointDetails extends RealmObject implements PointDetailsRealmProxyInterface {
    /**
     * Holds the Java name of the primary-key field for string-based Realm queries such as equalTo,
     * so renaming gadgetId means updating this string too.
     */
    public final static String PRIMARY_KEY = "gadgetId";
    public final static long TOTAL_INFO_ID = 0L;
    @SerializedName("added_widget_id")
    @PrimaryKey
    private long gadgetId;
    private int spent;
    private int available;
    private int total;

    /**
     * Injects the Realm object context only when the instance is a managed proxy; for an object
     * created with new the check is false and nothing happens.
     */
    public PointDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public int getSpent() {
        return realmGet$spent();
    }

    public int getAvailable() {
        return realmGet$available();
    }

    public int getTotal() {
        return realmGet$total();
    }

    @Override
    public int realmGet$available() {
        return available;
    }

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public int realmGet$spent() {
        return spent;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$available(int available) {
        this.available = available;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$spent(int spent) {
        this.spent = spent;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}
