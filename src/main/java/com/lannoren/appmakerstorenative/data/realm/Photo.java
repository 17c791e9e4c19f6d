/*
 * Realm-stored set of image URLs in four sizes that can also pass between Android components as a
 * Parcelable. The parcel writes and reads the four strings in one fixed order, and the tablet
 * getter falls back to the original URL.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import java.net.URI;
import java.net.URISyntaxException;

public class Photo extends RealmObject implements Parcelable {

    private String original;
    private String large;
    private String small;
    private String tablet;

    public String getLarge() {
        return large;
    }

    public String getOriginal() {
        return original;
    }

    public String getSmall() {
        return small;
    }

    /**
     * When no tablet URL is stored, the original is returned, and that may itself be null.
     */
    public String getTablet() {
        return tablet == null ? original : tablet;
    }

    public Photo() {
    }

    /**
     * Judges the type from the large URL only, using its raw path, which drops any query string: a
     * path /img/a.jpg gives true. A null large URL or a malformed one gives false.
     */
    public boolean isJpg() {
        try {
            if (large != null) {
                final String path = new URI(this.large).getRawPath();
                return path.endsWith(".jpg") || path.endsWith("jpeg");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The order must match the Parcel constructor, which reads the same four strings back in this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.original);
        dest.writeString(this.large);
        dest.writeString(this.small);
        dest.writeString(this.tablet);
    }

    protected Photo(Parcel in) {
        this.original = in.readString();
        this.large = in.readString();
        this.small = in.readString();
        this.tablet = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
