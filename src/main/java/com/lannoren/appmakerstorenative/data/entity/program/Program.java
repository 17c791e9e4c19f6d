/*
 * Gson model of a program of the program gadget that also travels as a Parcelable. The Realm list
 * of gadget ids goes through writeList and readList. attachedGadgetKey is skipped by Gson as
 * transient but still parceled, so it survives.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * A program of the program gadget: its steps, and the user's participation if the user has
 * joined it.
 */
public class Program implements Parcelable {

    /**
     * Gson list type of the program list calls.
     */
    public static class ProgramsList extends ArrayList<Program> {
    }

    public long id;
    public String title;
    public String description;
    public Photo photo;
    /**
     * The gadget offered once the program is finished.
     */
    @SerializedName("attached_gadget_id")
    public Long attachedGadgetId;
    /**
     * Key of the attached gadget, looked up on this device.
     */
    public transient String attachedGadgetKey;
    /**
     * Each id is wrapped in a RealmLong object.
     */
    @SerializedName("sub_gadget_ids")
    public RealmList<RealmLong> subgadgetIds;
    /**
     * Null while the user has not joined the program.
     */
    @SerializedName("participation_id")
    public Long participationId;
    public List<Step> steps;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Read back in the same order by the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeParcelable(photo, flags);
        dest.writeValue(attachedGadgetId);
        // Parceled even though Gson skips it, so the key looked up on this device is not lost when
        // the program is passed on.
        dest.writeString(attachedGadgetKey);
        // writeList writes each RealmLong with writeValue. A null list is written as -1 and comes
        // back empty, because the constructor starts from a new RealmList.
        dest.writeList(subgadgetIds);
        dest.writeValue(participationId);
        dest.writeTypedList(steps);
    }

    protected Program(Parcel in) {
        id = in.readLong();
        title = in.readString();
        description = in.readString();
        photo = in.readParcelable(Photo.class.getClassLoader());
        attachedGadgetId = (Long) in.readValue(Long.class.getClassLoader());
        attachedGadgetKey = in.readString();
        // A new RealmList is always created before reading, so subgadgetIds is never null after
        // unparceling.
        subgadgetIds = new RealmList<>();
        in.readList(subgadgetIds, RealmLong.class.getClassLoader());
        participationId = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null, so a null steps list stays
        // null.
        steps = in.createTypedArrayList(Step.CREATOR);
    }

    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
