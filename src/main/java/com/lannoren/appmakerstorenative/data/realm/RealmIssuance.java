/*
 * Realm row for one issued stamp, filled by Gson from the snake_case keys mapped on its fields and
 * only read afterwards through getters; deleteCascade gives it the same cascade-delete shape as
 * the other models with children.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Realm model for one stamp issued on a stamp card; updatedAt is in seconds, server time.
 */
public class RealmIssuance extends RealmObject {

    private long id;

    @SerializedName("updated_at")
    private long updatedAt;

    // Cleared stamps stay in the card's history but no longer count as collected.
    @SerializedName("is_cleared")
    private boolean isCleared;

    public RealmIssuance() {
    }

    public long getId() {
        return id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isCleared() {
        return isCleared;
    }

    /**
     * Left empty because an issuance owns no child rows.
     */
    public void deleteCascade() {
    }
}
