/*
 * Stores one about-us item in Realm, keyed by its id and tagged with the owning gadget's id
 * through the RealmItem setters. Its locations are a child list that the item owns.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.AboutUsLocation;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for an about-us gadget item: a text and the places it lists.
 */
public class RealmAboutUsItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String title;

    private String description;

    private RealmList<AboutUsLocation> locations;

    public RealmAboutUsItem() {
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

    public String getDescription() {
        return description;
    }

    public RealmList<AboutUsLocation> getLocations() {
        return locations;
    }

    @Override
    public void deleteCascade() {
        // A null list is skipped; deleteAllFromRealm needs an open write transaction and removes
        // the location rows themselves.
        if (locations != null) {
            locations.deleteAllFromRealm();
        }
    }
}
