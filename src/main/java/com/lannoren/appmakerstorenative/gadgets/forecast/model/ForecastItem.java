/*
 * Holds the forecast answer that Gson parses from the request. It is Parcelable so it can travel
 * in a fragment's argument Bundle. ForecastItem writes its week as a typed list, and each Day
 * writes its own fields. The read and write order in each class must match exactly.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The ten-day forecast of a place: one Day per date, temperatures in both scales.
 */
public class ForecastItem implements Parcelable {

    /**
     * One entry per forecast day, in the order the answer gives them.
     */
    private List<Day> week;

    public List<Day> getWeek() {
        return week;
    }

    public static class Day implements Parcelable {
        /**
         * Gson fills these four fields from JSON keys of the same name. The four temperatures
         * below use snake_case keys.
         */
        public String date;
        public String day;
        public String icon;
        public String description;
        @SerializedName("temp_min_c")
        public int tempMinC;
        @SerializedName("temp_max_c")
        public int tempMaxC;
        @SerializedName("temp_min_f")
        public int tempMinF;
        @SerializedName("temp_max_f")
        public int tempMaxF;

        /**
         * Reads in the exact order writeToParcel writes: four strings, then min and max in
         * Celsius, then min and max in Fahrenheit. Changing one side without the other mixes up
         * the fields.
         */
        Day(Parcel in) {
            date = in.readString();
            day = in.readString();
            icon = in.readString();
            description = in.readString();
            tempMinC = in.readInt();
            tempMaxC = in.readInt();
            tempMinF = in.readInt();
            tempMaxF = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(day);
            dest.writeString(icon);
            dest.writeString(description);
            dest.writeInt(tempMinC);
            dest.writeInt(tempMaxC);
            dest.writeInt(tempMinF);
            dest.writeInt(tempMaxF);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Day> CREATOR = new Creator<Day>() {
            @Override
            public Day createFromParcel(Parcel source) {
                return new Day(source);
            }

            @Override
            public Day[] newArray(int size) {
                return new Day[size];
            }
        };
    }

    protected ForecastItem(Parcel in) {
        // Mirrors writeTypedList below, building each Day with Day.CREATOR.
        week = in.createTypedArrayList(Day.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Day is written with its own writeToParcel, so Day's field order decides the layout.
        dest.writeTypedList(week);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ForecastItem> CREATOR = new Creator<ForecastItem>() {
        @Override
        public ForecastItem createFromParcel(Parcel source) {
            return new ForecastItem(source);
        }

        @Override
        public ForecastItem[] newArray(int size) {
            return new ForecastItem[size];
        }
    };

    /** For Gson, which leaves week null when the answer has none. */
    ForecastItem() {
        week = new ArrayList<>();
    }
}
