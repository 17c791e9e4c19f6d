/*
 * Stores one shop entry in Realm, filled by Gson from snake_case keys, and carries it between
 * screens through a Parcel. Stock and per-order limits are nullable or flagged, and the
 * calculation getters turn "no limit" into Integer.MAX_VALUE so callers can use plain min and
 * less-than checks. Fields marked @Ignore hold state for one instance only, a custom price and
 * navigation links, and are never stored in Realm. deleteCascade removes every owned child row,
 * including each sub-product's children, and must run before the entry itself is deleted. The
 * Parcel layout is set by writeToParcel and read back in the same order.
 */
package com.lannoren.appmakerstorenative.data.gadget_item;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;
import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Locale;

/**
 * Realm model for an entry of a shop (take-away gadget): a category (type "category") holding
 * further entries, or a product (type "item"). Quantities are counted in packs of quantityInPack
 * pieces. Also passed between screens as a Parcelable, together with the category it was opened
 * from (rootItem).
 */
public class RealmTakeAwayItem extends RealmObject implements RealmItem, Parcelable {

    private static final String TYPE_CATEGORY = "category";

    @PrimaryKey
    private long id;

    private long gadgetId;

    /**
     * The shop gadget the entry belongs to, when it is listed outside its shop (promo, search).
     */
    @SerializedName("added_widget_id")
    private Long addedWidgetId;

    /**
     * The category the entry is in; null at the shop's top level.
     */
    @SerializedName("parent_id")
    private Long parentId;

    /**
     * Either "category" or, for a product, "item"; only "category" is tested, so any other value,
     * null included, counts as a product in isCategory.
     */
    private String type;

    private String name;

    private String subtitle;

    private String description;

    private String vendor;

    @SerializedName("category_name")
    private String categoryName;

    private String barcode1;

    private String barcode2;

    private Photo photo;

    private TakeAwayStatus status;

    /**
     * Each id is a RealmLong row owned by this entry, so deleteCascade deletes those rows too.
     */
    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;

    /**
     * Counts as given by the response; they are not recomputed from stored rows.
     */
    @SerializedName("items_count")
    private int itemsCount;

    @SerializedName("products_count")
    private int productsCount;

    /**
     * A float, so arithmetic on prices can pick up rounding error; the formatting getters round to
     * two decimals for display.
     */
    private float price;

    @SerializedName("initial_price")
    private float initialPrice;

    /**
     * Percent.
     */
    private int discount;

    @SerializedName("show_price_if_zero")
    private boolean showPriceIfZero;

    @SerializedName("is_disabled_invoice_discount")
    private boolean isDisabledInvoiceDiscount;

    @SerializedName("priced_sizes")
    private RealmList<TakeAwayPrice> pricedSizes;

    private RealmList<SubProduct> subproducts;

    /**
     * Pieces per pack; 0 when the response has no quantity_in_pack, since Gson leaves the int at
     * its default.
     */
    @SerializedName("quantity_in_pack")
    private int quantityInPack;

    @SerializedName("show_packs_for_one")
    private boolean showPacksForOne;

    /**
     * The least number that can be ordered; null when there is no minimum.
     */
    @SerializedName("base_qty")
    private Integer baseQty;

    /**
     * Meaningless when remainingQuantityNotLimited is true; limit checks should use
     * getRemainingQuantityForCalculations.
     */
    @SerializedName("remaining_quantity")
    private int remainingQuantity;

    /**
     * When true, the calculation getters below ignore remainingQuantity.
     */
    @SerializedName("remaining_quantity_not_limited")
    private boolean remainingQuantityNotLimited;

    /**
     * Below this stock a "few left" message is shown.
     */
    @SerializedName("remaining_quantity_alert")
    private int remainingQuantityAlert;

    /**
     * Null when an order may hold any number.
     */
    @SerializedName("max_quantity_per_order")
    private Integer maxQuantityPerOrder;

    @SerializedName("deleted_at")
    private Long deletedAt;

    @SerializedName("total_pages_count")
    private int totalPagesCount;

    /**
     * A price the user entered for this product; kept on this instance only.
     */
    @Ignore
    private Float customPrice;

