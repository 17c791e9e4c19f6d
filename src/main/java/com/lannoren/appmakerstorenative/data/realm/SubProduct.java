/*
 * Holds one option group of a product, with its choices as TakeAwayPrice rows. It copies the whole
 * group through a Parcel so it can travel in a Bundle, and it rebuilds the nested list when it is
 * read back.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

/**
 * Realm model for a group of options added to a product. A limited group allows one choice (radio
 * buttons), any other group several (check boxes).
 */
public class SubProduct extends RealmObject implements Parcelable {

    private String name;

    @SerializedName("is_limited")
    private boolean isLimited;

    private RealmList<TakeAwayPrice> children;

    public SubProduct() {
    }

    public String getName() {
        return name;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public RealmList<TakeAwayPrice> getChildren() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isLimited ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.children);
    }

    protected SubProduct(Parcel in) {
        this.name = in.readString();
        this.isLimited = in.readByte() != 0;
        // The list is read back as a plain list and copied into a new unmanaged RealmList. If the
        // writer had a null list, the field stays null here instead of becoming empty.
        List<TakeAwayPrice> children = in.createTypedArrayList(TakeAwayPrice.CREATOR);
        if (children != null) {
            this.children = new RealmList<>();
            this.children.addAll(children);
        }
    }

    public static final Creator<SubProduct> CREATOR = new Creator<SubProduct>() {
        @Override
        public SubProduct createFromParcel(Parcel source) {
            return new SubProduct(source);
        }

        @Override
        public SubProduct[] newArray(int size) {
            return new SubProduct[size];
        }
    };
}
