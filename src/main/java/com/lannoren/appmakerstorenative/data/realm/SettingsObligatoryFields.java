/*
 * Two lists of required field keys stored as RealmString rows, with Gson filling endUser from
 * end_user. A field counts as obligatory when its key appears in the matching list.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the keys a shop makes obligatory: for the user's profile (endUser) and for the
 * order form (order, e.g. "text", "discount", "delivery_type").
 */
public class SettingsObligatoryFields extends RealmObject {

    @SerializedName("end_user")
    private RealmList<RealmString> endUser;

    private RealmList<RealmString> order;

    public SettingsObligatoryFields() {
    }

    public RealmList<RealmString> getEndUser() {
        return endUser;
    }

    public RealmList<RealmString> getOrder() {
        return order;
    }
}