    /**
     * Navigation links set while browsing; kept on this instance only.
     */
    @Ignore
    private RealmTakeAwayItem rootItem;

    /**
     * Null until setPrevItem or setNextItem is called, and again after unparcelling, since neither
     * link is written to the parcel.
     */
    @Ignore
    private RealmTakeAwayItem prevItem;

    @Ignore
    private RealmTakeAwayItem nextItem;

    public RealmTakeAwayItem() {
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getGadgetId() {
        return gadgetId;
    }

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    public Long getAddedWidgetId() {
        return addedWidgetId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getType() {
        return type;
    }

    public boolean isCategory() {
        // The constant is on the left, so a null type gives false rather than a
        // NullPointerException.
        return TYPE_CATEGORY.equals(type);
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getVendor() {
        return vendor;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBarcode1() {
        return barcode1;
    }

    public String getBarcode2() {
        return barcode2;
    }

    public Photo getPhoto() {
        return photo;
    }

    /**
     * The three photo sizes below are null when there is no photo.
     */
    public String getSmallPhoto() {
        return photo != null ? photo.getSmall() : null;
    }

    public String getLargePhoto() {
        return photo != null ? photo.getLarge() : null;
    }

    public String getOriginalPhoto() {
        return photo != null ? photo.getOriginal() : null;
    }

    public TakeAwayStatus getStatus() {
        return status;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The price before the discount.
     */
    public float getInitialPrice() {
        return initialPrice;
    }

    /**
     * Changing it does not recompute price or discount.
     */
    public void setInitialPrice(float initialPrice) {
        this.initialPrice = initialPrice;
    }

    public int getDiscount() {
        return discount;
    }

    public boolean isShowPriceIfZero() {
        return showPriceIfZero;
    }

    public boolean isDisabledInvoiceDiscount() {
        return isDisabledInvoiceDiscount;
    }

    /**
     * Two decimals with a dot, e.g. 4.5 gives "4.50".
     */
    public String getFormattedPrice() {
        // Locale.US is what fixes the dot; without it, a device locale with comma decimals would
        // print 4,50.
        return String.format(Locale.US, "%.2f", price);
    }

    public String getFormattedInitialPrice() {
        // Same format, applied to the price before the discount.
        return String.format(Locale.US, "%.2f", initialPrice);
    }

    /**
     * The discount percent without the sign, e.g. "20".
     */
    public String getFormattedDiscount() {
        return String.valueOf(discount);
    }

    public RealmList<TakeAwayPrice> getPricedSizes() {
        return pricedSizes;
    }

    public RealmList<SubProduct> getSubproducts() {
        return subproducts;
    }

    public int getQuantityInPack() {
        return quantityInPack;
    }

    public boolean isShowPacksForOne() {
        return showPacksForOne;
    }

    public Integer getBaseQty() {
        return baseQty;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public boolean isRemainingQuantityNotLimited() {
        return remainingQuantityNotLimited;
    }

    public int getRemainingQuantityAlert() {
        return remainingQuantityAlert;
    }

    public Integer getMaxQuantityPerOrder() {
        return maxQuantityPerOrder;
    }

    /**
     * The stock for limit checks: Integer.MAX_VALUE when the stock is not limited.
     */
    public int getRemainingQuantityForCalculations() {
        return remainingQuantityNotLimited ? Integer.MAX_VALUE : remainingQuantity;
    }

    /**
     * The per-order maximum for limit checks: Integer.MAX_VALUE when there is none.
     */
    public int getMaxQuantityPerOrderForCalc() {
        // maxQuantityPerOrder is unboxed only after the null check, so the null case never throws.
        return maxQuantityPerOrder == null ? Integer.MAX_VALUE : maxQuantityPerOrder;
    }

    /**
     * True when neither the stock nor a per-order maximum limits the quantity.
     */
    public boolean isQuantityNotLimited() {
        // Both conditions must hold: unlimited stock with a per-order maximum of 10 still counts
        // as limited.
        return remainingQuantityNotLimited && maxQuantityPerOrder == null;
    }

    /**
     * The most that can be ordered: the smaller of the stock and the per-order maximum,
     * Integer.MAX_VALUE when neither limits it.
     */
    public int getMaxAvailableQuantity() {
        // Worked cases: stock 5 with a maximum of 3 gives 3; stock 5 with no maximum gives 5;
        // unlimited stock with a maximum of 3 gives 3. Callers that add to the result must guard
        // against overflow when it is Integer.MAX_VALUE.
        return Math.min(getRemainingQuantityForCalculations(), getMaxQuantityPerOrderForCalc());
    }

    /**
     * Set for a product the shop has removed; null otherwise.
     */
    public Long getDeletedAt() {
        return deletedAt;
    }

    public int getTotalPagesCount() {
        return totalPagesCount;
    }

    public void setTotalPagesCount(int totalPagesCount) {
        this.totalPagesCount = totalPagesCount;
    }

    public Float getCustomPrice() {
        return customPrice;
    }

    /**
     * Neither stored nor checked; null means no custom price. It is written to the parcel, so a
     * parcelled copy keeps it.
     */
    public void setCustomPrice(Float customPrice) {
        this.customPrice = customPrice;
    }

    public RealmTakeAwayItem getRootItem() {
        return rootItem;
    }

    /**
     * Written to the parcel, and the root writes its own root in turn, so the whole chain of
     * categories travels with the entry.
     */
    public void setRootItem(RealmTakeAwayItem rootItem) {
        this.rootItem = rootItem;
    }

    public RealmTakeAwayItem getPrevItem() {
        return prevItem;
    }

    public void setPrevItem(RealmTakeAwayItem prevItem) {
        this.prevItem = prevItem;
    }

    public RealmTakeAwayItem getNextItem() {
        return nextItem;
    }

    public void setNextItem(RealmTakeAwayItem nextItem) {
        this.nextItem = nextItem;
    }

    /**
     * Deletes the photo, status, sizes, sub-products and sub-gadget ids. Must run inside a write
     * transaction.
     */
    @Override
    public void deleteCascade() {
        // The single owned objects go first, passed to deleteNotNull, which may receive null.
        RealmUtils.deleteNotNull(photo);
        RealmUtils.deleteNotNull(status);
        if (pricedSizes != null) {
            pricedSizes.deleteAllFromRealm();
        }
        if (subproducts != null) {
            for (SubProduct subProduct : subproducts) {
                // Each sub-product's children are deleted before the sub-product rows, because
                // once a sub-product is deleted its children list can no longer be read.
                subProduct.getChildren().deleteAllFromRealm();
            }
            // Removes the SubProduct rows themselves, not only their links from this list.
            subproducts.deleteAllFromRealm();
        }
        if (subGadgetIds != null) {
            subGadgetIds.deleteAllFromRealm();
        }
    }

    @Override
    public String toString() {
        // Returns the name alone, which may be null.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. prevItem and
        // nextItem are not written, so a parcelled copy loads its neighbours again.
        dest.writeLong(id);
        dest.writeLong(gadgetId);
        // writeValue records a type tag before the value and a null marker for null, so the
        // nullable Long, Integer and Float fields come back with null kept.
        dest.writeValue(addedWidgetId);
        dest.writeValue(parentId);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(vendor);
        dest.writeString(categoryName);
        dest.writeString(barcode1);
        dest.writeString(barcode2);
        // Photo and status go through their own Parcelable writers; null is written as a marker
        // and read back as null.
        dest.writeParcelable(photo, flags);
        dest.writeParcelable(status, flags);
        // A RealmList is a List, so writeTypedList can write it; the constructor reads it back as
        // an ArrayList and wraps it with toRealmList.
        dest.writeTypedList(subGadgetIds);
        dest.writeInt(itemsCount);
        dest.writeInt(productsCount);
        dest.writeFloat(price);
        dest.writeFloat(initialPrice);
        dest.writeInt(discount);
        dest.writeByte(showPriceIfZero ? (byte) 1 : (byte) 0);
        dest.writeByte(isDisabledInvoiceDiscount ? (byte) 1 : (byte) 0);
        dest.writeTypedList(pricedSizes);
        dest.writeTypedList(subproducts);
        dest.writeInt(quantityInPack);
        dest.writeByte(showPacksForOne ? (byte) 1 : (byte) 0);
        dest.writeValue(baseQty);
        dest.writeInt(remainingQuantity);
        dest.writeByte(remainingQuantityNotLimited ? (byte) 1 : (byte) 0);
        dest.writeInt(remainingQuantityAlert);
        dest.writeValue(maxQuantityPerOrder);
        dest.writeValue(deletedAt);
        dest.writeInt(totalPagesCount);
        dest.writeValue(customPrice);
        // Recursive, since the root writes its own rootItem, so a chain of categories is written
        // in full.
        dest.writeParcelable(rootItem, flags);
    }

    protected RealmTakeAwayItem(Parcel in) {
        // One loader serves every readValue call, since the boxed types are standard classes; the
        // same loader reads rootItem, which is a RealmTakeAwayItem.
        ClassLoader loader = RealmTakeAwayItem.class.getClassLoader();
        id = in.readLong();
        gadgetId = in.readLong();
        addedWidgetId = (Long) in.readValue(loader);
        parentId = (Long) in.readValue(loader);
        type = in.readString();
        name = in.readString();
        subtitle = in.readString();
        description = in.readString();
        vendor = in.readString();
        categoryName = in.readString();
        barcode1 = in.readString();
        barcode2 = in.readString();
        photo = in.readParcelable(Photo.class.getClassLoader());
        status = in.readParcelable(TakeAwayStatus.class.getClassLoader());
        // The reader returns an ArrayList while the field needs a RealmList, hence the wrapping.
        subGadgetIds = toRealmList(in.createTypedArrayList(RealmLong.CREATOR));
        itemsCount = in.readInt();
        productsCount = in.readInt();
        price = in.readFloat();
        initialPrice = in.readFloat();
        discount = in.readInt();
        showPriceIfZero = in.readByte() != 0;
        isDisabledInvoiceDiscount = in.readByte() != 0;
        pricedSizes = toRealmList(in.createTypedArrayList(TakeAwayPrice.CREATOR));
        subproducts = toRealmList(in.createTypedArrayList(SubProduct.CREATOR));
        quantityInPack = in.readInt();
        showPacksForOne = in.readByte() != 0;
        baseQty = (Integer) in.readValue(loader);
        remainingQuantity = in.readInt();
        remainingQuantityNotLimited = in.readByte() != 0;
        remainingQuantityAlert = in.readInt();
        maxQuantityPerOrder = (Integer) in.readValue(loader);
        deletedAt = (Long) in.readValue(loader);
        totalPagesCount = in.readInt();
        customPrice = (Float) in.readValue(loader);
        // Must stay last to match writeToParcel; a new field has to go in at the same position in
        // both methods.
        rootItem = in.readParcelable(loader);
    }

    /**
     * Copies into a new list; null stays null, and an empty list gives an empty RealmList.
     */
    private static <T extends RealmObject> RealmList<T> toRealmList(List<T> list) {
        if (list == null) {
            return null;
        }
        // The no-argument RealmList constructor makes an unmanaged list, so the copied objects are
        // not stored in Realm.
        RealmList<T> realmList = new RealmList<>();
        realmList.addAll(list);
        return realmList;
    }

    /**
     * Each object made here is new and not attached to Realm, so it must be copied into Realm
     * before deleteCascade can be used on it.
     */
    public static final Creator<RealmTakeAwayItem> CREATOR = new Creator<RealmTakeAwayItem>() {
        @Override
        public RealmTakeAwayItem createFromParcel(Parcel source) {
            return new RealmTakeAwayItem(source);
        }

        @Override
        public RealmTakeAwayItem[] newArray(int size) {
            return new RealmTakeAwayItem[size];
        }
    };

    /**
     * One page of a shop's entries, with the number of pages the whole list has.
     */
    public static class TakeAwayGadgetItemWrapper {
        /**
         * A plain Gson object, not stored in Realm; the entries in items are not stored until they
         * are copied into Realm.
         */
        @SerializedName("total_pages_count")
        public int totalPagesCount;

        public List<RealmTakeAwayItem> items;
    }
}
