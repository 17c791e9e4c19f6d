/*
 * Adds no fields of its own; its CREATOR makes unparcelling yield a Value rather than the base
 * calendar type.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel;

/**
 * An object value of a form element: a chosen option, of which only the id is set, or the
 * calendar entry of an alert element.
 */
public class Value extends CalendarDataModel.CalendarData {

    public Value() {
    }

    /**
     * All field reading is left to the base class constructor, so the parcel layout is the base
     * class's.
     */
    protected Value(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel source) {
            return new Value(source);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
