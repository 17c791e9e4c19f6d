/*
 * Gson and Realm model: createdAt is read from "created_at" and user is read by field name. Realm
 * needs the public constructor with no arguments.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for the original tweet of a retweet: its author and time.
 */
public class RetweetedStatus extends RealmObject {

    @SerializedName("created_at")
    private String createdAt;

    private TwitterUser user;

    public RetweetedStatus() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public TwitterUser getUser() {
        return user;
    }
}
