/*
 * Gson model of one step's saved form values, parceled with its participation. The nullable Long
 * fields go through writeValue and readValue, and the FormValue list is written as a typed list,
 * in one order that the Parcel constructor follows.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The values the user saved for one step, with the step's start and end as Unix seconds; the end
 * is null while the step is open.
 */
public class FormResult implements Parcelable {

    @SerializedName("step_id")
    public Long stepId;
    public List<FormValue> values;
    @SerializedName("started_at")
    public Long startedAt;
    @SerializedName("finished_at")
    public Long finishedAt;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // stepId is a Long and can be null, so it is written as a value rather than with
        // writeLong.
        dest.writeValue(stepId);
        dest.writeTypedList(values);
        dest.writeValue(startedAt);
        // A null finishedAt, meaning an open step, stays null through the Parcel round trip.
        dest.writeValue(finishedAt);
    }

    protected FormResult(Parcel in) {
        stepId = (Long) in.readValue(Long.class.getClassLoader());
        values = in.createTypedArrayList(FormValue.CREATOR);
        startedAt = (Long) in.readValue(Long.class.getClassLoader());
        finishedAt = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<FormResult> CREATOR = new Parcelable.Creator<FormResult>() {
        @Override
        public FormResult createFromParcel(Parcel source) {
            return new FormResult(source);
        }

        @Override
        public FormResult[] newArray(int size) {
            return new FormResult[size];
        }
    };
}
