/*
 * Realm-persisted Twitter username attached to a parent gadget through gadgetId, which the owner
 * writes via setGadgetId; id is the Realm primary key, so two stored items cannot share it.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTwitterItem extends RealmObject implements RealmItem {
    @PrimaryKey
    private long id;
    private String username;
    private long gadgetId;

    public String getUsername() {
        return username;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void deleteCascade() {
    }
}
