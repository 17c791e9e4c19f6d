/*
 * A Realm record that marks whether one event, identified by id and grouped by gadget, is still
 * new.
 */
package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Holds event status - new or read.
 */
public class EventStatus extends RealmObject {

    @PrimaryKey
    private long id;
    private long gadgetId;
    private boolean isNew;
    /**
     * These strings must match the field names, since Realm queries use them to filter by new
     * flag, by gadget or by key.
     */
    public static final String FIELD_IS_NEW = "isNew";
    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String PRIMARY_KEY = "id";

    /**
     * Realm needs this public no-argument constructor.
     */
    public EventStatus(){}

    public EventStatus(long id, long gadgetId, boolean isNew) {
        this.id = id;
        this.gadgetId = gadgetId;
        this.isNew = isNew;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
