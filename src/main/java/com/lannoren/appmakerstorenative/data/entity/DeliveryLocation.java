/*
 * Address shape that Gson fills from the server and Parcel carries between screens: private fields
 * behind read-only getters, two JSON names mapped by @SerializedName, ordering by id, and a Parcel
 * form that writes and reads the fields in one fixed order.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A delivery address of the signed-in user. An id of 0 means the address is not stored on the
 * server yet.
 */
public class DeliveryLocation implements Parcelable, Comparable<DeliveryLocation> {

    /**
     * Gson list type of the locations call.
     */
    public static class DeliveryLocationList extends ArrayList<DeliveryLocation> {
    }

    private long id;
    private String title;
    private String address;
    private String city;
    private String region;
    private String country;
    private String zipcode;
    private String phone;
    @SerializedName("company_number")
    private String companyNumber;
    @SerializedName("custom_fields")
    private List<DeliveryCustomField> customFields;

    public DeliveryLocation() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    /**
     * Hands out the stored list itself, so changes made through it change this location.
     */
    public List<DeliveryCustomField> getCustomFields() {
        return customFields;
    }

    /**
     * Lists show the addresses in the order they were stored (by server id).
     */
    @Override
    public int compareTo(DeliveryLocation other) {
        // Long.compare avoids the overflow a subtraction could hit; e.g. ids 0 and 7 give a
        // negative result, so an address not yet stored sorts before stored ones with positive
        // ids.
        return Long.compare(id, other.id);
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
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(country);
        dest.writeString(zipcode);
        dest.writeString(phone);
        dest.writeString(companyNumber);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing list stays missing.
        dest.writeTypedList(customFields);
    }

    protected DeliveryLocation(Parcel in) {
        id = in.readLong();
        title = in.readString();
        address = in.readString();
        city = in.readString();
        region = in.readString();
        country = in.readString();
        zipcode = in.readString();
        phone = in.readString();
        companyNumber = in.readString();
        // Uses DeliveryCustomField.CREATOR, so each custom field rebuilds itself from the parcel.
        customFields = in.createTypedArrayList(DeliveryCustomField.CREATOR);
    }

    /**
     * Required by Parcelable under this exact public static name.
     */
    public static final Parcelable.Creator<DeliveryLocation> CREATOR = new Parcelable.Creator<DeliveryLocation>() {
        @Override
        public DeliveryLocation createFromParcel(Parcel source) {
            return new DeliveryLocation(source);
        }

        @Override
        public DeliveryLocation[] newArray(int size) {
            return new DeliveryLocation[size];
        }
    };
}
