/*
 * Gson shapes for calendar entries: CalendarDataModel wraps one CalendarData as the request body,
 * CalendarDataList receives lists, and CalendarLinkedTo ties an entry to ids. CalendarData also
 * implements Parcelable, writing its strings, a five-flag boolean array and, only when
 * calendarLinkedTo is set, its two ids.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the calendar create and edit calls: one entry under "calendar_data".
 */
public class CalendarDataModel {

    @SerializedName("calendar_data")
    public CalendarData calendarData;

    public CalendarDataModel(CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    /**
     * Gson list type of the calendar list call.
     */
    public static class CalendarDataList extends ArrayList<CalendarData> {
    }

    /**
     * The program step and form element an entry was made for.
     */
    public static class CalendarLinkedTo {
        /**
         * A key absent from the JSON leaves these longs at 0.
         */
        @SerializedName("element_id")
        public long elementId;
        @SerializedName("participation_id")
        public long particitpationId;
    }

    /**
     * A calendar entry. Times are Unix seconds as text, e.g. "1500000000"; duration and offsets
     * are seconds as text.
     */
    public static class CalendarData implements Parcelable {
        public long id;
        public String title;
        @SerializedName("alert_text")
        public String alertText;
        @SerializedName("start_at")
        public String startAt;
        public String duration;
        @SerializedName("remind_before")
        public String remindBefore;
        @SerializedName("repeat_offset")
        public String repeatOffset;
        @SerializedName("repeat_end_at")
        public String repeatEndAt;
        @SerializedName("notify_by_email")
        public boolean notifyByEmail;
        @SerializedName("notify_by_push_message")
        public boolean notifyByPush;
        @SerializedName("calendar_linked_to")
        public CalendarLinkedTo calendarLinkedTo;
        /**
         * How the entry's dialog was opened; kept on this device only.
         */
        public transient boolean isOpenedFromProgram;
        /**
         * Transient as well, so Gson neither sends nor reads it; both transient flags still travel
         * through the Parcel, in the boolean array.
         */
        public transient boolean isEditMode;

        public CalendarData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order by the Parcel constructor.
            dest.writeLong(id);
            dest.writeString(title);
            dest.writeString(alertText);
            dest.writeString(startAt);
            dest.writeString(duration);
            dest.writeString(remindBefore);
            dest.writeString(repeatOffset);
            dest.writeString(repeatEndAt);
            // Array layout: index 0 notifyByEmail, 1 notifyByPush, 2 isOpenedFromProgram, 3
            // isEditMode, 4 whether the two linked ids follow.
            dest.writeBooleanArray(new boolean[]{notifyByEmail, notifyByPush, isOpenedFromProgram,
                    isEditMode, calendarLinkedTo != null});
            // With calendarLinkedTo null, flag 4 is false and no longs are written, so the reader
            // stops after the array.
            if (calendarLinkedTo != null) {
                dest.writeLong(calendarLinkedTo.elementId);
                dest.writeLong(calendarLinkedTo.particitpationId);
            }
        }

        /**
         * Null strings survive, since Parcel writeString and readString both carry null.
         */
        protected CalendarData(Parcel in) {
            id = in.readLong();
            title = in.readString();
            alertText = in.readString();
            startAt = in.readString();
            duration = in.readString();
            remindBefore = in.readString();
            repeatOffset = in.readString();
            repeatEndAt = in.readString();
            // createBooleanArray restores the five flags written above, together with their
            // length.
            boolean[] flags = in.createBooleanArray();
            notifyByEmail = flags[0];
            notifyByPush = flags[1];
            isOpenedFromProgram = flags[2];
            isEditMode = flags[3];
            // Reads the two ids only when the writer wrote them; otherwise calendarLinkedTo stays
            // null, as it was when parcelled.
            if (flags[4]) {
                calendarLinkedTo = new CalendarLinkedTo();
                calendarLinkedTo.elementId = in.readLong();
                calendarLinkedTo.particitpationId = in.readLong();
            }
        }

        /**
         * Parcelable requires this public static CREATOR to rebuild entries, for instance from
         * intent extras or saved state.
         */
        public static final Parcelable.Creator<CalendarData> CREATOR = new Parcelable.Creator<CalendarData>() {
            @Override
            public CalendarData createFromParcel(Parcel source) {
                return new CalendarData(source);
            }

            @Override
            public CalendarData[] newArray(int size) {
                return new CalendarData[size];
            }
        };
    }
}
