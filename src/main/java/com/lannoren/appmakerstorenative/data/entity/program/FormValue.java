/*
 * Holds one saved form value in whichever of three shapes the JSON gave, and carries all three
 * through a Parcel. The string, the Value object and the Value list are each written even when
 * null, so the reader restores the one that was set.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The saved value of one form element (id is the element's id). Only one of the three values is
 * set, by the JSON type of "value": a string (text, date, image link), an object (the chosen
 * option, or an alert's calendar entry) or a list of objects (the chosen options). Read by
 * FormValueDeserializer.
 */
public class FormValue implements Parcelable {

    public long id;
    public String valueString;
    public Value valueObject;
    public List<Value> valueList;

    /**
     * Leaves id at 0 and every value null until a caller fills them.
     */
    public FormValue() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(valueString);
        // A null valueObject is written as a null class name and read back as null. writeTypedList
        // writes -1 for a null valueList, which createTypedArrayList turns back into null.
        dest.writeParcelable(valueObject, flags);
        dest.writeTypedList(valueList);
    }

    protected FormValue(Parcel in) {
        id = in.readLong();
        valueString = in.readString();
        valueObject = in.readParcelable(Value.class.getClassLoader());
        valueList = in.createTypedArrayList(Value.CREATOR);
    }

    public static final Parcelable.Creator<FormValue> CREATOR = new Parcelable.Creator<FormValue>() {
        @Override
        public FormValue createFromParcel(Parcel source) {
            return new FormValue(source);
        }

        @Override
        public FormValue[] newArray(int size) {
            return new FormValue[size];
        }
    };
}
