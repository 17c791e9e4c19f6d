/*
 * An end-user form field stored in Realm and sent through Parcels: a title, a required flag and
 * the value the user enters. The three-argument constructor builds the field, and setValue fills
 * in the answer afterwards.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EndUserCustomField extends RealmObject implements Parcelable{
    @PrimaryKey
    private long id;
    private String title;
    /**
     * Gson fills this from the JSON key is_obligatory rather than from the field name.
     */
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    /**
     * Not set by either public constructor, so it is null until setValue runs.
     */
    private String value;

    public EndUserCustomField() {}

    public EndUserCustomField(long id, String title, boolean isObligatory) {
        this.id = id;
        this.title = title;
        this.isObligatory = isObligatory;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isObligatory() {
        return isObligatory;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        // The flag goes out as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte((byte) (isObligatory ? 1 : 0));
        parcel.writeString(value);
    }

    /**
     * Fields are read back as id, title, flag and value, the order writeToParcel used; both must
     * change together.
     */
    protected EndUserCustomField(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        isObligatory = parcel.readByte() !=0;
        value = parcel.readString();
    }

    public static final Parcelable.Creator<EndUserCustomField> CREATOR = new Parcelable.Creator<EndUserCustomField>() {
        public EndUserCustomField createFromParcel(Parcel in) {
            return new EndUserCustomField(in);
        }

        public EndUserCustomField[] newArray(int size) {
            return new EndUserCustomField[size];
        }
    };
}
