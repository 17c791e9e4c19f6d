/*
 * Read-only Realm row holding only a status name. It is also Parcelable, so it can be put in a
 * Bundle or an Intent: writeToParcel writes the name and the Parcel constructor reads it back,
 * including a null name.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * Realm model for the status label a shop gives a product, e.g. "New".
 */
public class TakeAwayStatus extends RealmObject implements Parcelable {

    private String name;

    public TakeAwayStatus() {
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    protected TakeAwayStatus(Parcel in) {
        this.name = in.readString();
    }

    /**
     * Rebuilds unmanaged TakeAwayStatus instances from a Parcel for the Android framework.
     */
    public static final Creator<TakeAwayStatus> CREATOR = new Creator<TakeAwayStatus>() {
        @Override
        public TakeAwayStatus createFromParcel(Parcel source) {
            return new TakeAwayStatus(source);
        }

        @Override
        public TakeAwayStatus[] newArray(int size) {
            return new TakeAwayStatus[size];
        }
    };
}
