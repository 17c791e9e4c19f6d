package io.realm;

import com.lannoren.appmakerstorenative.data.entity.AppCredentials;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.data.realm.AboutUsLocation;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.Banner;
import com.lannoren.appmakerstorenative.data.realm.BannerImage;
import com.lannoren.appmakerstorenative.data.realm.BookingService;
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.Currency;
import com.lannoren.appmakerstorenative.data.realm.CustomOrderField;
import com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField;
import com.lannoren.appmakerstorenative.data.realm.DeliveryOption;
import com.lannoren.appmakerstorenative.data.realm.Discount;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.EndUserField;
import com.lannoren.appmakerstorenative.data.realm.EventStatus;
import com.lannoren.appmakerstorenative.data.realm.ForecastSettings;
import com.lannoren.appmakerstorenative.data.realm.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.data.realm.Info;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.PromoGadget;
import com.lannoren.appmakerstorenative.data.realm.RatedInfoItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmIssuance;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent;
import com.lannoren.appmakerstorenative.data.realm.RealmStampHistory;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.realm.RssItem;
import com.lannoren.appmakerstorenative.data.realm.Rules;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.data.realm.Setting;
import com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields;
import com.lannoren.appmakerstorenative.data.realm.SettingsTexts;
import com.lannoren.appmakerstorenative.data.realm.Status;
import com.lannoren.appmakerstorenative.data.realm.SubProduct;
import com.lannoren.appmakerstorenative.data.realm.TADropDown;
import com.lannoren.appmakerstorenative.data.realm.TADropDownOption;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.data.realm.WidgetUpdates;
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannel;
import com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo;
import com.lannoren.appmakerstorenative.data.user_realm.BookingFields;
import com.lannoren.appmakerstorenative.data.user_realm.PointDetails;
import com.lannoren.appmakerstorenative.data.user_realm.Points;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.events.GroupStatus;
import com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem;
import com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence;
import com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse;
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatch table for this Realm schema. Every model class it lists is paired with the proxy named
 * after it with a RealmProxy suffix. A model class that is not listed here cannot be built from
 * JSON through this mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates one object of the exact class clazz from json and returns it as that
     * type. The branches compare with Class.equals, which is an identity test on the class. A
     * subclass, or a proxy class passed in place of its model, matches no branch and ends at the
     * final throw. Only the first matching branch runs, so a class listed twice would never reach
     * its second branch. Each class appears once here, so reordering the branches changes only how
     * many comparisons a call makes. An AppCredentials call makes 1 comparison. A TwitterUser
     * call, the last of 97 branches, makes 97. An unlisted class also makes 97 before it fails.
     */
    @Override
    public  <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // This check runs before any clazz.equals call. A null clazz therefore meets the
        // mediator's own check first, not a NullPointerException from the first comparison.
        checkClass(clazz);

        // The branches run in package order, as the imports do: data.entity, data.gadget_item,
        // data.realm, data.user_realm, then the gadgets packages. Within each package they are
        // alphabetical. Keeping a new branch in that order makes a missing or doubled class easy
        // to spot.
        if (clazz.equals(AppCredentials.class)) {
            // Class.cast checks at run time that the proxy returned an instance of clazz, and
            // throws ClassCastException if it did not. That guards against a branch paired with
            // the wrong proxy. A null result passes through cast unchanged. The update flag and
            // the json object go to the proxy as they are. Any JSONException the proxy raises is
            // not caught here and reaches the caller.
            return (E) clazz.cast(AppCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The gadget_item classes start here. Each branch only forwards to its proxy. How json
        // keys map to fields, and what update does when an object already exists, are decided
        // inside that proxy.
        if (clazz.equals(RealmAboutUsItem.class)) {
            return (E) clazz.cast(RealmAboutUsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmAdmobItem.class)) {
            return (E) clazz.cast(RealmAdmobItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmAparatItem.class)) {
            return (E) clazz.cast(RealmAparatItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmBlogItem.class)) {
            return (E) clazz.cast(RealmBlogItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmBookingItem.class)) {
            return (E) clazz.cast(RealmBookingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmEmployeesItem.class)) {
            return (E) clazz.cast(RealmEmployeesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmEventsItem.class)) {
            return (E) clazz.cast(RealmEventsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmFacebookItem.class)) {
            return (E) clazz.cast(RealmFacebookItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmFlickrItem.class)) {
            return (E) clazz.cast(RealmFlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmForecastItem.class)) {
            return (E) clazz.cast(RealmForecastItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmFormEditorItem.class)) {
            return (E) clazz.cast(RealmFormEditorItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmGoodsItem.class)) {
            return (E) clazz.cast(RealmGoodsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmGotowebItem.class)) {
            return (E) clazz.cast(RealmGotowebItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmInformationItem.class)) {
            return (E) clazz.cast(RealmInformationItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmInstagramItem.class)) {
            return (E) clazz.cast(RealmInstagramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmLinksItem.class)) {
            return (E) clazz.cast(RealmLinksItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmNewsItem.class)) {
            return (E) clazz.cast(RealmNewsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmPhotoItem.class)) {
            return (E) clazz.cast(RealmPhotoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmPodcastsItem.class)) {
            return (E) clazz.cast(RealmPodcastsItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmPoiItem.class)) {
            return (E) clazz.cast(RealmPoiItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmPromoItem.class)) {
            return (E) clazz.cast(RealmPromoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmQrcodeItem.class)) {
            return (E) clazz.cast(RealmQrcodeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmRadioItem.class)) {
            return (E) clazz.cast(RealmRadioItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmStampItem.class)) {
            return (E) clazz.cast(RealmStampItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmTakeAwayItem.class)) {
            return (E) clazz.cast(RealmTakeAwayItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmTelegramItem.class)) {
            return (E) clazz.cast(RealmTelegramItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmTwitterItem.class)) {
            return (E) clazz.cast(RealmTwitterItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmYouTubeItem.class)) {
            return (E) clazz.cast(RealmYouTubeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The data.realm classes start here. This is the largest group, covering 54 classes from
        // AboutUsLocation to YouTubeChannelVideo.
        if (clazz.equals(AboutUsLocation.class)) {
            return (E) clazz.cast(AboutUsLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AppPublishData.class)) {
            return (E) clazz.cast(AppPublishDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Banner.class)) {
            return (E) clazz.cast(BannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(BannerImage.class)) {
            return (E) clazz.cast(BannerImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(BookingService.class)) {
            return (E) clazz.cast(BookingServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ConditionalLogicContainer.class)) {
            return (E) clazz.cast(ConditionalLogicContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return (E) clazz.cast(ConditionalLogicFormEditorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Country.class)) {
            return (E) clazz.cast(CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Currency.class)) {
            return (E) clazz.cast(CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CustomOrderField.class)) {
            return (E) clazz.cast(CustomOrderFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DeliveryCustomField.class)) {
            return (E) clazz.cast(DeliveryCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DeliveryOption.class)) {
            return (E) clazz.cast(DeliveryOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Discount.class)) {
            return (E) clazz.cast(DiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(EndUserCustomField.class)) {
            return (E) clazz.cast(EndUserCustomFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(EndUserField.class)) {
            return (E) clazz.cast(EndUserFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(EventStatus.class)) {
            return (E) clazz.cast(EventStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ForecastSettings.class)) {
            return (E) clazz.cast(ForecastSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FormEditorLocation.class)) {
            return (E) clazz.cast(FormEditorLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FormEditorSelectOption.class)) {
            return (E) clazz.cast(FormEditorSelectOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(GadgetSettings.class)) {
            return (E) clazz.cast(GadgetSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Info.class)) {
            return (E) clazz.cast(InfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(InfoRating.class)) {
            return (E) clazz.cast(InfoRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(PhotoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PoweredByInfo.class)) {
            return (E) clazz.cast(PoweredByInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PromoGadget.class)) {
            return (E) clazz.cast(PromoGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RatedInfoItem.class)) {
            return (E) clazz.cast(RatedInfoItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmAppContent.class)) {
            return (E) clazz.cast(RealmAppContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmAppStatus.class)) {
            return (E) clazz.cast(RealmAppStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmCart.class)) {
            return (E) clazz.cast(RealmCartRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmContact.class)) {
            return (E) clazz.cast(RealmContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmGadget.class)) {
            return (E) clazz.cast(RealmGadgetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmGadgetItem.class)) {
            return (E) clazz.cast(RealmGadgetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmIssuance.class)) {
            return (E) clazz.cast(RealmIssuanceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmLong.class)) {
            return (E) clazz.cast(RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmPromoContent.class)) {
            return (E) clazz.cast(RealmPromoContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmStampHistory.class)) {
            return (E) clazz.cast(RealmStampHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmStampLocation.class)) {
            return (E) clazz.cast(RealmStampLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RssItem.class)) {
            return (E) clazz.cast(RssItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Rules.class)) {
            return (E) clazz.cast(RulesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ServerCorrelation.class)) {
            return (E) clazz.cast(ServerCorrelationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Setting.class)) {
            return (E) clazz.cast(SettingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SettingsObligatoryFields.class)) {
            return (E) clazz.cast(SettingsObligatoryFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SettingsTexts.class)) {
            return (E) clazz.cast(SettingsTextsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Status.class)) {
            return (E) clazz.cast(StatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SubProduct.class)) {
            return (E) clazz.cast(SubProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TADropDown.class)) {
            return (E) clazz.cast(TADropDownRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TADropDownOption.class)) {
            return (E) clazz.cast(TADropDownOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TakeAwayPrice.class)) {
            return (E) clazz.cast(TakeAwayPriceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TakeAwayStatus.class)) {
            return (E) clazz.cast(TakeAwayStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return (E) clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(WidgetUpdates.class)) {
            return (E) clazz.cast(WidgetUpdatesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(YouTubeChannel.class)) {
            return (E) clazz.cast(YouTubeChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(YouTubeChannelVideo.class)) {
            return (E) clazz.cast(YouTubeChannelVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The data.user_realm classes start here. Like every other branch, these forward realm,
        // json and update unchanged.
        if (clazz.equals(BookingFields.class)) {
            return (E) clazz.cast(BookingFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PointDetails.class)) {
            return (E) clazz.cast(PointDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Points.class)) {
            return (E) clazz.cast(PointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SessionToken.class)) {
            return (E) clazz.cast(SessionTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserToken.class)) {
            return (E) clazz.cast(UserTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Model classes kept in the gadgets packages, not the data packages, start here. Each one
        // still needs its own branch, because there is no package-level matching.
        if (clazz.equals(GroupStatus.class)) {
            return (E) clazz.cast(GroupStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FlickrItem.class)) {
            return (E) clazz.cast(FlickrItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(FormEditorItemKeep.class)) {
            return (E) clazz.cast(FormEditorItemKeepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PoiStoredGeofence.class)) {
            return (E) clazz.cast(PoiStoredGeofenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ViewModeControllerSettings.class)) {
            return (E) clazz.cast(ViewModeControllerSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RetweetedStatus.class)) {
            return (E) clazz.cast(RetweetedStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TwitterResponse.class)) {
            return (E) clazz.cast(TwitterResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TwitterUser.class)) {
            return (E) clazz.cast(TwitterUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // This line is reached only when clazz equals none of the classes above. A new model class
        // must get both an import and a branch here, or creating it from JSON fails with this
        // exception.
        throw getMissingProxyClassException(clazz);
    }
}
