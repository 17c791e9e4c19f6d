/*
 * Realm-stored Twitter user record keyed by screen name, with screen name and image URL filled
 * from JSON through Gson's SerializedName mappings. The one-argument constructor sets only the
 * key, and the two-argument one sets only the display name and image, leaving the key null.
 */
package com.lannoren.appmakerstorenative.gadgets.twitter.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TwitterUser extends RealmObject {
    /**
     * Matches the name of the primary-key field, for use in Realm queries.
     */
    public static final String FIELD_USER_SCREEN_NAME = "screenName";

    @PrimaryKey
    @SerializedName("screen_name")
    private String screenName;

    @SerializedName("profile_image_url")
    private String profileImageUrl;

    private String name;

    public TwitterUser() {
    }

    public TwitterUser(String screenName) {
        this.screenName = screenName;
    }

    public TwitterUser(String name, String photo) {
        this.name = name;
        this.profileImageUrl = photo;
    }

    public String getName() {
        return name;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

}
