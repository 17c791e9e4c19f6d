/*
 * A tag name with a checked flag that can be passed between Android components as a Parcelable and
 * sorted by name.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class TagInfoHolder implements Parcelable, Comparable<TagInfoHolder> {

    private boolean isChecked;
    private String name;

    TagInfoHolder(String name, boolean isChecked) {
        this.isChecked = isChecked;
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte before the name, and the Parcel constructor must read
        // them back in this same order.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
    }

    protected TagInfoHolder(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.name = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<TagInfoHolder> CREATOR = new Creator<TagInfoHolder>() {
        @Override
        public TagInfoHolder createFromParcel(Parcel source) {
            return new TagInfoHolder(source);
        }

        @Override
        public TagInfoHolder[] newArray(int size) {
            return new TagInfoHolder[size];
        }
    };

    @Override
    public int compareTo(@NonNull TagInfoHolder holder) {
        // Uses case-sensitive String ordering, so "Zed" sorts before "apple"; both names must be
        // non-null.
        return name.compareTo(holder.getName());
    }
}
