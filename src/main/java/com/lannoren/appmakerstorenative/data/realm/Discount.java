/*
 * A named percentage discount stored in Realm and carried through Parcels. Its toString gives a
 * display label that leaves the percent out for the entry with id 0.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Discount extends RealmObject implements Parcelable {
    /**
     * Not marked as a primary key, so Realm allows several Discount rows with the same id.
     */
    private long id;
    private String name;
    private float percent;

    public Discount() {}

    public Discount(long id, String name, float percent) {
        this.id = id;
        this.name = name;
        this.percent = percent;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        // Id 0 gets the bare name, with no percent; for example id 0 and name "None" give "None".
        if (id == 0)
            return name;

        // For example id 3, name "Club" and percent 10 give "Club: 10.0%", since the float is
        // printed with its decimal part.
        return name + ": " + percent + "%";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads id, name, percent in this same order.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeFloat(percent);
    }

    protected Discount(Parcel in) {
        id = in.readLong();
        name = in.readString();
        percent = in.readFloat();
    }

    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        public Discount createFromParcel(Parcel in) {
            return new Discount(in);
        }

        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
