/*
 * Stores one goods entry as a Realm object keyed by id, holding name, description, link, a linked
 * Photo and the gadgetId set through setGadgetId. It can also be passed between Android components
 * as a Parcelable. Every public getter and interface method goes through the realmGet$/realmSet$
 * accessors. On an unmanaged instance these touch the plain fields, while Realm's proxy subclass
 * overrides them to read and write the stored object. The Parcel constructor and writeToParcel
 * must handle the fields in the same order.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.managers.RealmUtils;

import io.realm.RealmGoodsItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmGoodsItem extends RealmObject implements RealmItem, RealmListItem, Parcelable,
        RealmGoodsItemRealmProxyInterface {

    /**
     * Realm field name for queries and sorts on name. It must stay equal to the name field below,
     * or queries built from it fail at runtime.
     */
    public static final String FIELD_NAME = "name";

    /**
     * The instanceof test is true only for Realm's generated proxy subclass, which needs its
     * object context injected before any accessor runs. A plain new RealmGoodsItem() skips this
     * and stays unmanaged.
     */
    public RealmGoodsItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Primary key, so Realm stores at most one goods item per id value.
     */
    @PrimaryKey
    private long id;

    private String description;

    private String name;

    private String link;

    private Photo photo;

    private long gadgetId;

    /*
     * Getters
     */

    @Override
    public long getId() {
        return realmGet$id();
    }

    public long getGadgetId() {
        return realmGet$gadgetId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Photo getPhoto() {
        return realmGet$photo();
    }

    @Override
    public void setGadgetId(long gadgetId) {
        realmSet$gadgetId(gadgetId);
    }

    @Override
    public void deleteCascade() {
        // Only the linked photo is removed here. The goods item itself is left for the caller to
        // delete, inside a Realm write transaction.
        RealmUtils.deleteNotNull(realmGet$photo());
    }

    @Override
    public String getListTitle() {
        // List rows show the item name as their title.
        return realmGet$name();
    }

    //<editor-fold desc="Parcelable">
    /*
     * Parcelable
     */

    protected RealmGoodsItem(Parcel in) {
        // Same proxy check as the no-argument constructor, done before the setters below write any
        // field.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads must follow writeToParcel exactly: id, name, description, link, photo, gadgetId.
        // Swapping two reads would assign values to the wrong fields or break the reads after
        // them.
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        realmSet$description(in.readString());
        realmSet$link(in.readString());
        // Photo's class loader lets the Parcel rebuild the nested Photo. A null photo written by
        // writeParcelable comes back as null.
        realmSet$photo((Photo) in.readParcelable(Photo.class.getClassLoader()));
        realmSet$gadgetId(in.readLong());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$link());
        // The incoming flags are passed on so the nested Photo is written under the same parcel
        // flags.
        dest.writeParcelable(realmGet$photo(), flags);
        dest.writeLong(realmGet$gadgetId());
    }

    /**
     * Android finds this public static CREATOR by name to rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<RealmGoodsItem> CREATOR = new Creator<RealmGoodsItem>() {
        @Override
        public RealmGoodsItem createFromParcel(Parcel in) {
            return new RealmGoodsItem(in);
        }

        @Override
        public RealmGoodsItem[] newArray(int size) {
            return new RealmGoodsItem[size];
        }
    };
    //</editor-fold>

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
    public String realmGet$link() {
        return link;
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
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$photo(Photo photo) {
        this.photo = photo;
    }
}
