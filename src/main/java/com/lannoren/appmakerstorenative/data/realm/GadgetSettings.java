/*
 * Holds the settings of every gadget type in one flat Realm object that Gson fills from JSON. Any
 * boolean or int the server leaves out keeps its Java default of false or 0, and any missing
 * object or list stays null. The object owns every object and list it links to. Realm does not
 * delete linked objects on its own, so deleteCascade walks this graph and removes children before
 * their parents.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for the settings of one gadget. Each gadget type reads its own part: the shop
 * (currency, points, cart and order form), booking (days ahead, form fields, promo banner), links,
 * information and program gadgets.
 */
public class GadgetSettings extends RealmObject {

    /**
     * Owned by these settings: deleteCascade deletes it, so the same Currency must not be linked
     * from another object.
     */
    private Currency currency;

    /**
     * Also owned, and deleted along with these settings.
     */
    private SettingsTexts texts;

    // shop: points
    @SerializedName("points_reward")
    private int pointsReward;

    /**
     * A plain int with no range check here; it is 0 when the key is missing.
     */
    @SerializedName("amount_for_points")
    private int amountForPoints;

    // shop: products and cart
    @SerializedName("show_subproducts")
    private boolean showSubproducts;

    @SerializedName("show_photo_on_category_details_page")
    private boolean showPhotoOnCategoryDetailsPage;

    @SerializedName("apply_ffg")
    private boolean applyFFG;

    @SerializedName("allow_custom_prices")
    private boolean allowCustomPrices;

    @SerializedName("allow_purchase_with_zero_price")
    private boolean allowPurchaseWithZeroPrice;

    @SerializedName("allow_unavailable")
    private boolean allowUnavailable;

    /**
     * Each flag is stored exactly as sent; nothing in this class ties one flag to another.
     */
    @SerializedName("updated_cart_logic")
    private boolean updatedCartLogic;

    // shop: delivery and order form
    @SerializedName("delivery_options")
    private RealmList<DeliveryOption> deliveryOptions;

    /**
     * Holds RealmString objects, which deleteCascade removes together with the list.
     */
    @SerializedName("location_obligatories")
    private RealmList<RealmString> locationObligatories;

    @SerializedName("delivery_custom_fields")
    private RealmList<DeliveryCustomField> deliveryCustomFields;

    /**
     * Owns two lists, end-user and order, which deleteCascade empties from Realm before deleting
     * this object.
     */
    @SerializedName("obligatory_fields")
    private SettingsObligatoryFields settingsObligatoryFields;

    /**
     * Each drop-down owns its own option list; deleteCascade removes those options before it
     * removes the drop-downs.
     */
    @SerializedName("drop_downs")
    private RealmList<TADropDown> takeAwayDropDowns;

    @SerializedName("custom_order_fields")
    private RealmList<CustomOrderField> customOrderFields;

    @SerializedName("payment_solutions")
    private RealmList<RealmString> paymentSolutions;

    @SerializedName("is_privacy_policy")
    private boolean isPrivacyPolicy;

    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;

    // booking
    @SerializedName("urgent_days")
    private int urgentDays;

    /**
     * Both day counts are plain ints with no range check, and a missing key gives 0.
     */
    @SerializedName("ahead_days")
    private int aheadDays;

    @SerializedName("ahead_days_unavailable")
    private int aheadDaysUnavailable;

    @SerializedName("field_born")
    private boolean fieldBorn;

    @SerializedName("field_phone")
    private boolean fieldPhone;

    @SerializedName("field_text")
    private boolean fieldText;

    // promo banner (booking popup)
    @SerializedName("banner_url")
    private String bannerUrl;

    @SerializedName("banner_text")
    private String bannerText;

    @SerializedName("banner_phone")
    private String bannerPhone;

    @SerializedName("banner_is_on_main")
    private boolean bannerIsOnMain;

    @SerializedName("banner_is_on_booking")
    private boolean bannerIsOnBooking;

    // links
    @SerializedName("hide_go_button")
    private boolean hideGoButton;

    // program
    @SerializedName("protected_with_code")
    private boolean protectedWithCode;

    // information
    @SerializedName("is_filter_active")
    private boolean isFilterActive;

    @SerializedName("is_location_filter")
    private boolean isLocationFilter;

    @SerializedName("is_comments_enabled")
    private boolean isCommentsEnabled;

    @SerializedName("is_show_more")
    private boolean isShowMore;

    @SerializedName("is_hide_qty")
    private boolean isHideQty;

    /**
     * Realm needs a public no-argument constructor.
     */
    public GadgetSettings() {
    }

