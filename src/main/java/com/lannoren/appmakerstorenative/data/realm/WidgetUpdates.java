/*
 * Read-only Realm row pairing a gadget id with its last change time; both values are read by Gson
 * from the app status JSON, with updatedAt taken from updated_at.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one gadget listed in the app status, with the time it was last changed; a
 * stored gadget older than this is fetched again.
 */
public class WidgetUpdates extends RealmObject {

    private long id;

    @SerializedName("updated_at")
    private long updatedAt;

    public WidgetUpdates() {
    }

    public long getId() {
        return id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
