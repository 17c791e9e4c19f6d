/*
 * Holds one Gson-mapped string, filled from the JSON key sharing_text and read through a single
 * getter.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for the app's store publishing data; only the sharing text is read.
 */
public class AppPublishData extends RealmObject {

    @SerializedName("sharing_text")
    private String sharingText;

    public AppPublishData() {
    }

    public String getSharingText() {
        return sharingText;
    }
}
