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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/*
 * Module mediator; routes bulk insert-or-update calls for each model type
 * to its matching proxy class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes a batch of model objects, all assumed to share one type, through that type's proxy.
     * The proxy is chosen from the first element's class alone. The first element goes to the
     * single-object overload. The remaining elements go to the iterator overload of the same
     * proxy. One cache map is created here and passed to both calls, so every proxy call in the
     * batch reads and fills the same map.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both dispatch steps. The next() call below advances it, and that
        // advance is what separates the first element from the rest. A null collection throws
        // NullPointerException here, before the cache is built.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The initial capacity comes from the element count. HashMap rounds the capacity up to a
        // power of two and grows once it is three-quarters full. For 100 objects the table starts
        // at 128 slots and first grows after 96 entries. That growth only happens if the proxies
        // add more entries than there are top-level elements.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An empty collection does nothing and raises no error, even though no type check ever
        // runs for it. A null first element fails at getClass() below with NullPointerException.
        // instanceof is false for null, so the getClass() branch is the one taken. Nothing has
        // been written at that point.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstElement = iterator.next();
            // A proxy instance is routed by its superclass, the model type it extends
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((firstElement instanceof RealmObjectProxy) ? firstElement.getClass().getSuperclass() : firstElement.getClass());

            // Each branch compares the exact class with equals, not instanceof. A subclass of a
            // listed model matches no branch and ends in the exception below. Only the first
            // element's class is examined here. The rest of the collection is handed to the proxy
            // chosen from it with no per-element check in this method, so callers must pass a
            // collection of a single model type.
            if (clazz.equals(AppCredentials.class)) {
                // The element already pulled off the iterator for routing is written here on its
                // own. The cast cannot fail, because clazz equals this type exactly. A proxy
                // instance reaches this branch too, since routing used its superclass.
                AppCredentialsRealmProxy.insertOrUpdate(realm, (AppCredentials) firstElement, cache);
            } else if (clazz.equals(RealmAboutUsItem.class)) {
                RealmAboutUsItemRealmProxy.insertOrUpdate(realm, (RealmAboutUsItem) firstElement, cache);
            } else if (clazz.equals(RealmAdmobItem.class)) {
                RealmAdmobItemRealmProxy.insertOrUpdate(realm, (RealmAdmobItem) firstElement, cache);
            } else if (clazz.equals(RealmAparatItem.class)) {
                RealmAparatItemRealmProxy.insertOrUpdate(realm, (RealmAparatItem) firstElement, cache);
            } else if (clazz.equals(RealmBlogItem.class)) {
                RealmBlogItemRealmProxy.insertOrUpdate(realm, (RealmBlogItem) firstElement, cache);
            } else if (clazz.equals(RealmBookingItem.class)) {
                RealmBookingItemRealmProxy.insertOrUpdate(realm, (RealmBookingItem) firstElement, cache);
            } else if (clazz.equals(RealmEmployeesItem.class)) {
                RealmEmployeesItemRealmProxy.insertOrUpdate(realm, (RealmEmployeesItem) firstElement, cache);
            } else if (clazz.equals(RealmEventsItem.class)) {
                RealmEventsItemRealmProxy.insertOrUpdate(realm, (RealmEventsItem) firstElement, cache);
            } else if (clazz.equals(RealmFacebookItem.class)) {
                RealmFacebookItemRealmProxy.insertOrUpdate(realm, (RealmFacebookItem) firstElement, cache);
            } else if (clazz.equals(RealmFlickrItem.class)) {
                RealmFlickrItemRealmProxy.insertOrUpdate(realm, (RealmFlickrItem) firstElement, cache);
            } else if (clazz.equals(RealmForecastItem.class)) {
                RealmForecastItemRealmProxy.insertOrUpdate(realm, (RealmForecastItem) firstElement, cache);
            } else if (clazz.equals(RealmFormEditorItem.class)) {
                RealmFormEditorItemRealmProxy.insertOrUpdate(realm, (RealmFormEditorItem) firstElement, cache);
            } else if (clazz.equals(RealmGoodsItem.class)) {
                RealmGoodsItemRealmProxy.insertOrUpdate(realm, (RealmGoodsItem) firstElement, cache);
            } else if (clazz.equals(RealmGotowebItem.class)) {
                RealmGotowebItemRealmProxy.insertOrUpdate(realm, (RealmGotowebItem) firstElement, cache);
            } else if (clazz.equals(RealmInformationItem.class)) {
                RealmInformationItemRealmProxy.insertOrUpdate(realm, (RealmInformationItem) firstElement, cache);
            } else if (clazz.equals(RealmInstagramItem.class)) {
                RealmInstagramItemRealmProxy.insertOrUpdate(realm, (RealmInstagramItem) firstElement, cache);
            } else if (clazz.equals(RealmLinksItem.class)) {
                RealmLinksItemRealmProxy.insertOrUpdate(realm, (RealmLinksItem) firstElement, cache);
            } else if (clazz.equals(RealmNewsItem.class)) {
                RealmNewsItemRealmProxy.insertOrUpdate(realm, (RealmNewsItem) firstElement, cache);
            } else if (clazz.equals(RealmPhotoItem.class)) {
                RealmPhotoItemRealmProxy.insertOrUpdate(realm, (RealmPhotoItem) firstElement, cache);
            } else if (clazz.equals(RealmPodcastsItem.class)) {
                RealmPodcastsItemRealmProxy.insertOrUpdate(realm, (RealmPodcastsItem) firstElement, cache);
            } else if (clazz.equals(RealmPoiItem.class)) {
                RealmPoiItemRealmProxy.insertOrUpdate(realm, (RealmPoiItem) firstElement, cache);
            } else if (clazz.equals(RealmPromoItem.class)) {
                RealmPromoItemRealmProxy.insertOrUpdate(realm, (RealmPromoItem) firstElement, cache);
            } else if (clazz.equals(RealmQrcodeItem.class)) {
                RealmQrcodeItemRealmProxy.insertOrUpdate(realm, (RealmQrcodeItem) firstElement, cache);
            } else if (clazz.equals(RealmRadioItem.class)) {
                RealmRadioItemRealmProxy.insertOrUpdate(realm, (RealmRadioItem) firstElement, cache);
            } else if (clazz.equals(RealmStampItem.class)) {
                RealmStampItemRealmProxy.insertOrUpdate(realm, (RealmStampItem) firstElement, cache);
            } else if (clazz.equals(RealmTakeAwayItem.class)) {
                RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, (RealmTakeAwayItem) firstElement, cache);
            } else if (clazz.equals(RealmTelegramItem.class)) {
                RealmTelegramItemRealmProxy.insertOrUpdate(realm, (RealmTelegramItem) firstElement, cache);
            } else if (clazz.equals(RealmTwitterItem.class)) {
                RealmTwitterItemRealmProxy.insertOrUpdate(realm, (RealmTwitterItem) firstElement, cache);
            } else if (clazz.equals(RealmYouTubeItem.class)) {
                RealmYouTubeItemRealmProxy.insertOrUpdate(realm, (RealmYouTubeItem) firstElement, cache);
            } else if (clazz.equals(AboutUsLocation.class)) {
                AboutUsLocationRealmProxy.insertOrUpdate(realm, (AboutUsLocation) firstElement, cache);
            } else if (clazz.equals(AppPublishData.class)) {
                AppPublishDataRealmProxy.insertOrUpdate(realm, (AppPublishData) firstElement, cache);
            } else if (clazz.equals(Banner.class)) {
                BannerRealmProxy.insertOrUpdate(realm, (Banner) firstElement, cache);
            } else if (clazz.equals(BannerImage.class)) {
                BannerImageRealmProxy.insertOrUpdate(realm, (BannerImage) firstElement, cache);
            } else if (clazz.equals(BookingService.class)) {
                BookingServiceRealmProxy.insertOrUpdate(realm, (BookingService) firstElement, cache);
            } else if (clazz.equals(ConditionalLogicContainer.class)) {
                ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, (ConditionalLogicContainer) firstElement, cache);
            } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, (ConditionalLogicFormEditor) firstElement, cache);
            } else if (clazz.equals(Country.class)) {
                CountryRealmProxy.insertOrUpdate(realm, (Country) firstElement, cache);
            } else if (clazz.equals(Currency.class)) {
                CurrencyRealmProxy.insertOrUpdate(realm, (Currency) firstElement, cache);
            } else if (clazz.equals(CustomOrderField.class)) {
                CustomOrderFieldRealmProxy.insertOrUpdate(realm, (CustomOrderField) firstElement, cache);
            } else if (clazz.equals(DeliveryCustomField.class)) {
                DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, (DeliveryCustomField) firstElement, cache);
            } else if (clazz.equals(DeliveryOption.class)) {
                DeliveryOptionRealmProxy.insertOrUpdate(realm, (DeliveryOption) firstElement, cache);
            } else if (clazz.equals(Discount.class)) {
                DiscountRealmProxy.insertOrUpdate(realm, (Discount) firstElement, cache);
            } else if (clazz.equals(EndUserCustomField.class)) {
                EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (EndUserCustomField) firstElement, cache);
            } else if (clazz.equals(EndUserField.class)) {
                EndUserFieldRealmProxy.insertOrUpdate(realm, (EndUserField) firstElement, cache);
            } else if (clazz.equals(EventStatus.class)) {
                EventStatusRealmProxy.insertOrUpdate(realm, (EventStatus) firstElement, cache);
            } else if (clazz.equals(ForecastSettings.class)) {
                ForecastSettingsRealmProxy.insertOrUpdate(realm, (ForecastSettings) firstElement, cache);
            } else if (clazz.equals(FormEditorLocation.class)) {
                FormEditorLocationRealmProxy.insertOrUpdate(realm, (FormEditorLocation) firstElement, cache);
            } else if (clazz.equals(FormEditorSelectOption.class)) {
                FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, (FormEditorSelectOption) firstElement, cache);
            } else if (clazz.equals(GadgetSettings.class)) {
                GadgetSettingsRealmProxy.insertOrUpdate(realm, (GadgetSettings) firstElement, cache);
            } else if (clazz.equals(Info.class)) {
                InfoRealmProxy.insertOrUpdate(realm, (Info) firstElement, cache);
            } else if (clazz.equals(InfoRating.class)) {
                InfoRatingRealmProxy.insertOrUpdate(realm, (InfoRating) firstElement, cache);
            } else if (clazz.equals(Photo.class)) {
                PhotoRealmProxy.insertOrUpdate(realm, (Photo) firstElement, cache);
            } else if (clazz.equals(PoweredByInfo.class)) {
                PoweredByInfoRealmProxy.insertOrUpdate(realm, (PoweredByInfo) firstElement, cache);
            } else if (clazz.equals(PromoGadget.class)) {
                PromoGadgetRealmProxy.insertOrUpdate(realm, (PromoGadget) firstElement, cache);
            } else if (clazz.equals(RatedInfoItem.class)) {
                RatedInfoItemRealmProxy.insertOrUpdate(realm, (RatedInfoItem) firstElement, cache);
            } else if (clazz.equals(RealmAppContent.class)) {
                RealmAppContentRealmProxy.insertOrUpdate(realm, (RealmAppContent) firstElement, cache);
            } else if (clazz.equals(RealmAppStatus.class)) {
                RealmAppStatusRealmProxy.insertOrUpdate(realm, (RealmAppStatus) firstElement, cache);
            } else if (clazz.equals(RealmCart.class)) {
                RealmCartRealmProxy.insertOrUpdate(realm, (RealmCart) firstElement, cache);
            } else if (clazz.equals(RealmContact.class)) {
                RealmContactRealmProxy.insertOrUpdate(realm, (RealmContact) firstElement, cache);
            } else if (clazz.equals(RealmGadget.class)) {
                RealmGadgetRealmProxy.insertOrUpdate(realm, (RealmGadget) firstElement, cache);
            } else if (clazz.equals(RealmGadgetItem.class)) {
                RealmGadgetItemRealmProxy.insertOrUpdate(realm, (RealmGadgetItem) firstElement, cache);
            } else if (clazz.equals(RealmIssuance.class)) {
                RealmIssuanceRealmProxy.insertOrUpdate(realm, (RealmIssuance) firstElement, cache);
            } else if (clazz.equals(RealmLong.class)) {
                RealmLongRealmProxy.insertOrUpdate(realm, (RealmLong) firstElement, cache);
            } else if (clazz.equals(RealmPromoContent.class)) {
                RealmPromoContentRealmProxy.insertOrUpdate(realm, (RealmPromoContent) firstElement, cache);
            } else if (clazz.equals(RealmStampHistory.class)) {
                RealmStampHistoryRealmProxy.insertOrUpdate(realm, (RealmStampHistory) firstElement, cache);
            } else if (clazz.equals(RealmStampLocation.class)) {
                RealmStampLocationRealmProxy.insertOrUpdate(realm, (RealmStampLocation) firstElement, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) firstElement, cache);
            } else if (clazz.equals(RssItem.class)) {
                RssItemRealmProxy.insertOrUpdate(realm, (RssItem) firstElement, cache);
            } else if (clazz.equals(Rules.class)) {
                RulesRealmProxy.insertOrUpdate(realm, (Rules) firstElement, cache);
            } else if (clazz.equals(ServerCorrelation.class)) {
                ServerCorrelationRealmProxy.insertOrUpdate(realm, (ServerCorrelation) firstElement, cache);
            } else if (clazz.equals(Setting.class)) {
                SettingRealmProxy.insertOrUpdate(realm, (Setting) firstElement, cache);
            } else if (clazz.equals(SettingsObligatoryFields.class)) {
                SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, (SettingsObligatoryFields) firstElement, cache);
            } else if (clazz.equals(SettingsTexts.class)) {
                SettingsTextsRealmProxy.insertOrUpdate(realm, (SettingsTexts) firstElement, cache);
            } else if (clazz.equals(Status.class)) {
                StatusRealmProxy.insertOrUpdate(realm, (Status) firstElement, cache);
            } else if (clazz.equals(SubProduct.class)) {
                SubProductRealmProxy.insertOrUpdate(realm, (SubProduct) firstElement, cache);
            } else if (clazz.equals(TADropDown.class)) {
                TADropDownRealmProxy.insertOrUpdate(realm, (TADropDown) firstElement, cache);
            } else if (clazz.equals(TADropDownOption.class)) {
                TADropDownOptionRealmProxy.insertOrUpdate(realm, (TADropDownOption) firstElement, cache);
            } else if (clazz.equals(TakeAwayPrice.class)) {
                TakeAwayPriceRealmProxy.insertOrUpdate(realm, (TakeAwayPrice) firstElement, cache);
            } else if (clazz.equals(TakeAwayStatus.class)) {
                TakeAwayStatusRealmProxy.insertOrUpdate(realm, (TakeAwayStatus) firstElement, cache);
            } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, (TakeAwayTabsGadgetItems) firstElement, cache);
            } else if (clazz.equals(WidgetUpdates.class)) {
                WidgetUpdatesRealmProxy.insertOrUpdate(realm, (WidgetUpdates) firstElement, cache);
            } else if (clazz.equals(YouTubeChannel.class)) {
                YouTubeChannelRealmProxy.insertOrUpdate(realm, (YouTubeChannel) firstElement, cache);
            } else if (clazz.equals(YouTubeChannelVideo.class)) {
                YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, (YouTubeChannelVideo) firstElement, cache);
            } else if (clazz.equals(BookingFields.class)) {
                BookingFieldsRealmProxy.insertOrUpdate(realm, (BookingFields) firstElement, cache);
            } else if (clazz.equals(PointDetails.class)) {
                PointDetailsRealmProxy.insertOrUpdate(realm, (PointDetails) firstElement, cache);
            } else if (clazz.equals(Points.class)) {
                PointsRealmProxy.insertOrUpdate(realm, (Points) firstElement, cache);
            } else if (clazz.equals(RealmUser.class)) {
                RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) firstElement, cache);
            } else if (clazz.equals(SessionToken.class)) {
                SessionTokenRealmProxy.insertOrUpdate(realm, (SessionToken) firstElement, cache);
            } else if (clazz.equals(UserToken.class)) {
                UserTokenRealmProxy.insertOrUpdate(realm, (UserToken) firstElement, cache);
            } else if (clazz.equals(GroupStatus.class)) {
                GroupStatusRealmProxy.insertOrUpdate(realm, (GroupStatus) firstElement, cache);
            } else if (clazz.equals(FlickrItem.class)) {
                FlickrItemRealmProxy.insertOrUpdate(realm, (FlickrItem) firstElement, cache);
            } else if (clazz.equals(FormEditorItemKeep.class)) {
                FormEditorItemKeepRealmProxy.insertOrUpdate(realm, (FormEditorItemKeep) firstElement, cache);
            } else if (clazz.equals(PoiStoredGeofence.class)) {
                PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, (PoiStoredGeofence) firstElement, cache);
            } else if (clazz.equals(ViewModeControllerSettings.class)) {
                ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, (ViewModeControllerSettings) firstElement, cache);
            } else if (clazz.equals(RetweetedStatus.class)) {
                RetweetedStatusRealmProxy.insertOrUpdate(realm, (RetweetedStatus) firstElement, cache);
            } else if (clazz.equals(TwitterResponse.class)) {
                TwitterResponseRealmProxy.insertOrUpdate(realm, (TwitterResponse) firstElement, cache);
            } else if (clazz.equals(TwitterUser.class)) {
                TwitterUserRealmProxy.insertOrUpdate(realm, (TwitterUser) firstElement, cache);
            } else {
                // Thrown before any proxy call. An unsupported model type leaves nothing written
                // by this method.
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held a single element. Otherwise the same iterator is
            // passed on, already positioned past the first element. That is what keeps the first
            // element from being written a second time.
            if (iterator.hasNext()) {
                // This chain must list the same model types as the chain above; their order does
                // not matter. Suppose a type is in the first chain but missing here. Its first
                // element is written, then this chain throws with the rest unwritten. A type
                // missing from the first chain throws there before anything is written.
                if (clazz.equals(AppCredentials.class)) {
                    // The iterator passed here has already given up its first element. This proxy
                    // call therefore sees only the second and later elements, and it shares the
                    // cache filled by the call for the first.
                    AppCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAboutUsItem.class)) {
                    RealmAboutUsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAdmobItem.class)) {
                    RealmAdmobItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAparatItem.class)) {
                    RealmAparatItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmBlogItem.class)) {
                    RealmBlogItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmBookingItem.class)) {
                    RealmBookingItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmEmployeesItem.class)) {
                    RealmEmployeesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmEventsItem.class)) {
                    RealmEventsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFacebookItem.class)) {
                    RealmFacebookItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFlickrItem.class)) {
                    RealmFlickrItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmForecastItem.class)) {
                    RealmForecastItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmFormEditorItem.class)) {
                    RealmFormEditorItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGoodsItem.class)) {
                    RealmGoodsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGotowebItem.class)) {
                    RealmGotowebItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInformationItem.class)) {
                    RealmInformationItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmInstagramItem.class)) {
                    RealmInstagramItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLinksItem.class)) {
                    RealmLinksItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmNewsItem.class)) {
                    RealmNewsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPhotoItem.class)) {
                    RealmPhotoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPodcastsItem.class)) {
                    RealmPodcastsItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPoiItem.class)) {
                    RealmPoiItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPromoItem.class)) {
                    RealmPromoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmQrcodeItem.class)) {
                    RealmQrcodeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmRadioItem.class)) {
                    RealmRadioItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStampItem.class)) {
                    RealmStampItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTakeAwayItem.class)) {
                    RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTelegramItem.class)) {
                    RealmTelegramItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmTwitterItem.class)) {
                    RealmTwitterItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmYouTubeItem.class)) {
                    RealmYouTubeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AboutUsLocation.class)) {
                    AboutUsLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppPublishData.class)) {
                    AppPublishDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Banner.class)) {
                    BannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BannerImage.class)) {
                    BannerImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingService.class)) {
                    BookingServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConditionalLogicContainer.class)) {
                    ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                    ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Country.class)) {
                    CountryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Currency.class)) {
                    CurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomOrderField.class)) {
                    CustomOrderFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryCustomField.class)) {
                    DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeliveryOption.class)) {
                    DeliveryOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Discount.class)) {
                    DiscountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EndUserCustomField.class)) {
                    EndUserCustomFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EndUserField.class)) {
                    EndUserFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EventStatus.class)) {
                    EventStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ForecastSettings.class)) {
                    ForecastSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FormEditorLocation.class)) {
                    FormEditorLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FormEditorSelectOption.class)) {
                    FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GadgetSettings.class)) {
                    GadgetSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Info.class)) {
                    InfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InfoRating.class)) {
                    InfoRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Photo.class)) {
                    PhotoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoweredByInfo.class)) {
                    PoweredByInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PromoGadget.class)) {
                    PromoGadgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RatedInfoItem.class)) {
                    RatedInfoItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAppContent.class)) {
                    RealmAppContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmAppStatus.class)) {
                    RealmAppStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmCart.class)) {
                    RealmCartRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmContact.class)) {
                    RealmContactRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGadget.class)) {
                    RealmGadgetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmGadgetItem.class)) {
                    RealmGadgetItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmIssuance.class)) {
                    RealmIssuanceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmLong.class)) {
                    RealmLongRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmPromoContent.class)) {
                    RealmPromoContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStampHistory.class)) {
                    RealmStampHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStampLocation.class)) {
                    RealmStampLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RssItem.class)) {
                    RssItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Rules.class)) {
                    RulesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ServerCorrelation.class)) {
                    ServerCorrelationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Setting.class)) {
                    SettingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettingsObligatoryFields.class)) {
                    SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SettingsTexts.class)) {
                    SettingsTextsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Status.class)) {
                    StatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubProduct.class)) {
                    SubProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TADropDown.class)) {
                    TADropDownRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TADropDownOption.class)) {
                    TADropDownOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayPrice.class)) {
                    TakeAwayPriceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayStatus.class)) {
                    TakeAwayStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                    TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WidgetUpdates.class)) {
                    WidgetUpdatesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YouTubeChannel.class)) {
                    YouTubeChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(YouTubeChannelVideo.class)) {
                    YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookingFields.class)) {
                    BookingFieldsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PointDetails.class)) {
                    PointDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Points.class)) {
                    PointsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmUser.class)) {
                    RealmUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SessionToken.class)) {
                    SessionTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserToken.class)) {
                    UserTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GroupStatus.class)) {
                    GroupStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FlickrItem.class)) {
                    FlickrItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FormEditorItemKeep.class)) {
                    FormEditorItemKeepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PoiStoredGeofence.class)) {
                    PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ViewModeControllerSettings.class)) {
                    ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RetweetedStatus.class)) {
                    RetweetedStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwitterResponse.class)) {
                    TwitterResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TwitterUser.class)) {
                    TwitterUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Reached only when clazz matched the first chain but not this one. By that
                    // point the first element has already been handed to its proxy. So unlike the
                    // throw above, this one leaves a partial write behind.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
