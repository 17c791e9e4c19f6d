/*
 * A custom delivery form field stored in Realm and sent through Parcels: a title, a required flag
 * and the value the user enters. The three-argument constructor builds the field, and setValue
 * fills in the answer later.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeliveryCustomField extends RealmObject implements Parcelable{
    @PrimaryKey
    private long id;
    private String title;
    /**
     * Gson fills this from the JSON key is_obligatory, not from the field name.
     */
    @SerializedName("is_obligatory")
    private boolean isObligatory;
    /**
     * Not set by either public constructor, so it stays null until setValue is called.
     */
    private String value;

    public DeliveryCustomField() {}

    public DeliveryCustomField(long id, String title, boolean isObligatory) {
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
        // Parcel has no boolean writer here, so the flag goes out as 1 or 0; the reader treats any
        // nonzero byte as true.
        parcel.writeByte((byte) (isObligatory ? 1 : 0));
        parcel.writeString(value);
    }

    /**
     * Reads id, title, flag and value in the order writeToParcel wrote them; a mismatch would put
     * the wrong data in each field.
     */
    protected DeliveryCustomField(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        isObligatory = parcel.readByte() !=0;
        value = parcel.readString();
    }

    public static final Parcelable.Creator<DeliveryCustomField> CREATOR = new Parcelable.Creator<DeliveryCustomField>() {
        public DeliveryCustomField createFromParcel(Parcel in) {
            return new DeliveryCustomField(in);
        }

        public DeliveryCustomField[] newArray(int size) {
            return new DeliveryCustomField[size];
        }
    };
}
