/*
 * Realm-stored list of the item ids that one user has rated, keyed by the user id.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RatedInfoItem extends RealmObject {

    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_ITEM_ID = "ratedItemsIds.value";

    @PrimaryKey
    private long userId;
    private RealmList<RealmLong> ratedItemsIds;

    public RatedInfoItem() {
    }

    public RatedInfoItem(long userId) {
        this.userId = userId;
    }

    public RealmList<RealmLong> getRatedItemsIds() {
        return ratedItemsIds;
    }

    /**
     * Appends without checking for an existing entry, so the same id added twice is stored twice.
     */
    public void addRatedItem(long id) {
        ratedItemsIds.add(new RealmLong(id));
    }
}
