/*
 * Realm-stored record for one Flickr photo that is also Parcelable, so lists can travel in
 * fragment arguments. parentId ties a row to its gadget for the cache query and delete; the four
 * strings hold what the grid and pager show.
 */
package com.lannoren.appmakerstorenative.gadgets.flickr;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class FlickrItem extends RealmObject implements Parcelable {

    private long parentId;
    private String title;
    private String urlImage;
    private String urlSmallImage;
    private String nickname;

    public FlickrItem() {
    }

    /**
     * Used by the RSS path, so urlSmallImage stays null.
     */
    public FlickrItem(long parentId, String title, String urlImage, String nickname) {
        this.parentId = parentId;
        this.title = title;
        this.urlImage = urlImage;
        this.nickname = nickname;
    }

    public FlickrItem(long parentId, String title, String urlImage, String urlSmallImage, String nickname) {
        this.parentId = parentId;
        this.title = title;
        this.urlImage = urlImage;
        this.urlSmallImage = urlSmallImage;
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlSmallImage() {
        return urlSmallImage;
    }

    public String getNickname() {
        return nickname;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written as title, urlImage, urlSmallImage, nickname, and the Parcel constructor
     * must read them in that order. parentId is not written, so unparcelled items have parentId 0.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(urlImage);
        out.writeString(urlSmallImage);
        out.writeString(nickname);
    }

    public static final Parcelable.Creator<FlickrItem> CREATOR = new Parcelable.Creator<FlickrItem>() {
        public FlickrItem createFromParcel(Parcel in) {
            return new FlickrItem(in);
        }

        public FlickrItem[] newArray(int size) {
            return new FlickrItem[size];
        }
    };

    private FlickrItem(Parcel in) {
        title = in.readString();
        urlImage = in.readString();
        urlSmallImage = in.readString();
        nickname = in.readString();
    }

}
