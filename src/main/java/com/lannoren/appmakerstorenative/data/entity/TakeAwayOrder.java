/*
 * Represents a take-away order as Gson reads it from JSON: pricing, tax, delivery and payment
 * details, its OrderItem lines, custom fields and chosen options. Orders sort newest first by
 * their createdAt timestamp, and toString lists the product text of each item. The whole order,
 * nested lists included, travels between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.google.api.client.util.DateTime;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayOrder implements Parcelable, Comparable<TakeAwayOrder> {

    /**
     * Named values for deliveryType; the field itself is a plain string, so nothing limits it to
     * these two.
     */
    public static final String DELIVERY_TYPE_DELIVERY = "delivery";
    public static final String DELIVERY_TYPE_PICK_UP = "pick_up";

    public List<Long> widgets;
    private long uniqueId;
    public long id;
    @SerializedName("tax_percent")
    public float taxPercent;
    @SerializedName("delivery_price")
    public float deliveryPrice;
    public String status;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("total_price")
    public float totalPrice;
    @SerializedName("tax_is_included")
    public boolean taxIsIncluded;
    @SerializedName("tax_title")
    public String taxTitle;
    @SerializedName("delivery_type")
    public String deliveryType;
    @SerializedName("payment_solution")
    public String paymentSolution;
    @SerializedName("text")
    public String text;
    @SerializedName("items")
    public List<OrderItem> items;
    @SerializedName("custom_fields")
    public List<EndUserCustomField> customFields;
    @SerializedName("custom_options")
    public List<TACustomOption> customOptions;

    @Override
    public String toString() {
        // A null items list gives a fixed message; an empty list gives no text at all.
        if (this.items != null) {
            StringBuilder sb = new StringBuilder();
            int size = items.size();
            for (OrderItem item : items) {
                sb.append(item.toString());
                // Counting down from the size leaves off the separator after the last item: with
                // three items, size goes 2, 1, 0, so the separator is added twice.
                if (--size != 0) {
                    sb.append(", ");
                }
            }
            return sb.toString();
        } else {
            return "No items in cart";
        }
    }

    /**
     * Compares the other order's time to this one's, which reverses the natural order so a sort
     * puts the newest first: an order created at 11:00 sorts before one created at 10:00.
     * createdAt must be an RFC 3339 string on both orders, since the parse throws otherwise.
     */
    @Override
    public int compareTo(TakeAwayOrder orderToCompare) {
        Long actualCreatedDate = DateTime.parseRfc3339(this.createdAt).getValue();
        Long comparingCreatedDate = DateTime.parseRfc3339(orderToCompare.createdAt).getValue();
        return comparingCreatedDate.compareTo(actualCreatedDate);
    }

    public TakeAwayOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.widgets);
        dest.writeLong(this.uniqueId);
        dest.writeLong(this.id);
        dest.writeFloat(this.taxPercent);
        dest.writeFloat(this.deliveryPrice);
        dest.writeString(this.status);
        dest.writeString(this.createdAt);
        dest.writeFloat(this.totalPrice);
        dest.writeByte(this.taxIsIncluded ? (byte) 1 : (byte) 0);
        dest.writeString(this.taxTitle);
        dest.writeString(this.deliveryType);
        dest.writeString(this.paymentSolution);
        dest.writeString(this.text);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.customFields);
        dest.writeTypedList(this.customOptions);
    }

    protected TakeAwayOrder(Parcel in) {
        // readList fills an existing list, so the list is created first; a null widgets list that
        // was written out comes back as an empty list.
        this.widgets = new ArrayList<Long>();
        in.readList(this.widgets, Long.class.getClassLoader());
        this.uniqueId = in.readLong();
        this.id = in.readLong();
        this.taxPercent = in.readFloat();
        this.deliveryPrice = in.readFloat();
        this.status = in.readString();
        this.createdAt = in.readString();
        this.totalPrice = in.readFloat();
        this.taxIsIncluded = in.readByte() != 0;
        this.taxTitle = in.readString();
        this.deliveryType = in.readString();
        this.paymentSolution = in.readString();
        this.text = in.readString();
        // Each typed list needs its element class's CREATOR, matching the writeTypedList calls in
        // writeToParcel.
        this.items = in.createTypedArrayList(OrderItem.CREATOR);
        this.customFields = in.createTypedArrayList(EndUserCustomField.CREATOR);
        this.customOptions = in.createTypedArrayList(TACustomOption.CREATOR);
    }

    public static final Parcelable.Creator<TakeAwayOrder> CREATOR = new Parcelable.Creator<TakeAwayOrder>() {
        @Override
        public TakeAwayOrder createFromParcel(Parcel source) {
            return new TakeAwayOrder(source);
        }

        @Override
        public TakeAwayOrder[] newArray(int size) {
            return new TakeAwayOrder[size];
        }
    };
}
