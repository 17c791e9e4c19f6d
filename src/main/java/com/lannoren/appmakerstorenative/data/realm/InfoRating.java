/*
 * Realm-stored rating of one item by one user, holding a score, a comment, a creation time and a
 * confirmed flag; Gson maps the snake_case JSON keys onto the fields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InfoRating extends RealmObject {

    /**
     * Query field names; they must stay equal to the userId and itemId field names, because Realm
     * resolves query fields by these strings.
     */
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_ITEM_ID = "itemId";

    /**
     * Primary key, so Realm keeps at most one stored rating per id.
     */
    @PrimaryKey
    private long id;
    @SerializedName("user_id")
    private long userId;
    /**
     * The JSON key information_data_id lands here, so the rated item's id comes from that key.
     */
    @SerializedName("information_data_id")
    private long itemId;
    private String name;
    private int rate;
    private String comment;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("is_confirmed")
    private boolean isConfirmed;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public InfoRating() {
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public void setConfirmed(boolean confirmed) {
        isConfirmed = confirmed;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
