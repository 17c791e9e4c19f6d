/*
 * Gson model of an access code that is also parceled with its participation. writeToParcel writes
 * title, description, the Photo and the Contact list, and the Parcel constructor reads them back
 * in that order.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;

import java.util.List;

/**
 * The access code a participation was opened with, shown with its contacts on the program
 * details.
 */
public class AccessCode implements Parcelable {

    public String title;
    public String description;
    public Photo photo;
    public List<Contact> contacts;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        // writeParcelable also records the class name, so readParcelable can rebuild the Photo
        // with its class loader; a null photo comes back null.
        dest.writeParcelable(photo, flags);
        // A null list comes back null through createTypedArrayList.
        dest.writeTypedList(contacts);
    }

    protected AccessCode(Parcel in) {
        title = in.readString();
        description = in.readString();
        photo = in.readParcelable(Photo.class.getClassLoader());
        contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<AccessCode> CREATOR = new Parcelable.Creator<AccessCode>() {
        @Override
        public AccessCode createFromParcel(Parcel source) {
            return new AccessCode(source);
        }

        @Override
        public AccessCode[] newArray(int size) {
            return new AccessCode[size];
        }
    };
}
