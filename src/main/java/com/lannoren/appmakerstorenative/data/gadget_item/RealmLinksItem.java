/*
 * Keeps one link entry of a gadget, made of title, URL and position, as a Realm object keyed by
 * id, with a gadgetId assigned through setGadgetId. All getters and interface methods read and
 * write through the realmGet$/realmSet$ accessors. These hit the fields when unmanaged and are
 * replaced by Realm's proxy subclass once the object is stored.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmLinksItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmLinksItem extends RealmObject implements RealmItem, RealmListItem, RealmLinksItemRealmProxyInterface {

    @PrimaryKey
    private long id;

    /**
     * Query and sort name for title. It must match the field below.
     */
    public static final String FIELD_TITLE = "title";
    private String title;

    private String url;

    private int position;

    private long gadgetId;

    public RealmLinksItem() {
        // Only Realm's proxy subclass passes this check and gets its context injected.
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

    public int getPosition() {
        // No public setter exists; position changes only through realmSet$position.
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
        // List rows use the title as their text.
        return realmGet$title();
    }

    /**
     * Nothing to remove besides the item itself, since it links to no other Realm objects.
     */
    @Override
    public void deleteCascade() {

    }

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
