/*
 * Gson model of one form field that is parceled with its step. compareTo orders elements by
 * position, so sorting a list puts them in display order. The Parcel code writes and reads each
 * field in one fixed sequence, packs the three flags in a boolean array and writes the nullable
 * alert offsets as values.
 */
package com.lannoren.appmakerstorenative.data.entity.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of a step's form. elementType is one of "input", "textarea", "select",
 * "multiselect", "dateselect", "image" and "alert". Elements sort by position.
 */
public class FormElement implements Parcelable, Comparable<FormElement> {

    public long id;
    @SerializedName("field_id")
    public String fieldId;
    public String title;
    @SerializedName("title_help")
    public String titleHelp;
    @SerializedName("element_type")
    public String elementType;
    /**
     * Sort key of compareTo. Two elements with the same position compare as equal, so a stable
     * sort such as Collections.sort keeps their list order.
     */
    public int position;
    /**
     * 1 for the form page, 2 for the results page.
     */
    @SerializedName("page_number")
    public int pageNumber;
    @SerializedName("is_mandatory")
    public boolean isMandatory;
    @SerializedName("is_obligatory_for_step_end")
    public boolean isObligatoryForStepEnd;
    @SerializedName("is_shown_on_results_page")
    public boolean isShownOnResultsPage;
    @SerializedName("select_options")
    public List<SelectOption> selectOptions;
    /**
     * For an alert: seconds from the previous alert, or from the step's start for the first one.
     */
    @SerializedName("alert_time_offset")
    public Long alertTimeOffset;
    /**
     * The offsets are Long, so a value missing from the JSON stays null rather than 0.
     */
    @SerializedName("alert_repeat_offset")
    public Long alertRepeatOffset;
    @SerializedName("alert_repeat_end_at_offset")
    public Long alertRepeatEndAtOffset;

    @Override
    public int compareTo(FormElement other) {
        // Integer.compare avoids the overflow that subtracting positions could cause; e.g.
        // positions 3 and 1 give 1, so the first element sorts after the second.
        return Integer.compare(position, other.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(fieldId);
        dest.writeString(title);
        dest.writeString(titleHelp);
        dest.writeString(elementType);
        dest.writeInt(position);
        dest.writeInt(pageNumber);
        // Packs the three flags in this order; the constructor reads them back by index 0, 1 and
        // 2, so both places must stay in step.
        dest.writeBooleanArray(new boolean[]{isMandatory, isObligatoryForStepEnd, isShownOnResultsPage});
        dest.writeTypedList(selectOptions);
        // writeValue keeps a null Long null, which writeLong could not do; the constructor reads
        // each one back with readValue.
        dest.writeValue(alertTimeOffset);
        dest.writeValue(alertRepeatOffset);
        dest.writeValue(alertRepeatEndAtOffset);
    }

    protected FormElement(Parcel in) {
        id = in.readLong();
        fieldId = in.readString();
        title = in.readString();
        titleHelp = in.readString();
        elementType = in.readString();
        position = in.readInt();
        pageNumber = in.readInt();
        boolean[] flags = in.createBooleanArray();
        isMandatory = flags[0];
        isObligatoryForStepEnd = flags[1];
        isShownOnResultsPage = flags[2];
        selectOptions = in.createTypedArrayList(SelectOption.CREATOR);
        alertTimeOffset = (Long) in.readValue(Long.class.getClassLoader());
        alertRepeatOffset = (Long) in.readValue(Long.class.getClassLoader());
        alertRepeatEndAtOffset = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<FormElement> CREATOR = new Parcelable.Creator<FormElement>() {
        @Override
        public FormElement createFromParcel(Parcel source) {
            return new FormElement(source);
        }

        @Override
        public FormElement[] newArray(int size) {
            return new FormElement[size];
        }
    };
}
