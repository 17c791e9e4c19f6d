/*
 * Describes one line of an order as Gson reads it from JSON, and passes it between Android
 * components as a Parcelable. Identity depends only on itemId. Sub-products nest as further
 * OrderItem objects, which parcel recursively.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class OrderItem implements Parcelable {

    /**
     * Casts itemId to int, keeping its low 32 bits, so items with equal itemId always share a
     * hash.
     */
    @Override
    public int hashCode() {
        return (int) itemId;
    }

    /**
     * Two OrderItems are equal when their itemId values match; any other object is compared by
     * hash code instead.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderItem) {
            return itemId == ((OrderItem) o).itemId;
        }
        return hashCode() == o.hashCode();
    }

    public RealmTakeAwayItem product;
    @SerializedName("subproduct")
    public TakeAwayPrice subProduct;
    public float price;
    @SerializedName("item_id")
    public long itemId;
    public int quantity;
    public float discount;
    @SerializedName("initial_price")
    public float initialPrice;
    @SerializedName("subproducts")
    public List<OrderItem> subProducts;
    public TakeAwayPrice size;
    @SerializedName("item_type")
    public String itemType;
    public boolean available;

    /**
     * Returns units rather than ordered packs when the product has a positive pack size, so
     * quantity 3 with 6 per pack gives 18. With no product, or with a pack size of zero or less,
     * quantity is returned as is.
     */
    public int getQuantity() {
        if (product != null && product.getQuantityInPack() > 0) {
            return quantity * product.getQuantityInPack();
        }
        return quantity;
    }

    /**
     * Locale.US fixes the decimal point and two places, so a price of 4.5 becomes "4.50" whatever
     * the device locale.
     */
    public String getFormattedPrice() {
        return String.format(Locale.US, "%.2f", price);
    }

    @Override
    public String toString() {
        return product.toString();
    }

    public OrderItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.subProduct, flags);
        dest.writeFloat(this.price);
        dest.writeLong(this.itemId);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.initialPrice);
        // Nested sub-products are written with this class's own writeToParcel and read back
        // through CREATOR in the constructor.
        dest.writeTypedList(this.subProducts);
        dest.writeParcelable(this.size, flags);
        dest.writeString(this.itemType);
        // The boolean goes out as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
    }

    protected OrderItem(Parcel in) {
        this.product = in.readParcelable(RealmTakeAwayItem.class.getClassLoader());
        this.subProduct = in.readParcelable(TakeAwayPrice.class.getClassLoader());
        this.price = in.readFloat();
        this.itemId = in.readLong();
        this.quantity = in.readInt();
        this.discount = in.readFloat();
        this.initialPrice = in.readFloat();
        this.subProducts = in.createTypedArrayList(OrderItem.CREATOR);
        this.size = in.readParcelable(TakeAwayPrice.class.getClassLoader());
        this.itemType = in.readString();
        this.available = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
