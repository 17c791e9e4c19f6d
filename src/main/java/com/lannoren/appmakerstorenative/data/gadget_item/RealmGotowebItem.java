/*
 * Holds one gadget entry made of a title and a URL as a Realm object keyed by id, plus the
 * gadgetId set through setGadgetId. The public getters and interface methods all go through the
 * realmGet$/realmSet$ accessors. These use the plain fields on an unmanaged instance and are
 * overridden by Realm's proxy subclass for stored objects.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmGotowebItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmGotowebItem extends RealmObject implements RealmItem, RealmListItem,
        RealmGotowebItemRealmProxyInterface {

    /**
     * Realm field name for title queries and sorts. It must match the title field.
     */
    public static final String FIELD_TITLE = "title";

    @PrimaryKey
    private long id;

    private String title;

    private String url;

    private long gadgetId;

    /**
     * Context injection runs only when this is Realm's proxy subclass.
     */
    public RealmGotowebItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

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
     * Left empty because this item links to no other Realm objects that would need removing with
     * it.
     */
    @Override
    public void deleteCascade() {}

    @Override
    public long realmGet$gadgetId() {
        return gadgetId;
    }

    @Override
    public long realmGet$id() {
        return id;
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
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