    /**
     * Deletes the owned objects and lists, then this object. Must run inside a write transaction.
     */
    public void deleteCascade() {
        // The single linked objects are removed first, while this object's fields can still be
        // read.
        RealmUtils.deleteNotNull(currency);
        RealmUtils.deleteNotNull(texts);
        // The obligatory-fields object is read before it is deleted, because its two lists are
        // reached through it and its fields cannot be read after deleteFromRealm.
        if (settingsObligatoryFields != null) {
            deleteAll(settingsObligatoryFields.getEndUser());
            deleteAll(settingsObligatoryFields.getOrder());
            settingsObligatoryFields.deleteFromRealm();
        }
        // The inner option lists go first, because once deleteAll(takeAwayDropDowns) has run the
        // drop-down objects are gone and their options can no longer be reached. For example, two
        // drop-downs with three options each remove six options here, then the two drop-downs in
        // the next step.
        if (takeAwayDropDowns != null) {
            for (TADropDown dropDown : takeAwayDropDowns) {
                deleteAll(dropDown.getOptions());
            }
        }
        // deleteAll skips null lists, so settings saved without these keys pass through here
        // without errors.
        deleteAll(takeAwayDropDowns);
        deleteAll(deliveryOptions);
        deleteAll(locationObligatories);
        deleteAll(deliveryCustomFields);
        deleteAll(customOrderFields);
        deleteAll(paymentSolutions);
        // This object goes last, because every step above reads its fields and a deleted Realm
        // object's fields can no longer be read.
        deleteFromRealm();
    }

    /**
     * Removes the list's objects from Realm, not just the links to them; a null list, as left by a
     * missing JSON key, is skipped.
     */
    private static void deleteAll(RealmList<? extends RealmObject> list) {
        if (list != null) {
            list.deleteAllFromRealm();
        }
    }

    public Currency getCurrency() {
        return currency;
    }

    public SettingsTexts getTexts() {
        return texts;
    }

    public int getPointsReward() {
        return pointsReward;
    }

    public int getAmountForPoints() {
        return amountForPoints;
    }

    public boolean isShowSubproducts() {
        return showSubproducts;
    }

    public boolean isShowPhotoOnCategoryDetailsPage() {
        return showPhotoOnCategoryDetailsPage;
    }

    public boolean isApplyFFG() {
        return applyFFG;
    }

    public boolean isAllowCustomPrices() {
        return allowCustomPrices;
    }

    public boolean isAllowPurchaseWithZeroPrice() {
        return allowPurchaseWithZeroPrice;
    }

    public boolean isAllowUnavailable() {
        return allowUnavailable;
    }

    public boolean isUpdatedCartLogic() {
        return updatedCartLogic;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public RealmList<DeliveryOption> getDeliveryOptions() {
        return deliveryOptions;
    }

    public RealmList<RealmString> getLocationObligatories() {
        return locationObligatories;
    }

    public RealmList<DeliveryCustomField> getDeliveryCustomFields() {
        return deliveryCustomFields;
    }

    public SettingsObligatoryFields getSettingsObligatoryFields() {
        return settingsObligatoryFields;
    }

    public RealmList<TADropDown> getTakeAwayDropDowns() {
        return takeAwayDropDowns;
    }

    public RealmList<CustomOrderField> getCustomOrderFields() {
        return customOrderFields;
    }

    public RealmList<RealmString> getPaymentSolutions() {
        return paymentSolutions;
    }

    public boolean isPrivacyPolicy() {
        return isPrivacyPolicy;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public int getUrgentDays() {
        return urgentDays;
    }

    public int getAheadDays() {
        return aheadDays;
    }

    public int getAheadDaysUnavailable() {
        return aheadDaysUnavailable;
    }

    public boolean isFieldBorn() {
        return fieldBorn;
    }

    public boolean isFieldPhone() {
        return fieldPhone;
    }

    public boolean isFieldText() {
        return fieldText;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getBannerPhone() {
        return bannerPhone;
    }

    public boolean isBannerIsOnMain() {
        return bannerIsOnMain;
    }

    public boolean isBannerIsOnBooking() {
        return bannerIsOnBooking;
    }

    public boolean isHideGoButton() {
        return hideGoButton;
    }

    public boolean isProtectedWithCode() {
        return protectedWithCode;
    }

    public boolean isFilterActive() {
        return isFilterActive;
    }

    public boolean isLocationFilter() {
        return isLocationFilter;
    }

    public boolean isCommentsEnabled() {
        return isCommentsEnabled;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public boolean isHideQty() {
        return isHideQty;
    }
}
