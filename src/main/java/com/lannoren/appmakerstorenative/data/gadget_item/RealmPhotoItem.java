/*
 * Stores one photo entry of a gadget as a Realm object keyed by id, with name, description, a
 * linked Photo, position and the gadgetId from setGadgetId. Getters and the
 * RealmItem/RealmListItem methods go through the realmGet$/realmSet$ accessors, so they work both
 * on unmanaged copies and on Realm's proxy subclass. deleteCascade removes the linked Photo, while
 * the entry itself is left to the caller.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmObject;
import io.realm.RealmPhotoItemRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmPhotoItem extends RealmObject implements RealmItem, RealmListItem, RealmPhotoItemRealmProxyInterface {

    /**
     * Primary key, so Realm stores at most one photo entry per id value.
     */
    @PrimaryKey
    private long id;

    private String name;

    private String description;

    private Photo photo;

    private long gadgetId;

    private int position;

    public RealmPhotoItem() {
        // Context injection runs only when this is Realm's proxy subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public Photo getPhoto() {
        return realmGet$photo();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getPosition() {
        // Exposed read-only here; position is set only through realmSet$position.
        return realmGet$position();
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public void deleteCascade() {
        // Removes only the linked photo, inside the caller's write transaction. This entry's own
        // row is not deleted here.
        RealmUtils.deleteNotNull(realmGet$photo());
    }

    @Override
    public String getListTitle() {
        // List rows use the entry name as their title.
        return realmGet$name();
    }

    @Override
    public String realmGet$description() {
        // These accessors are the single path to the data: unmanaged objects use the fields, and
        // managed proxies override the accessors.
        return description;
    }

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Photo realmGet$photo() {
        return photo;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$gadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }
}
