/*
 * Represents one news entry of a gadget, with title, URL and position, as a Realm object keyed by
 * id and tagged with the gadgetId from setGadgetId. The getters and interface methods never touch
 * the fields directly; they call the realmGet$/realmSet$ accessors. Realm's proxy subclass
 * overrides these for stored objects, while unmanaged copies use the plain fields.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import io.realm.RealmNewsItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmNewsItem extends RealmObject implements RealmItem, RealmListItem, RealmNewsItemRealmProxyInterface {

    /**
     * The proxy check passes only for Realm's generated subclass, which must have its context
     * injected first.
     */
    public RealmNewsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @PrimaryKey
    private long id;

    /**
     * Field name for title queries and sorts. Renaming the title field breaks it.
     */
    public static final String FIELD_TITLE = "title";
    private String title;

    private String url;

    private int position;

    private long gadgetId;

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
        // Only a getter is public; position is set through realmSet$position.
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
        // The list row title is the news title.
        return realmGet$title();
    }

    /**
     * Empty: the item has no linked Realm objects to delete with it.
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
