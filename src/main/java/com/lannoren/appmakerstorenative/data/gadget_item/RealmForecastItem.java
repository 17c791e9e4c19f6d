/*
 * Weather locations, each a title, a city and coordinates kept as strings, stored in Realm by
 * primary key id and linked to a gadget through gadgetId. Instances can be built directly from the
 * four values or restored from a Parcel. toString joins title and city for display. It implements
 * RealmItem without RealmListItem, so it offers no getListTitle.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmForecastItem extends RealmObject implements RealmItem, Parcelable {
    @PrimaryKey
    private long id;
    private long gadgetId;
    private String title;
    private String city;
    private String latitude;
    private String longitude;

    /**
     * Sets only the four descriptive values; id and gadgetId keep Java's default of 0 here.
     */
    public RealmForecastItem(String city, String title, String latitude, String longitude) {
        this.setCity(city);
        this.setTitle(title);
        this.setLatitude(latitude);
        this.setLongitude(longitude);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * No linked Realm objects are held, so nothing beyond this record needs deleting.
     */
    @Override
    public void deleteCascade() {

    }

    /**
     * For title "Home" and city "Paris" this gives "Home, Paris"; a null title prints as "null".
     */
    @Override
    public String toString() {
        return getTitle() + ", " + getCity();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out as id, gadgetId, city, latitude, longitude, title, which differs from the
     * constructor's argument order. The Parcel constructor must read them in exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gadgetId);
        dest.writeString(this.city);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.title);
    }

    /**
     * Realm requires this public no-argument constructor in addition to the four-value one.
     */
    public RealmForecastItem() {
    }

    protected RealmForecastItem(Parcel in) {
        this.id = in.readLong();
        this.gadgetId = in.readLong();
        this.city = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<RealmForecastItem> CREATOR = new Parcelable.Creator<RealmForecastItem>() {
        @Override
        public RealmForecastItem createFromParcel(Parcel source) {
            return new RealmForecastItem(source);
        }

        @Override
        public RealmForecastItem[] newArray(int size) {
            return new RealmForecastItem[size];
        }
    };
}
