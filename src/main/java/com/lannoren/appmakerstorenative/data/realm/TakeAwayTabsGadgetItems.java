/*
 * Keeps one row per shop, because id is the primary key. Saving the tabs again under the same
 * gadget id with insertOrUpdate replaces the earlier row instead of adding another.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for the New, Hot and Sale tabs of a shop, cached under the shop's gadget id with the
 * gadget's update time they were loaded for.
 */
public class TakeAwayTabsGadgetItems extends RealmObject {

    @PrimaryKey
    private long id;

    /**
     * Gadget update time the lists were fetched for, so a later check can tell whether the lists
     * still match the gadget's current version.
     */
    private long updatedAt;

    private RealmList<RealmTakeAwayItem> newest;
    private RealmList<RealmTakeAwayItem> hot;
    private RealmList<RealmTakeAwayItem> discounted;

    public TakeAwayTabsGadgetItems() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RealmList<RealmTakeAwayItem> getNewestItems() {
        return newest;
    }

    public RealmList<RealmTakeAwayItem> getHotItems() {
        return hot;
    }

    public RealmList<RealmTakeAwayItem> getDiscountedItems() {
        return discounted;
    }
}
