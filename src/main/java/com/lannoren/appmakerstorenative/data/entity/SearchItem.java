/*
 * Gson model of the search answer that also travels in Android Parcels. SearchItemsList writes its
 * SearchItem entries as a typed list, and each SearchItem writes its title, widget type, added
 * gadget id and DataItem list. Each CREATOR reads the fields back in exactly the order they were
 * written, so a new field must be written and read at the same position.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of one gadget: the gadget's title and type, and the matching entries.
 */
public class SearchItem implements Parcelable {

    /**
     * Gson list type of the search call; parcelable so the results survive recreation.
     */
    public static class SearchItemsList extends ArrayList<SearchItem> implements Parcelable {

        /**
         * Used by CREATOR to start an empty list before reading the Parcel.
         */
        public SearchItemsList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the element count, then each SearchItem through its writeToParcel; CREATOR
            // reads them back with SearchItem.CREATOR.
            dest.writeTypedList(this);
        }

        public static final Parcelable.Creator<SearchItemsList> CREATOR = new Parcelable.Creator<SearchItemsList>() {
            @Override
            public SearchItemsList createFromParcel(Parcel source) {
                // readTypedList appends to the new, empty list, so the result holds only the
                // parceled entries.
                SearchItemsList list = new SearchItemsList();
                source.readTypedList(list, SearchItem.CREATOR);
                return list;
            }

            @Override
            public SearchItemsList[] newArray(int size) {
                return new SearchItemsList[size];
            }
        };
    }

    /**
     * One match: an item, or a category when type is not "item".
     */
    public static class DataItem implements Parcelable {
        public long id;
        public String name;
        public String text;
        public String type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(text);
            dest.writeString(type);
        }

        /**
         * Reads id, name, text and type in the order writeToParcel writes them; a shift in that
         * order would put the text into name.
         */
        protected DataItem(Parcel in) {
            id = in.readLong();
            name = in.readString();
            text = in.readString();
            type = in.readString();
        }

        public static final Parcelable.Creator<DataItem> CREATOR = new Parcelable.Creator<DataItem>() {
            @Override
            public DataItem createFromParcel(Parcel source) {
                return new DataItem(source);
            }

            @Override
            public DataItem[] newArray(int size) {
                return new DataItem[size];
            }
        };
    }

    public String title;
    @SerializedName("widget_type")
    public String widgetType;
    /**
     * A value missing from the JSON parses as 0.
     */
    @SerializedName("added_widget_id")
    public long addWidgetId;
    public List<DataItem> datas;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(widgetType);
        dest.writeLong(addWidgetId);
        // A null datas is written as -1, which createTypedArrayList turns back into null, so null
        // and empty lists stay distinct.
        dest.writeTypedList(datas);
    }

    protected SearchItem(Parcel in) {
        title = in.readString();
        widgetType = in.readString();
        addWidgetId = in.readLong();
        datas = in.createTypedArrayList(DataItem.CREATOR);
    }

    public static final Parcelable.Creator<SearchItem> CREATOR = new Parcelable.Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel source) {
            return new SearchItem(source);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };
}
