/*
 * A country record stored in Realm and passed between Android components as a Parcelable. The
 * string constants name the model's fields for Realm queries, and writeToParcel and the Parcel
 * constructor must move the five fields in the same order.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Holds country data.
 */
public class Country extends RealmObject implements Parcelable {

    /**
     * Each constant must stay equal to its field's name, since Realm queries look fields up by
     * these strings.
     */
    public static final String FIELD_NAME_SEARCH = "nameSearch";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PHONE_CODE = "phoneCode";
    public static final String FIELD_ISO2 = "iso2";

    /**
     * Realm treats id as the unique key, so saving a second Country with the same id updates the
     * row rather than adding one.
     */
    @PrimaryKey
    private long id;
    private String iso2;
    private String name;
    /**
     * A separate copy of the name kept for searching; only the setter fills it, and nothing here
     * derives it from name.
     */
    private String nameSearch;
    @SerializedName("phone_code")
    private String phoneCode;


    public void setName(String name) {
        this.name = name;
    }

    public void setNameSearch(String nameSearch) {
        this.nameSearch = nameSearch;
    }

    public String getIso2() {
        return iso2;
    }

    public String getName() {
        return name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public long getId() {
        return id;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * Realm needs a public no-argument constructor to build instances itself.
     */
    public Country(){}

    public Country(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is id, name, nameSearch, iso2, phoneCode; the Parcel constructor reads in exactly
        // this order, so changing one means changing both.
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(nameSearch);
        parcel.writeString(iso2);
        parcel.writeString(phoneCode);
    }

    protected Country(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        nameSearch = parcel.readString();
        iso2 = parcel.readString();
        phoneCode = parcel.readString();
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * A named, non-generic subclass keeps Country as its element type in the class signature, so
     * reflection-based tools can read it.
     */
    public static class CountryList extends ArrayList<Country> {}
}
