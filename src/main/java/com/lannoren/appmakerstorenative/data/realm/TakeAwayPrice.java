/*
 * Parceling reads through the realmGet$ accessors rather than the fields, so a managed proxy is
 * written with its stored values. The Parcel constructor fills a fresh unmanaged copy through
 * realmSet$.
 */
package com.lannoren.appmakerstorenative.data.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.TakeAwayPriceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for a named price: a size of a product or an option of a sub-product. Fields are
 * public; code outside the model reads them through the realmGet$ accessors, which a managed proxy
 * overrides.
 */
public class TakeAwayPrice extends RealmObject implements Parcelable, TakeAwayPriceRealmProxyInterface {

    public long id;
    public String name;
    public float price;

    public TakeAwayPrice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and price in that order, so the Parcel constructor must read a long, a
     * string and a float in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeFloat(realmGet$price());
    }

    /**
     * Fills an unmanaged copy. On this class the realmSet$ calls only assign the public fields.
     */
    protected TakeAwayPrice(Parcel in) {
        realmSet$id(in.readLong());
        realmSet$name(in.readString());
        realmSet$price(in.readFloat());
    }

    /**
     * Used by writeTypedList and createTypedArrayList in SubProduct to rebuild each price from the
     * Parcel.
     */
    public static final Creator<TakeAwayPrice> CREATOR = new Creator<TakeAwayPrice>() {
        @Override
        public TakeAwayPrice createFromParcel(Parcel source) {
            return new TakeAwayPrice(source);
        }

        @Override
        public TakeAwayPrice[] newArray(int size) {
            return new TakeAwayPrice[size];
        }
    };
}
