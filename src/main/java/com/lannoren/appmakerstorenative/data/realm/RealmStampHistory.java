/*
 * Read-only Realm row for one stamp card history entry, linked to its gadget by gadgetId, with the
 * three values exposed only through getters.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one entry of a stamp card's history; createdAt is in seconds, server time.
 */
public class RealmStampHistory extends RealmObject {

    private long id;

    private long gadgetId;

    @SerializedName("created_at")
    private long createdAt;

    public RealmStampHistory() {
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
