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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Module mediator that maps each Realm model class to its proxy's expected object schema.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the object schema that each model class's proxy expects, keyed by the model class.
     * Only the classes listed below have an entry. Looking up any other class in the result gives
     * null from get.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity argument, 97, equals the number of put calls below, one per model class. It
        // only sizes the table. If a model is added or removed without changing it, the map still
        // holds every entry, because HashMap grows as needed. A new map is built on every call, so
        // a caller that changes its copy affects no other caller.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(97);
        // Each key is paired with the proxy whose name is the key's simple name plus "RealmProxy".
        // The proxy is referenced unqualified because it lives in this io.realm package. Two model
        // classes with the same simple name in different packages would therefore need the same
        // proxy name, so they could not both appear here. Pairing a key with another class's proxy
        // would store that class's schema under the wrong key. Each class must be put only once,
        // because a second put for the same key replaces the first value without any error.
        map.put(AppCredentials.class, AppCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        // The classes from the gadget_item package, listed alphabetically. The order only aids
        // reading and has no effect on the result.
        map.put(RealmAboutUsItem.class, RealmAboutUsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAdmobItem.class, RealmAdmobItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAparatItem.class, RealmAparatItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBlogItem.class, RealmBlogItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmBookingItem.class, RealmBookingItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmEmployeesItem.class, RealmEmployeesItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmEventsItem.class, RealmEventsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFacebookItem.class, RealmFacebookItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFlickrItem.class, RealmFlickrItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmForecastItem.class, RealmForecastItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmFormEditorItem.class, RealmFormEditorItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmGoodsItem.class, RealmGoodsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmGotowebItem.class, RealmGotowebItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInformationItem.class, RealmInformationItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInstagramItem.class, RealmInstagramItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLinksItem.class, RealmLinksItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmNewsItem.class, RealmNewsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPhotoItem.class, RealmPhotoItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPodcastsItem.class, RealmPodcastsItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPoiItem.class, RealmPoiItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPromoItem.class, RealmPromoItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmQrcodeItem.class, RealmQrcodeItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmRadioItem.class, RealmRadioItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStampItem.class, RealmStampItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTakeAwayItem.class, RealmTakeAwayItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTelegramItem.class, RealmTelegramItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmTwitterItem.class, RealmTwitterItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmYouTubeItem.class, RealmYouTubeItemRealmProxy.getExpectedObjectSchemaInfo());
        // The classes from the data.realm package, also listed alphabetically.
        map.put(AboutUsLocation.class, AboutUsLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppPublishData.class, AppPublishDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Banner.class, BannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BannerImage.class, BannerImageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BookingService.class, BookingServiceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConditionalLogicContainer.class, ConditionalLogicContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConditionalLogicFormEditor.class, ConditionalLogicFormEditorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Country.class, CountryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Currency.class, CurrencyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomOrderField.class, CustomOrderFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryCustomField.class, DeliveryCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryOption.class, DeliveryOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Discount.class, DiscountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EndUserCustomField.class, EndUserCustomFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EndUserField.class, EndUserFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EventStatus.class, EventStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ForecastSettings.class, ForecastSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormEditorLocation.class, FormEditorLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormEditorSelectOption.class, FormEditorSelectOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GadgetSettings.class, GadgetSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Info.class, InfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InfoRating.class, InfoRatingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Photo.class, PhotoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PoweredByInfo.class, PoweredByInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PromoGadget.class, PromoGadgetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RatedInfoItem.class, RatedInfoItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAppContent.class, RealmAppContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmAppStatus.class, RealmAppStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCart.class, RealmCartRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmContact.class, RealmContactRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmGadget.class, RealmGadgetRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmGadgetItem.class, RealmGadgetItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmIssuance.class, RealmIssuanceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmLong.class, RealmLongRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPromoContent.class, RealmPromoContentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStampHistory.class, RealmStampHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmStampLocation.class, RealmStampLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RssItem.class, RssItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Rules.class, RulesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServerCorrelation.class, ServerCorrelationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Setting.class, SettingRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SettingsObligatoryFields.class, SettingsObligatoryFieldsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SettingsTexts.class, SettingsTextsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Status.class, StatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SubProduct.class, SubProductRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TADropDown.class, TADropDownRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TADropDownOption.class, TADropDownOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TakeAwayPrice.class, TakeAwayPriceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TakeAwayStatus.class, TakeAwayStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TakeAwayTabsGadgetItems.class, TakeAwayTabsGadgetItemsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WidgetUpdates.class, WidgetUpdatesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(YouTubeChannel.class, YouTubeChannelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(YouTubeChannelVideo.class, YouTubeChannelVideoRealmProxy.getExpectedObjectSchemaInfo());
        // The classes from the user_realm package.
        map.put(BookingFields.class, BookingFieldsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PointDetails.class, PointDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Points.class, PointsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmUser.class, RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionToken.class, SessionTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserToken.class, UserTokenRealmProxy.getExpectedObjectSchemaInfo());
        // The classes from the gadgets subpackages (events, flickr, form_editor, poi, take_away,
        // twitter). FlickrItem is a different class from RealmFlickrItem above and has its own
        // proxy and its own entry.
        map.put(GroupStatus.class, GroupStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FlickrItem.class, FlickrItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormEditorItemKeep.class, FormEditorItemKeepRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PoiStoredGeofence.class, PoiStoredGeofenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ViewModeControllerSettings.class, ViewModeControllerSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RetweetedStatus.class, RetweetedStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TwitterResponse.class, TwitterResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TwitterUser.class, TwitterUserRealmProxy.getExpectedObjectSchemaInfo());
        // The result has exactly 97 keys, and none is null because every key is a class literal.
        // Iteration order follows the keys' hashes, not the order of the puts above, so callers
        // must not rely on any order.
        return map;
    }

}
