/*
 * Holds one gadget entry of title, URL and position as a Realm object keyed by id, plus a gadgetId
 * set through setGadgetId. Getters and the RealmItem/RealmListItem methods all pass through the
 * realmGet$/realmSet$ accessors. These use the fields on an unmanaged instance and are overridden
 * by Realm's proxy subclass for stored objects.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmInstagramItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmInstagramItem extends RealmObject implements RealmItem, RealmListItem,
        RealmInstagramItemRealmProxyInterface {

    @PrimaryKey
    private long id;

    /**
     * Realm field name for title queries and sorts. It must match the title field.
     */
    public static final String FIELD_TITLE = "title";
    private String title;

    private String url;

    private int position;

    private long gadgetId;

    public RealmInstagramItem() {
        // Context injection runs only when this is Realm's proxy subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /*
     * Getters
     */

    @Override
    public long getId() {
        return realmGet$id();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public int getPosition() {
        // Readable here but with no public setter; it is written only through realmSet$position.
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
    public String getListTitle() {
        // List rows show the title.
        return realmGet$title();
    }

    /**
     * Empty because the item links to no other Realm objects.
     */
    @Override
    public void deleteCascade() {}

    @Override
    public long realmGet$gadgetId() {
        // These accessors are the single path to the data: unmanaged objects use the fields, and
        // managed proxies override the accessors.
        return gadgetId;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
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
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
