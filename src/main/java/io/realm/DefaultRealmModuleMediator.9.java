package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.Iterator;

/**
 * Mediator that routes Realm model objects to their generated proxy classes.
 * The bulk insert method picks the proxy for the first model's concrete type
 * and inserts the models through it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts every model in the collection through one proxy class, chosen from the concrete
     * model type of the first element only. The remaining elements are handed to that same proxy
     * without any type check here, so the collection is expected to hold a single model type. For
     * a list of three models, the first goes through the single-object insert and the other two
     * through the iterator insert of the same proxy.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both steps. The first element is taken from
        // it below, and the same iterator is then passed on, so the bulk insert starts at the
        // second element. Passing a fresh iterator instead would insert the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map is shared by the single-object insert and the bulk insert, so whatever the first
        // call records is visible while the rest are inserted. It is sized to the collection, e.g.
        // 3 for a three-element list and 0 for an empty one. It is keyed by the model objects, so
        // lookups follow their equals and hashCode.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns here without touching the realm and without checking any
        // class, so it never raises the missing-proxy exception.
        if (!iterator.hasNext()) {
            return;
        }
        // This always consumes exactly one element. If that element is null, the class lookup on
        // the next line throws NullPointerException, because instanceof is false for null and
        // getClass is then called on it.
        RealmModel object = iterator.next();
        // An object that implements RealmObjectProxy is an instance of a generated subclass of its
        // model class, so its superclass is the model class the branches below compare against.
        // Any other object is used as its own class. Matching is by exact equality, so a plain
        // subclass of a model that is not a proxy matches no branch and ends in the exception at
        // the end of the chain.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // The branches test exact class equality and each model class appears once, so their order
        // does not change which branch runs. Each model class needs a branch both in this chain
        // and in the bulk chain below, always with the same proxy, or its elements are routed
        // differently in the two steps.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // The cast cannot fail. The class compared above is either the object's own class or
            // the direct superclass of it, so the object is an instance of the type it is cast to.
            AppCredentialsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.entity.AppCredentials) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
            RealmAboutUsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
            RealmAdmobItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
            RealmAparatItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
            RealmBlogItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
            RealmBookingItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
            RealmEmployeesItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
            RealmEventsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
            RealmFacebookItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
            RealmFlickrItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
            RealmForecastItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
            RealmFormEditorItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
            RealmGoodsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
            RealmGotowebItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
            RealmInformationItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
            RealmInstagramItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
            RealmLinksItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
            RealmNewsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
            RealmPhotoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
            RealmPodcastsItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
            RealmPoiItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
            RealmPromoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
            RealmQrcodeItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
            RealmRadioItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
            RealmStampItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
            RealmTakeAwayItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
            RealmTelegramItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
            RealmTwitterItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
            RealmYouTubeItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
            AboutUsLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.AboutUsLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
            AppPublishDataRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.AppPublishData) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
            BannerRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Banner) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
            BannerImageRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.BannerImage) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
            BookingServiceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.BookingService) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
            ConditionalLogicContainerRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
            ConditionalLogicFormEditorRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
            CountryRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Country) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
            CurrencyRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Currency) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
            CustomOrderFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.CustomOrderField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
            DeliveryCustomFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
            DeliveryOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
            DiscountRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Discount) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
            EndUserCustomFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserCustomField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
            EndUserFieldRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserField) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
            EventStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.EventStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
            ForecastSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ForecastSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
            FormEditorLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
            FormEditorSelectOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
            GadgetSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.GadgetSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
            InfoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Info) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
            InfoRatingRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.InfoRating) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
            PhotoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Photo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
            PoweredByInfoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.PoweredByInfo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
            PromoGadgetRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.PromoGadget) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
            RatedInfoItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RatedInfoItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
            RealmAppContentRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppContent) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
            RealmAppStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
            RealmCartRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmCart) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
            RealmContactRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmContact) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
            RealmGadgetRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadget) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
            RealmGadgetItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
            RealmIssuanceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmIssuance) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
            RealmLongRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmLong) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
            RealmPromoContentRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmPromoContent) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
            RealmStampHistoryRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampHistory) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
            RealmStampLocationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampLocation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RealmString) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
            RssItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.RssItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
            RulesRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Rules) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
            ServerCorrelationRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.ServerCorrelation) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
            SettingRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Setting) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
            SettingsObligatoryFieldsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
            SettingsTextsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsTexts) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
            StatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.Status) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
            SubProductRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.SubProduct) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
            TADropDownRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDown) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
            TADropDownOptionRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDownOption) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
            TakeAwayPriceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
            TakeAwayStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
            TakeAwayTabsGadgetItemsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
            WidgetUpdatesRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.WidgetUpdates) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
            YouTubeChannelRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannel) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
            YouTubeChannelVideoRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
            BookingFieldsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.BookingFields) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
            PointDetailsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.PointDetails) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
            PointsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.Points) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
            RealmUserRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.RealmUser) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
            SessionTokenRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.SessionToken) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
            UserTokenRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.data.user_realm.UserToken) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
            GroupStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.events.GroupStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
            // This FlickrItem and the RealmFlickrItem handled above are different classes. Exact
            // class matching keeps them on separate proxies.
            FlickrItemRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
            FormEditorItemKeepRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
            PoiStoredGeofenceRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
            ViewModeControllerSettingsRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
            RetweetedStatusRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
            TwitterResponseRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse) object, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
            TwitterUserRealmProxy.insert(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser) object, cache);
        } else {
            // A class with no branch fails here, before anything from the collection has been
            // passed to a proxy. The remaining elements are then never inserted.
            throw getMissingProxyClassException(clazz);
        }
        // A collection of exactly one element stops after the single insert above. The bulk call
        // is made only when the shared iterator still has elements, e.g. two remaining out of
        // three.
        if (iterator.hasNext()) {
            // The same clazz picked from the first element is tested again, so the rest of the
            // collection always goes to the proxy that handled the first one. This chain must list
            // the same classes as the one above.
            if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
                // The bulk insert receives the iterator already past the first element, together
                // with the map filled by the single insert, so both steps work from one shared
                // state.
                AppCredentialsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
                RealmAboutUsItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
                RealmAdmobItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
                RealmAparatItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
                RealmBlogItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
                RealmBookingItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
                RealmEmployeesItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
                RealmEventsItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
                RealmFacebookItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
                RealmFlickrItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
                RealmForecastItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
                RealmFormEditorItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
                RealmGoodsItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
                RealmGotowebItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
                RealmInformationItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
                RealmInstagramItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
                RealmLinksItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
                RealmNewsItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
                RealmPhotoItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
                RealmPodcastsItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
                RealmPoiItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
                RealmPromoItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
                RealmQrcodeItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
                RealmRadioItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
                RealmStampItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
                RealmTakeAwayItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
                RealmTelegramItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
                RealmTwitterItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
                RealmYouTubeItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
                AboutUsLocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
                AppPublishDataRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
                BannerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
                BannerImageRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
                BookingServiceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
                ConditionalLogicContainerRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
                ConditionalLogicFormEditorRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
                CountryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
                CurrencyRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
                CustomOrderFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
                DeliveryCustomFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
                DeliveryOptionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
                DiscountRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
                EndUserCustomFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
                EndUserFieldRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
                EventStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
                ForecastSettingsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
                FormEditorLocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
                FormEditorSelectOptionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
                GadgetSettingsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
                InfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
                InfoRatingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
                PhotoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
                PoweredByInfoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
                PromoGadgetRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
                RatedInfoItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
                RealmAppContentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
                RealmAppStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
                RealmCartRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
                RealmContactRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
                RealmGadgetRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
                RealmGadgetItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
                RealmIssuanceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
                RealmLongRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
                RealmPromoContentRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
                RealmStampHistoryRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
                RealmStampLocationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
                RealmStringRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
                RssItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
                RulesRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
                ServerCorrelationRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
                SettingRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
                SettingsObligatoryFieldsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
                SettingsTextsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
                StatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
                SubProductRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
                TADropDownRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
                TADropDownOptionRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
                TakeAwayPriceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
                TakeAwayStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
                TakeAwayTabsGadgetItemsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
                WidgetUpdatesRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
                YouTubeChannelRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
                YouTubeChannelVideoRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
                BookingFieldsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
                PointDetailsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
                PointsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
                RealmUserRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
                SessionTokenRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
                UserTokenRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
                GroupStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
                FlickrItemRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
                FormEditorItemKeepRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
                PoiStoredGeofenceRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
                ViewModeControllerSettingsRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
                RetweetedStatusRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
                TwitterResponseRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
                TwitterUserRealmProxy.insert(realm, iterator, cache);
            } else {
                // This branch is reached only if this chain and the one above stop listing the
                // same classes. While they match, an unknown class has already thrown before the
                // bulk step.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
