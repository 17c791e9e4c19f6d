/*
 * Gson and Realm model of one tweet; only the id, text, time, author and retweeted original are
 * read. TwitterResponseList lets a whole timeline be parsed in one step.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Realm model for one tweet of a user timeline, as the Twitter API (through the backend proxy)
 * returns it; createdAt keeps Twitter's text form, e.g. "Wed Aug 27 13:08:45 +0000 2008".
 */
public class TwitterResponse extends RealmObject {

    /**
     * The string form of the id is the primary key, so writing a tweet with the same id_str again
     * updates that row rather than adding a second one.
     */
    @PrimaryKey
    @SerializedName("id_str")
    private String idStr;

    private String text;

    @SerializedName("created_at")
    private String createdAt;

    private TwitterUser user;

    /**
     * Null when the JSON has no retweeted_status; otherwise it holds the original tweet's time and
     * author.
     */
    @SerializedName("retweeted_status")
    private RetweetedStatus retweetedStatus;

    public TwitterResponse() {
    }

    public String getIdStr() {
        return idStr;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public TwitterUser getUser() {
        return user;
    }

    public RetweetedStatus getRetweetedStatus() {
        return retweetedStatus;
    }

    /**
     * Concrete list type of a timeline response, for Gson and RoboSpice.
     */
    public static class TwitterResponseList extends ArrayList<TwitterResponse> {}
}
