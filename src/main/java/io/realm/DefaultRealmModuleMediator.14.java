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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * The proxy classes used below sit in io.realm without imports. This class has to stay in the same
 * package for those unqualified names to resolve.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed object by handing it to the proxy class generated for
     * its model type. maxDepth and cache are passed through unchanged; every branch starts the
     * copy at depth 0. The result is cast to the caller's type E without a check, so E must be the
     * model class or a supertype of it.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object passed in is expected to be a proxy instance, whose superclass is the model
        // class. If a plain model instance is passed, getSuperclass() returns whatever that model
        // extends, so no branch matches and the method throws at the end. A null realmObject fails
        // here with a NullPointerException.
        Class clazz = realmObject.getClass().getSuperclass();
        // Matching uses equals, not isAssignableFrom, so each model class hits exactly one branch
        // and subclasses of a listed class match nothing. Because of this the branches can be
        // reordered freely. A model class added to the schema needs its own branch here, or its
        // copies reach the throw below.
        if (clazz.equals(AppCredentials.class)) {
            // clazz is a raw Class, so cast() returns Object. The (E) cast is unchecked and is
            // still needed to satisfy the generic return type. cast() itself does check at runtime
            // that the proxy returned an instance of the model class.
            return (E) clazz.cast(AppCredentialsRealmProxy.createDetachedCopy((AppCredentials) realmObject, 0, maxDepth, cache));
        }
        // The gadget item models start here. They follow the same pattern as every other branch:
        // exact class match, depth 0, maxDepth and cache forwarded.
        if (clazz.equals(RealmAboutUsItem.class)) {
            return (E) clazz.cast(RealmAboutUsItemRealmProxy.createDetachedCopy((RealmAboutUsItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAdmobItem.class)) {
            return (E) clazz.cast(RealmAdmobItemRealmProxy.createDetachedCopy((RealmAdmobItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAparatItem.class)) {
            return (E) clazz.cast(RealmAparatItemRealmProxy.createDetachedCopy((RealmAparatItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBlogItem.class)) {
            return (E) clazz.cast(RealmBlogItemRealmProxy.createDetachedCopy((RealmBlogItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmBookingItem.class)) {
            return (E) clazz.cast(RealmBookingItemRealmProxy.createDetachedCopy((RealmBookingItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmEmployeesItem.class)) {
            return (E) clazz.cast(RealmEmployeesItemRealmProxy.createDetachedCopy((RealmEmployeesItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmEventsItem.class)) {
            return (E) clazz.cast(RealmEventsItemRealmProxy.createDetachedCopy((RealmEventsItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFacebookItem.class)) {
            return (E) clazz.cast(RealmFacebookItemRealmProxy.createDetachedCopy((RealmFacebookItem) realmObject, 0, maxDepth, cache));
        }
        // RealmFlickrItem and FlickrItem are distinct model classes with distinct proxies. Each
        // needs its own branch, and swapping the proxy names would fail the cast.
        if (clazz.equals(RealmFlickrItem.class)) {
            return (E) clazz.cast(RealmFlickrItemRealmProxy.createDetachedCopy((RealmFlickrItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmForecastItem.class)) {
            return (E) clazz.cast(RealmForecastItemRealmProxy.createDetachedCopy((RealmForecastItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmFormEditorItem.class)) {
            return (E) clazz.cast(RealmFormEditorItemRealmProxy.createDetachedCopy((RealmFormEditorItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmGoodsItem.class)) {
            return (E) clazz.cast(RealmGoodsItemRealmProxy.createDetachedCopy((RealmGoodsItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmGotowebItem.class)) {
            return (E) clazz.cast(RealmGotowebItemRealmProxy.createDetachedCopy((RealmGotowebItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInformationItem.class)) {
            return (E) clazz.cast(RealmInformationItemRealmProxy.createDetachedCopy((RealmInformationItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInstagramItem.class)) {
            return (E) clazz.cast(RealmInstagramItemRealmProxy.createDetachedCopy((RealmInstagramItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmLinksItem.class)) {
            return (E) clazz.cast(RealmLinksItemRealmProxy.createDetachedCopy((RealmLinksItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmNewsItem.class)) {
            return (E) clazz.cast(RealmNewsItemRealmProxy.createDetachedCopy((RealmNewsItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPhotoItem.class)) {
            return (E) clazz.cast(RealmPhotoItemRealmProxy.createDetachedCopy((RealmPhotoItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPodcastsItem.class)) {
            return (E) clazz.cast(RealmPodcastsItemRealmProxy.createDetachedCopy((RealmPodcastsItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPoiItem.class)) {
            return (E) clazz.cast(RealmPoiItemRealmProxy.createDetachedCopy((RealmPoiItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPromoItem.class)) {
            return (E) clazz.cast(RealmPromoItemRealmProxy.createDetachedCopy((RealmPromoItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmQrcodeItem.class)) {
            return (E) clazz.cast(RealmQrcodeItemRealmProxy.createDetachedCopy((RealmQrcodeItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmRadioItem.class)) {
            return (E) clazz.cast(RealmRadioItemRealmProxy.createDetachedCopy((RealmRadioItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmStampItem.class)) {
            return (E) clazz.cast(RealmStampItemRealmProxy.createDetachedCopy((RealmStampItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTakeAwayItem.class)) {
            return (E) clazz.cast(RealmTakeAwayItemRealmProxy.createDetachedCopy((RealmTakeAwayItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTelegramItem.class)) {
            return (E) clazz.cast(RealmTelegramItemRealmProxy.createDetachedCopy((RealmTelegramItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmTwitterItem.class)) {
            return (E) clazz.cast(RealmTwitterItemRealmProxy.createDetachedCopy((RealmTwitterItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmYouTubeItem.class)) {
            return (E) clazz.cast(RealmYouTubeItemRealmProxy.createDetachedCopy((RealmYouTubeItem) realmObject, 0, maxDepth, cache));
        }
        // The models from the data.realm package start here. The order of the branches only
        // mirrors the imports and has no effect on matching.
        if (clazz.equals(AboutUsLocation.class)) {
            return (E) clazz.cast(AboutUsLocationRealmProxy.createDetachedCopy((AboutUsLocation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AppPublishData.class)) {
            return (E) clazz.cast(AppPublishDataRealmProxy.createDetachedCopy((AppPublishData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Banner.class)) {
            return (E) clazz.cast(BannerRealmProxy.createDetachedCopy((Banner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BannerImage.class)) {
            return (E) clazz.cast(BannerImageRealmProxy.createDetachedCopy((BannerImage) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BookingService.class)) {
            return (E) clazz.cast(BookingServiceRealmProxy.createDetachedCopy((BookingService) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConditionalLogicContainer.class)) {
            return (E) clazz.cast(ConditionalLogicContainerRealmProxy.createDetachedCopy((ConditionalLogicContainer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return (E) clazz.cast(ConditionalLogicFormEditorRealmProxy.createDetachedCopy((ConditionalLogicFormEditor) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Country.class)) {
            return (E) clazz.cast(CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        }
        // Currency here is the imported model class, not java.util.Currency. The cast and the
        // proxy both refer to the model.
        if (clazz.equals(Currency.class)) {
            return (E) clazz.cast(CurrencyRealmProxy.createDetachedCopy((Currency) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CustomOrderField.class)) {
            return (E) clazz.cast(CustomOrderFieldRealmProxy.createDetachedCopy((CustomOrderField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeliveryCustomField.class)) {
            return (E) clazz.cast(DeliveryCustomFieldRealmProxy.createDetachedCopy((DeliveryCustomField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeliveryOption.class)) {
            return (E) clazz.cast(DeliveryOptionRealmProxy.createDetachedCopy((DeliveryOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Discount.class)) {
            return (E) clazz.cast(DiscountRealmProxy.createDetachedCopy((Discount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EndUserCustomField.class)) {
            return (E) clazz.cast(EndUserCustomFieldRealmProxy.createDetachedCopy((EndUserCustomField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EndUserField.class)) {
            return (E) clazz.cast(EndUserFieldRealmProxy.createDetachedCopy((EndUserField) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EventStatus.class)) {
            return (E) clazz.cast(EventStatusRealmProxy.createDetachedCopy((EventStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ForecastSettings.class)) {
            return (E) clazz.cast(ForecastSettingsRealmProxy.createDetachedCopy((ForecastSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormEditorLocation.class)) {
            return (E) clazz.cast(FormEditorLocationRealmProxy.createDetachedCopy((FormEditorLocation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormEditorSelectOption.class)) {
            return (E) clazz.cast(FormEditorSelectOptionRealmProxy.createDetachedCopy((FormEditorSelectOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GadgetSettings.class)) {
            return (E) clazz.cast(GadgetSettingsRealmProxy.createDetachedCopy((GadgetSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Info.class)) {
            return (E) clazz.cast(InfoRealmProxy.createDetachedCopy((Info) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InfoRating.class)) {
            return (E) clazz.cast(InfoRatingRealmProxy.createDetachedCopy((InfoRating) realmObject, 0, maxDepth, cache));
        }
        // Photo and Info are imported model classes with their own proxies. Renaming or moving
        // them means updating the import, the equals check and the proxy name together.
        if (clazz.equals(Photo.class)) {
            return (E) clazz.cast(PhotoRealmProxy.createDetachedCopy((Photo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoweredByInfo.class)) {
            return (E) clazz.cast(PoweredByInfoRealmProxy.createDetachedCopy((PoweredByInfo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PromoGadget.class)) {
            return (E) clazz.cast(PromoGadgetRealmProxy.createDetachedCopy((PromoGadget) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RatedInfoItem.class)) {
            return (E) clazz.cast(RatedInfoItemRealmProxy.createDetachedCopy((RatedInfoItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAppContent.class)) {
            return (E) clazz.cast(RealmAppContentRealmProxy.createDetachedCopy((RealmAppContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmAppStatus.class)) {
            return (E) clazz.cast(RealmAppStatusRealmProxy.createDetachedCopy((RealmAppStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmCart.class)) {
            return (E) clazz.cast(RealmCartRealmProxy.createDetachedCopy((RealmCart) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmContact.class)) {
            return (E) clazz.cast(RealmContactRealmProxy.createDetachedCopy((RealmContact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmGadget.class)) {
            return (E) clazz.cast(RealmGadgetRealmProxy.createDetachedCopy((RealmGadget) realmObject, 0, maxDepth, cache));
        }
        // RealmGadgetItem is a separate model from RealmGadget and from the item classes above.
        // Only exact class equality decides which proxy copies it.
        if (clazz.equals(RealmGadgetItem.class)) {
            return (E) clazz.cast(RealmGadgetItemRealmProxy.createDetachedCopy((RealmGadgetItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmIssuance.class)) {
            return (E) clazz.cast(RealmIssuanceRealmProxy.createDetachedCopy((RealmIssuance) realmObject, 0, maxDepth, cache));
        }
        // RealmLong and RealmString are copied like any other model, through their own proxies.
        // Wrapper objects inside lists are detached along with their owner as long as depth
        // allows.
        if (clazz.equals(RealmLong.class)) {
            return (E) clazz.cast(RealmLongRealmProxy.createDetachedCopy((RealmLong) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmPromoContent.class)) {
            return (E) clazz.cast(RealmPromoContentRealmProxy.createDetachedCopy((RealmPromoContent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmStampHistory.class)) {
            return (E) clazz.cast(RealmStampHistoryRealmProxy.createDetachedCopy((RealmStampHistory) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmStampLocation.class)) {
            return (E) clazz.cast(RealmStampLocationRealmProxy.createDetachedCopy((RealmStampLocation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RssItem.class)) {
            return (E) clazz.cast(RssItemRealmProxy.createDetachedCopy((RssItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Rules.class)) {
            return (E) clazz.cast(RulesRealmProxy.createDetachedCopy((Rules) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ServerCorrelation.class)) {
            return (E) clazz.cast(ServerCorrelationRealmProxy.createDetachedCopy((ServerCorrelation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Setting.class)) {
            return (E) clazz.cast(SettingRealmProxy.createDetachedCopy((Setting) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SettingsObligatoryFields.class)) {
            return (E) clazz.cast(SettingsObligatoryFieldsRealmProxy.createDetachedCopy((SettingsObligatoryFields) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SettingsTexts.class)) {
            return (E) clazz.cast(SettingsTextsRealmProxy.createDetachedCopy((SettingsTexts) realmObject, 0, maxDepth, cache));
        }
        // Status is a separate model from EventStatus, TakeAwayStatus, GroupStatus, RealmAppStatus
        // and RetweetedStatus. Each has its own proxy and must not share a branch.
        if (clazz.equals(Status.class)) {
            return (E) clazz.cast(StatusRealmProxy.createDetachedCopy((Status) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SubProduct.class)) {
            return (E) clazz.cast(SubProductRealmProxy.createDetachedCopy((SubProduct) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TADropDown.class)) {
            return (E) clazz.cast(TADropDownRealmProxy.createDetachedCopy((TADropDown) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TADropDownOption.class)) {
            return (E) clazz.cast(TADropDownOptionRealmProxy.createDetachedCopy((TADropDownOption) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TakeAwayPrice.class)) {
            return (E) clazz.cast(TakeAwayPriceRealmProxy.createDetachedCopy((TakeAwayPrice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TakeAwayStatus.class)) {
            return (E) clazz.cast(TakeAwayStatusRealmProxy.createDetachedCopy((TakeAwayStatus) realmObject, 0, maxDepth, cache));
        }
        // TakeAwayTabsGadgetItems, TakeAwayPrice and TakeAwayStatus are each matched exactly. None
        // of them falls through to RealmTakeAwayItem.
        if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return (E) clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createDetachedCopy((TakeAwayTabsGadgetItems) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WidgetUpdates.class)) {
            return (E) clazz.cast(WidgetUpdatesRealmProxy.createDetachedCopy((WidgetUpdates) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(YouTubeChannel.class)) {
            return (E) clazz.cast(YouTubeChannelRealmProxy.createDetachedCopy((YouTubeChannel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(YouTubeChannelVideo.class)) {
            return (E) clazz.cast(YouTubeChannelVideoRealmProxy.createDetachedCopy((YouTubeChannelVideo) realmObject, 0, maxDepth, cache));
        }
        // The user data models start here. They go through the same dispatch, so a detached copy
        // of a user or token object holds plain field values that are not tied to the open
        // instance.
        if (clazz.equals(BookingFields.class)) {
            return (E) clazz.cast(BookingFieldsRealmProxy.createDetachedCopy((BookingFields) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PointDetails.class)) {
            return (E) clazz.cast(PointDetailsRealmProxy.createDetachedCopy((PointDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Points.class)) {
            return (E) clazz.cast(PointsRealmProxy.createDetachedCopy((Points) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SessionToken.class)) {
            return (E) clazz.cast(SessionTokenRealmProxy.createDetachedCopy((SessionToken) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserToken.class)) {
            return (E) clazz.cast(UserTokenRealmProxy.createDetachedCopy((UserToken) realmObject, 0, maxDepth, cache));
        }
        // The models declared under gadgets start here. They are part of the same schema and
        // follow the same rule: a missing branch means copies of that class throw below.
        if (clazz.equals(GroupStatus.class)) {
            return (E) clazz.cast(GroupStatusRealmProxy.createDetachedCopy((GroupStatus) realmObject, 0, maxDepth, cache));
        }
        // FlickrItem from the gadgets package is matched separately from RealmFlickrItem above.
        if (clazz.equals(FlickrItem.class)) {
            return (E) clazz.cast(FlickrItemRealmProxy.createDetachedCopy((FlickrItem) realmObject, 0, maxDepth, cache));
        }
        // FormEditorItemKeep is matched apart from RealmFormEditorItem and the FormEditor* models
        // above. Each has its own proxy.
        if (clazz.equals(FormEditorItemKeep.class)) {
            return (E) clazz.cast(FormEditorItemKeepRealmProxy.createDetachedCopy((FormEditorItemKeep) realmObject, 0, maxDepth, cache));
        }
        // PoiStoredGeofence is matched apart from RealmPoiItem. An instance of one never reaches
        // the other's proxy.
        if (clazz.equals(PoiStoredGeofence.class)) {
            return (E) clazz.cast(PoiStoredGeofenceRealmProxy.createDetachedCopy((PoiStoredGeofence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ViewModeControllerSettings.class)) {
            return (E) clazz.cast(ViewModeControllerSettingsRealmProxy.createDetachedCopy((ViewModeControllerSettings) realmObject, 0, maxDepth, cache));
        }
        // RetweetedStatus, TwitterResponse and TwitterUser are separate models, each with its own
        // proxy. The nesting between them is resolved inside the proxies, limited by the maxDepth
        // passed in here.
        if (clazz.equals(RetweetedStatus.class)) {
            return (E) clazz.cast(RetweetedStatusRealmProxy.createDetachedCopy((RetweetedStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TwitterResponse.class)) {
            return (E) clazz.cast(TwitterResponseRealmProxy.createDetachedCopy((TwitterResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TwitterUser.class)) {
            return (E) clazz.cast(TwitterUserRealmProxy.createDetachedCopy((TwitterUser) realmObject, 0, maxDepth, cache));
        }
        // Reached only when the superclass matched none of the listed model classes. That covers
        // unmanaged instances and classes outside this module's schema.
        throw getMissingProxyClassException(clazz);
    }

}
