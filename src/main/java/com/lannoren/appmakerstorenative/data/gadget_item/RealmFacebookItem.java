/*
 * Facebook link entries, each a title and url, stored in Realm under a primary key id and tied to
 * a gadget through gadgetId. The title doubles as the list label. The class can be passed between
 * Android components as a Parcel, written and read field by field in one fixed order.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFacebookItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {
    public static final String FIELD_TITLE = "title";
    @PrimaryKey
    private long id;
    private long gadgetId;
    private String title;
    private String url;


    @Override
    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Nothing to remove here, since every field is a plain value with no linked Realm objects.
     */
    @Override
    public void deleteCascade() {

    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    @Override
    public String getListTitle() {
        return getTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, title, url, gadgetId must stay the same as in the Parcel constructor below,
     * because Parcel values are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeLong(this.gadgetId);
    }

    /**
     * Realm requires a public no-argument constructor alongside the Parcel one.
     */
    public RealmFacebookItem() {
    }

    protected RealmFacebookItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
        this.gadgetId = in.readLong();
    }

    public static final Creator<RealmFacebookItem> CREATOR = new Creator<RealmFacebookItem>() {
        @Override
        public RealmFacebookItem createFromParcel(Parcel source) {
            return new RealmFacebookItem(source);
        }

        @Override
        public RealmFacebookItem[] newArray(int size) {
            return new RealmFacebookItem[size];
        }
    };
}
