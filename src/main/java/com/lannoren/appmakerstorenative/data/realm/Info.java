/*
 * Realm-stored record of a title, a description and default-email settings, filled from JSON where
 * Gson maps the snake_case keys onto the fields; after loading, only the description can be
 * changed.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Info extends RealmObject {

    private String title;
    private String description;
    @SerializedName("default_email")
    private String defaultEmail;
    @SerializedName("is_default_email")
    private boolean isDefaultEmail;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
