package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes insert for each model class in this module to the static insert of that class's proxy.
 * The branches must stay in step with the module's model classes. A new model needs its own branch
 * and proxy class. A branch left in place for a removed model names a class that no longer exists
 * and stops the build.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Proxies subclass the model, so the model class of a managed object is its superclass.
    @Override
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A null object fails here with a NullPointerException from getClass, since instanceof is
        // false for null and the else arm is taken. An unmanaged instance already is the model
        // class. The unchecked cast, covered by the annotation on this method, is needed because
        // getSuperclass returns a type with no RealmModel bound. Only one level is climbed, so a
        // branch below matches only when the proxy extends the model class directly.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // Matching is by exact class with equals, not by assignability. An instance of a subclass
        // of a listed model matches no branch and reaches the throw at the end, even though its
        // parent is listed. Each class can equal at most one branch, so the order of the branches
        // does not change which proxy is called; it only changes how many comparisons a class
        // costs. With 97 branches, the last listed class costs 97 comparisons, and an unknown
        // class fails all 97 before the exception.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // This cast cannot fail, because clazz equals this model class and object is either an
            // instance of it or of a proxy that extends it. The cache map is passed on unchanged.
            // This method neither reads nor clears it, so its contents and lifetime belong to the
            // caller and to the proxy insert.
            io.realm.AppCredentialsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.entity.AppCredentials) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
            io.realm.RealmAboutUsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
            io.realm.RealmAdmobItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
            io.realm.RealmAparatItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
            io.realm.RealmBlogItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
            io.realm.RealmBookingItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
            io.realm.RealmEmployeesItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
            io.realm.RealmEventsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
            io.realm.RealmFacebookItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
            io.realm.RealmFlickrItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
            io.realm.RealmForecastItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
            io.realm.RealmFormEditorItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
            io.realm.RealmGoodsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
            io.realm.RealmGotowebItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
            io.realm.RealmInformationItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
            io.realm.RealmInstagramItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
            io.realm.RealmLinksItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
            io.realm.RealmNewsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
            io.realm.RealmPhotoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
            io.realm.RealmPodcastsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
            io.realm.RealmPoiItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
            io.realm.RealmPromoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
            io.realm.RealmQrcodeItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
            io.realm.RealmRadioItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
            io.realm.RealmStampItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
            io.realm.RealmTakeAwayItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
            io.realm.RealmTelegramItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
            io.realm.RealmTwitterItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
            io.realm.RealmYouTubeItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
            io.realm.AboutUsLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.AboutUsLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
            io.realm.AppPublishDataRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.AppPublishData) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
            io.realm.BannerRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Banner) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
            io.realm.BannerImageRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.BannerImage) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
            io.realm.BookingServiceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.BookingService) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
            io.realm.ConditionalLogicContainerRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
            io.realm.ConditionalLogicFormEditorRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
            io.realm.CountryRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Country) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
            io.realm.CurrencyRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Currency) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
            io.realm.CustomOrderFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.CustomOrderField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
            io.realm.DeliveryCustomFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
            io.realm.DeliveryOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
            io.realm.DiscountRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Discount) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
            io.realm.EndUserCustomFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserCustomField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
            io.realm.EndUserFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
            io.realm.EventStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EventStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
            io.realm.ForecastSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ForecastSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
            io.realm.FormEditorLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
            io.realm.FormEditorSelectOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
            io.realm.GadgetSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.GadgetSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
            io.realm.InfoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Info) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
            io.realm.InfoRatingRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.InfoRating) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
            io.realm.PhotoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Photo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
            io.realm.PoweredByInfoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.PoweredByInfo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
            io.realm.PromoGadgetRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.PromoGadget) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
            io.realm.RatedInfoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RatedInfoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
            io.realm.RealmAppContentRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppContent) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
            io.realm.RealmAppStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
            io.realm.RealmCartRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmCart) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
            io.realm.RealmContactRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmContact) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
            io.realm.RealmGadgetRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadget) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
            io.realm.RealmGadgetItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
            io.realm.RealmIssuanceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmIssuance) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
            io.realm.RealmLongRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmLong) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
            io.realm.RealmPromoContentRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmPromoContent) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
            io.realm.RealmStampHistoryRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampHistory) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
            io.realm.RealmStampLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
            io.realm.RealmStringRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmString) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
            io.realm.RssItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RssItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
            io.realm.RulesRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Rules) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
            io.realm.ServerCorrelationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ServerCorrelation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
            io.realm.SettingRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Setting) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
            io.realm.SettingsObligatoryFieldsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
            io.realm.SettingsTextsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsTexts) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
            io.realm.StatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Status) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
            io.realm.SubProductRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SubProduct) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
            io.realm.TADropDownRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDown) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
            io.realm.TADropDownOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDownOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
            io.realm.TakeAwayPriceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
            io.realm.TakeAwayStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
            io.realm.TakeAwayTabsGadgetItemsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
            io.realm.WidgetUpdatesRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.WidgetUpdates) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
            io.realm.YouTubeChannelRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannel) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
            io.realm.YouTubeChannelVideoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
            io.realm.BookingFieldsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.BookingFields) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
            io.realm.PointDetailsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.PointDetails) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
            io.realm.PointsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.Points) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
            io.realm.RealmUserRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.RealmUser) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
            io.realm.SessionTokenRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.SessionToken) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
            io.realm.UserTokenRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.UserToken) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
            io.realm.GroupStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.events.GroupStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
            io.realm.FlickrItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
            io.realm.FormEditorItemKeepRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
            io.realm.PoiStoredGeofenceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
            io.realm.ViewModeControllerSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
            io.realm.RetweetedStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
            io.realm.TwitterResponseRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
            io.realm.TwitterUserRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser) object, cache);
        } else {
            // Any class without a branch ends here. That includes a model added to the module
            // without a matching branch here, and a subclass of a listed model. The exception is
            // thrown before any proxy runs, so nothing of that object is written.
            throw getMissingProxyClassException(clazz);
        }
    }
}
