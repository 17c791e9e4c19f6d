/*
 * Stores an Aparat gadget item in Realm with only its id, gadget id and title; the nested wrapper
 * receives the list a channel videos response holds.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Realm model for an Aparat gadget item (a video channel).
 */
public class RealmAparatItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String title;

    public RealmAparatItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Left empty because this item owns no child rows.
     */
    @Override
    public void deleteCascade() {
    }

    /**
     * Response of the channel videos call.
     */
    public static class RealmAparatItemsWrapper {
        /**
         * Each entry Gson puts here is a new object that is not yet stored in Realm.
         */
        public List<RealmAparatItem> items;
    }
}
