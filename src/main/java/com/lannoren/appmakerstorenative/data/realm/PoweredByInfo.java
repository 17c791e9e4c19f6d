/*
 * Realm-stored holder for a single logo URL, read from the JSON key logo_url or set through the
 * constructor.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PoweredByInfo extends RealmObject{

    @SerializedName("logo_url")
    public String logoUrl;

    public PoweredByInfo() {
    }

    public PoweredByInfo(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
