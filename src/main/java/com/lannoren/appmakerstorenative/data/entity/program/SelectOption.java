/*
 * Holds one choice of a select element as read from JSON, where Gson maps the hint_link key onto
 * hintLink, and carries it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same field order: the long id, then title, then hintLink.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a select or multiselect element; the hint link, if any, explains the option.
 */
public class SelectOption implements Parcelable {

    public long id;
    public String title;
    @SerializedName("hint_link")
    public String hintLink;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(hintLink);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; either string may come back
     * null.
     */
    protected SelectOption(Parcel in) {
        id = in.readLong();
        title = in.readString();
        hintLink = in.readString();
    }

    public static final Parcelable.Creator<SelectOption> CREATOR = new Parcelable.Creator<SelectOption>() {
        @Override
        public SelectOption createFromParcel(Parcel source) {
            return new SelectOption(source);
        }

        @Override
        public SelectOption[] newArray(int size) {
            return new SelectOption[size];
        }
    };
}
