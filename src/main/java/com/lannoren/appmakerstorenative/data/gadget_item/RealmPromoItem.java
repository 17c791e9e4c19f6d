/*
 * Stores the promo gadget's item in Realm: a description and a Photo it owns. Only the photo's
 * original size is exposed, through getOriginalPhoto.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for the promo gadget's item: the description and picture shown above its list.
 */
public class RealmPromoItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String description;

    private Photo photo;

    public RealmPromoItem() {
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

    public String getDescription() {
        return description;
    }

    /**
     * Null when there is no photo.
     */
    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    /**
     * Removes the photo row so it is not left behind when the item is deleted; null is passed on
     * when there is no photo.
     */
    @Override
    public void deleteCascade() {
        RealmUtils.deleteNotNull(photo);
    }
}
