/*
 * Flickr entries stored in Realm by primary key id and tied to a gadget through gadgetId, with
 * dataType and photosetId filled by Gson from snake_case JSON keys. The title serves as the list
 * label. The whole record can travel between Android components as a Parcel.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFlickrItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {

    public static final String PHOTOSET = "photoset";

    @PrimaryKey
    private long id;
    private String title;
    private String url;
    /**
     * The explicit keys map JSON names such as data_type onto these camelCase fields; the
     * unannotated fields use their own names.
     */
    @SerializedName("data_type")
    private String dataType;
    @SerializedName("photoset_id")
    private String photosetId;
    private long gadgetId;


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPhotosetId() {
        return photosetId;
    }

    public long getId() {
        return id;
    }

    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * No linked Realm objects are held, so deleting the record itself is enough.
     */
    @Override
    public void deleteCascade() {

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
     * Written as id, gadgetId, then the four strings. The Parcel constructor reads in this same
     * sequence, and reordering either side alone would mix up values, such as a title landing in
     * url.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.dataType);
        dest.writeString(this.photosetId);
    }

    /**
     * Realm requires this public no-argument constructor to create instances.
     */
    public RealmFlickrItem() {
    }

    protected RealmFlickrItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
        this.dataType = in.readString();
        this.photosetId = in.readString();
    }

    public static final Creator<RealmFlickrItem> CREATOR = new Creator<RealmFlickrItem>() {
        @Override
        public RealmFlickrItem createFromParcel(Parcel source) {
            return new RealmFlickrItem(source);
        }

        @Override
        public RealmFlickrItem[] newArray(int size) {
            return new RealmFlickrItem[size];
        }
    };
}
