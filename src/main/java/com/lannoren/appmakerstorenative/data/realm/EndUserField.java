/*
 * A Realm model pairing a profile field key with a flag that tells whether the field must be
 * filled.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one profile field the app asks its users for, keyed like "email" or "phone".
 */
public class EndUserField extends RealmObject {

    private String key;

    /**
     * Defaults to false when the JSON omits it.
     */
    @SerializedName("is_obligatory")
    private boolean isObligatory;

    public EndUserField() {
    }

    public String getKey() {
        return key;
    }

    public boolean isObligatory() {
        return isObligatory;
    }
}
