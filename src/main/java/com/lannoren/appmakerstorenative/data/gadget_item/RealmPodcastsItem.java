/*
 * Stores one podcast in Realm, shows it as a list row titled by its title, and carries it between
 * screens through a Parcel. Only the four Realm fields travel: the parcel holds id, gadgetId,
 * title and url in that order, and the Parcel constructor builds a new object from them.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model for one podcast of a podcasts gadget: its title and feed URL. Also passed to the
 * content screen as a Parcelable.
 */
public class RealmPodcastsItem extends RealmObject implements RealmItem, RealmListItem, Parcelable {

    @PrimaryKey
    private long id;

    private long gadgetId;

    private String title;

    private String url;

    public RealmPodcastsItem() {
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

    public String getUrl() {
        return url;
    }

    /**
     * Same value as getTitle.
     */
    @Override
    public String getListTitle() {
        return title;
    }

    /**
     * Left empty because this item owns no child rows.
     */
    @Override
    public void deleteCascade() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    /**
     * Builds a plain object that is not attached to Realm, so changing it does not touch the
     * stored row.
     */
    protected RealmPodcastsItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.title = in.readString();
        this.url = in.readString();
    }

    /**
     * Android finds this field by name through reflection when unparcelling; without it the class
     * could not be read back from a Parcel.
     */
    public static final Creator<RealmPodcastsItem> CREATOR = new Creator<RealmPodcastsItem>() {
        @Override
        public RealmPodcastsItem createFromParcel(Parcel source) {
            return new RealmPodcastsItem(source);
        }

        @Override
        public RealmPodcastsItem[] newArray(int size) {
            return new RealmPodcastsItem[size];
        }
    };
}
