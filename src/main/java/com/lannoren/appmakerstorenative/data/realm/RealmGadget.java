/*
 * Realm-stored gadget definition that Gson fills from JSON, holding display data, settings,
 * discounts, booking services, form-editor data and a list of items. The FIELD constants name
 * fields for Realm queries on gadgets. deleteCascade walks the owned nested objects and lists and
 * removes them before removing the gadget itself. Most other members are accessors; a few turn
 * absent nested data into null or false, as getShowBottomBar, the icon getters and
 * getCurrencySymbol show.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class RealmGadget extends RealmObject {

    public static final String PRIMARY_KEY = "id";
    public static final String FIELD_KEY = "key";
    public static final String FIELD_IS_FINISHED = "isFinished";
    public static final String FIELD_POSITION = "position";
    public static final String FIELD_IS_SUB = "isSub";

    @PrimaryKey
    private long id;

    private String key;
    private String title;

    @SerializedName("show_bar")
    private Boolean showBottomBar;

    @SerializedName("is_sub")
    private boolean isSub;

    @SerializedName("rating_image")
    private String ratingImage;

    @SerializedName("sub_gadget_ids")
    private RealmList<RealmLong> subGadgetIds;

    @SerializedName("booking_services")
    private RealmList<BookingService> bookingServices;

    @SerializedName("updated_at")
    private long updatedAt;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key of the same name; setFinished
     * sets it locally.
     */
    private boolean isFinished;

    @SerializedName("blocked")
    private boolean blocked;

    private RealmList<Discount> discounts;

    @SerializedName("photo")
    private Photo formEditorPhoto;

    /**
     * Ignored by Realm, so this list lives only on the in-memory object and is neither stored nor
     * reloaded with the gadget.
     */
    @Ignore
    private RealmList<RealmObject> contentItems;

    private Photo icon;

    @SerializedName("info")
    private Info formEditorInfo;

    private long eventsCount;

    @SerializedName("conditional-logic")
    private ConditionalLogicContainer conditionalLogicContainer;

    private Setting setting;

    private GadgetSettings settings;

    @SerializedName("icon_is_dynamic_svg")
    private boolean isIconDynamicSVG;

    /**
     * Named by FIELD_POSITION for use in Realm queries.
     */
    private int position;

    private RealmList<RealmGadgetItem> items;

    public RealmGadget() {
    }

    /**
     * Must run on a managed gadget inside a write transaction. Each item cascades first so its own
     * children go before the items list is emptied, and the gadget row is deleted last because its
     * fields cannot be read once it is removed.
     */
    public void deleteCascade() {
        for (RealmGadgetItem item : items) {
            item.deleteCascade();
        }
        items.deleteAllFromRealm();
        // Settings is checked for null here because deleteCascade is called on it directly.
        if (settings != null) {
            settings.deleteCascade();
        }
        RealmUtils.deleteNotNull(icon);
        RealmUtils.deleteNotNull(setting);
        RealmUtils.deleteNotNull(formEditorPhoto);
        RealmUtils.deleteNotNull(formEditorInfo);
        discounts.deleteAllFromRealm();
        subGadgetIds.deleteAllFromRealm();
        bookingServices.deleteAllFromRealm();
        if (conditionalLogicContainer != null) {
            // Only the entries of the container's form-editor logic list are deleted at this
            // point.
            conditionalLogicContainer.getConditionalLogicFormEditorArrayList().deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    public boolean isBlocked() {
        return blocked;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RealmList<RealmObject> getContentItems() {
        return contentItems;
    }

    public void setContentItems(RealmList<RealmObject> contentItems) {
        this.contentItems = contentItems;
    }

    public ConditionalLogicContainer getConditionalLogicContainer() {
        return conditionalLogicContainer;
    }

    public RealmList<Discount> getDiscounts() {
        return discounts;
    }

    public RealmList<BookingService> getBookingServices() {
        return bookingServices;
    }

    public Info getFormEditorInfo() {
        return formEditorInfo;
    }

    public Photo getFormEditorPhoto() {
        return formEditorPhoto;
    }

    public RealmList<RealmGadgetItem> getItems() {
        return items;
    }

    public long getId() {
        return id;
    }

    public GadgetSettings getSettings() {
        return settings;
    }

    public Setting getSetting() {
        return setting;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSub() {
        return isSub;
    }

    public Boolean getShowBottomBar() {
        // Maps a null flag to false so callers never see a null Boolean.
        return showBottomBar == null ? false : showBottomBar;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public RealmList<RealmLong> getSubGadgetIds() {
        return subGadgetIds;
    }

    public long getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(long eventsCount) {
        this.eventsCount = eventsCount;
    }

    public boolean isIconDynamicSVG() {
        return isIconDynamicSVG;
    }

    public String getOriginalIcon() {
        // Both icon getters return null when the gadget has no icon instead of reaching into a
        // missing Photo.
        return icon != null ? icon.getOriginal() : null;
    }

    public String getLargeIcon() {
        return icon != null ? icon.getLarge() : null;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isFinished() {
        return isFinished;
    }

    /**
     * Prefers the currency symbol and falls back to the code when the symbol is null. It returns
     * null when there are no settings or the settings carry no currency.
     */
    public String getCurrencySymbol() {
        if (settings != null) {
            Currency currency = getSettings().getCurrency();
            if (currency == null) {
                return null;
            }
            return currency.getSymbol() == null ? currency.getCode() : currency.getSymbol();
        } else {
            return null;
        }
    }
}
