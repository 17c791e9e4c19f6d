/*
 * Gson model of the user's progress in one program, passed between screens as a Parcelable. It
 * nests the Program, the AccessCode and the current Step, each parceled through its own
 * writeToParcel, plus the step counts, the nullable times and the FormResult list. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's progress in a program. Times are Unix seconds; nextStepAvailableSinceTime is null
 * when the next step is open at once.
 */
public class Participation implements Parcelable {

    /**
     * Gson list type of the participations call.
     */
    public static class ParticipationsList extends ArrayList<Participation> {
    }

    public long id;
    @SerializedName("program_data")
    public Program programData;
    @SerializedName("access_code")
    public AccessCode accessCode;
    @SerializedName("current_step")
    public Step currentStep;
    @SerializedName("steps_count")
    public int stepsCount;
    @SerializedName("steps_completed")
    public int stepsCompleted;
    /**
     * A Long, so a missing time stays null; writeValue and readValue keep that null through the
     * Parcel.
     */
    @SerializedName("finished_at")
    public Long finishedAt;
    @SerializedName("next_step_available_since_time")
    public Long nextStepAvailableSinceTime;
    @SerializedName("form_results")
    public List<FormResult> formResults;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeParcelable writes the class name before the object and writes a null reference as a
        // null name, so a missing program, access code or step comes back null.
        dest.writeParcelable(programData, flags);
        dest.writeParcelable(accessCode, flags);
        dest.writeParcelable(currentStep, flags);
        dest.writeInt(stepsCount);
        dest.writeInt(stepsCompleted);
        dest.writeValue(finishedAt);
        dest.writeValue(nextStepAvailableSinceTime);
        dest.writeTypedList(formResults);
    }

    protected Participation(Parcel in) {
        id = in.readLong();
        // Each nested type is read with its own class loader, which is needed to find its CREATOR.
        programData = in.readParcelable(Program.class.getClassLoader());
        accessCode = in.readParcelable(AccessCode.class.getClassLoader());
        currentStep = in.readParcelable(Step.class.getClassLoader());
        stepsCount = in.readInt();
        stepsCompleted = in.readInt();
        finishedAt = (Long) in.readValue(Long.class.getClassLoader());
        nextStepAvailableSinceTime = (Long) in.readValue(Long.class.getClassLoader());
        formResults = in.createTypedArrayList(FormResult.CREATOR);
    }

    public static final Parcelable.Creator<Participation> CREATOR = new Parcelable.Creator<Participation>() {
        @Override
        public Participation createFromParcel(Parcel source) {
            return new Participation(source);
        }

        @Override
        public Participation[] newArray(int size) {
            return new Participation[size];
        }
    };
}
