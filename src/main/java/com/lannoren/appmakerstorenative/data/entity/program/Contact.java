/*
 * Gson model of one contact of an access code, parceled as part of AccessCode's contact list; the
 * three strings are written and read in the order label, value, itemType.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A contact of an access code: itemType "email", "phone" or "link", with its label and value.
 */
public class Contact implements Parcelable {

    public String label;
    public String value;
    @SerializedName("item_type")
    public String itemType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
        dest.writeString(itemType);
    }

    /**
     * Mirrors writeToParcel; since all three fields are strings, a change in order would not fail
     * but would mix up the values.
     */
    protected Contact(Parcel in) {
        label = in.readString();
        value = in.readString();
        itemType = in.readString();
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
