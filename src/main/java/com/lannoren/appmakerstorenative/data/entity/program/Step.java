/*
 * Holds one step of a program as read from JSON, including its photo and its list of form
 * elements, and carries it between components through a Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so both methods must change together.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One step of a program, with the form the user fills in for it.
 */
public class Step implements Parcelable {

    public long id;
    public String title;
    public String description;
    /**
     * Text of the step's results page.
     */
    @SerializedName("info_page_text")
    public String infoPageText;
    public Photo photo;
    /**
     * Seconds.
     */
    public long duration;
    @SerializedName("form_elements")
    public List<FormElement> formElements;
    /**
     * Ticked in the steps list on this device.
     */
    public transient boolean checked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(infoPageText);
        dest.writeParcelable(photo, flags);
        dest.writeLong(duration);
        dest.writeTypedList(formElements);
        // checked is transient, so Gson neither reads nor writes it, but it is still written here
        // as one byte so that a parcelled step keeps its tick.
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    protected Step(Parcel in) {
        id = in.readLong();
        title = in.readString();
        description = in.readString();
        infoPageText = in.readString();
        // Photo's class loader is passed so the Photo creator can be found.
        photo = in.readParcelable(Photo.class.getClassLoader());
        duration = in.readLong();
        // createTypedArrayList rebuilds the list through FormElement.CREATOR to match
        // writeTypedList above; a null list is written as a marker and comes back null.
        formElements = in.createTypedArrayList(FormElement.CREATOR);
        checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Step> CREATOR = new Parcelable.Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel source) {
            return new Step(source);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
