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

/**
 * The class is package-private, so only code in io.realm can reach it. Each model class it serves
 * must have its own branch below. A model class left out of the chain does not fail at build time.
 * It fails only when its proxy name is requested, and then the final else throws.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /*
     * Maps each model class to the simple class name of its proxy.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // This check runs before any comparison, so the base class decides what to do with the
        // argument before the chain is entered. The branches below then call equals on clazz with
        // no check of their own.
        checkClass(clazz);

        // Matching uses Class.equals, and class objects are equal only to themselves, so only the
        // exact model class matches. A subclass of a model skips every branch and ends in the
        // exception. The chain names 97 distinct classes, so branch order never changes the
        // result, only the cost. A lookup is a linear scan of up to 97 comparisons. An unknown
        // class pays all 97 before it fails, for example.
        if (clazz.equals(AppCredentials.class)) {
            // Each proxy is referenced without an import, so every proxy class named in this chain
            // has to live in io.realm itself. The name returned is whatever the proxy's
            // getSimpleClassName gives, not clazz.getSimpleName().
            return AppCredentialsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return RealmAboutUsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return RealmAdmobItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmAparatItem.class)) {
            return RealmAparatItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmBlogItem.class)) {
            return RealmBlogItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmBookingItem.class)) {
            return RealmBookingItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return RealmEmployeesItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmEventsItem.class)) {
            return RealmEventsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return RealmFacebookItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return RealmFlickrItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmForecastItem.class)) {
            return RealmForecastItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return RealmFormEditorItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return RealmGoodsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return RealmGotowebItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmInformationItem.class)) {
            return RealmInformationItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return RealmInstagramItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmLinksItem.class)) {
            return RealmLinksItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmNewsItem.class)) {
            return RealmNewsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return RealmPhotoItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return RealmPodcastsItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmPoiItem.class)) {
            return RealmPoiItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmPromoItem.class)) {
            return RealmPromoItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return RealmQrcodeItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmRadioItem.class)) {
            return RealmRadioItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmStampItem.class)) {
            return RealmStampItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return RealmTakeAwayItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return RealmTelegramItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return RealmTwitterItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmYouTubeItem.class)) {
            return RealmYouTubeItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AboutUsLocation.class)) {
            return AboutUsLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AppPublishData.class)) {
            return AppPublishDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Banner.class)) {
            return BannerRealmProxy.getSimpleClassName();
        } else if (clazz.equals(BannerImage.class)) {
            return BannerImageRealmProxy.getSimpleClassName();
        } else if (clazz.equals(BookingService.class)) {
            return BookingServiceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return ConditionalLogicContainerRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return ConditionalLogicFormEditorRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Country.class)) {
            return CountryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Currency.class)) {
            return CurrencyRealmProxy.getSimpleClassName();
        } else if (clazz.equals(CustomOrderField.class)) {
            return CustomOrderFieldRealmProxy.getSimpleClassName();
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return DeliveryCustomFieldRealmProxy.getSimpleClassName();
        } else if (clazz.equals(DeliveryOption.class)) {
            return DeliveryOptionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Discount.class)) {
            return DiscountRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EndUserCustomField.class)) {
            return EndUserCustomFieldRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EndUserField.class)) {
            return EndUserFieldRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EventStatus.class)) {
            return EventStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ForecastSettings.class)) {
            return ForecastSettingsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FormEditorLocation.class)) {
            return FormEditorLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return FormEditorSelectOptionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(GadgetSettings.class)) {
            return GadgetSettingsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Info.class)) {
            return InfoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InfoRating.class)) {
            return InfoRatingRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PoweredByInfo.class)) {
            return PoweredByInfoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PromoGadget.class)) {
            return PromoGadgetRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RatedInfoItem.class)) {
            return RatedInfoItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmAppContent.class)) {
            return RealmAppContentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmAppStatus.class)) {
            return RealmAppStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmCart.class)) {
            return RealmCartRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmContact.class)) {
            return RealmContactRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmGadget.class)) {
            return RealmGadgetRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return RealmGadgetItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmIssuance.class)) {
            return RealmIssuanceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmLong.class)) {
            return RealmLongRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmPromoContent.class)) {
            return RealmPromoContentRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmStampHistory.class)) {
            return RealmStampHistoryRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmStampLocation.class)) {
            return RealmStampLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RssItem.class)) {
            return RssItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Rules.class)) {
            return RulesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ServerCorrelation.class)) {
            return ServerCorrelationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Setting.class)) {
            return SettingRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return SettingsObligatoryFieldsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SettingsTexts.class)) {
            return SettingsTextsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Status.class)) {
            return StatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SubProduct.class)) {
            return SubProductRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TADropDown.class)) {
            return TADropDownRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TADropDownOption.class)) {
            return TADropDownOptionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return TakeAwayPriceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return TakeAwayStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return TakeAwayTabsGadgetItemsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(WidgetUpdates.class)) {
            return WidgetUpdatesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(YouTubeChannel.class)) {
            return YouTubeChannelRealmProxy.getSimpleClassName();
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return YouTubeChannelVideoRealmProxy.getSimpleClassName();
        } else if (clazz.equals(BookingFields.class)) {
            return BookingFieldsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PointDetails.class)) {
            return PointDetailsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Points.class)) {
            return PointsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SessionToken.class)) {
            return SessionTokenRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UserToken.class)) {
            return UserTokenRealmProxy.getSimpleClassName();
        } else if (clazz.equals(GroupStatus.class)) {
            return GroupStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FlickrItem.class)) {
            return FlickrItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return FormEditorItemKeepRealmProxy.getSimpleClassName();
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return PoiStoredGeofenceRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return ViewModeControllerSettingsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RetweetedStatus.class)) {
            return RetweetedStatusRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TwitterResponse.class)) {
            return TwitterResponseRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TwitterUser.class)) {
            return TwitterUserRealmProxy.getSimpleClassName();
        } else {
            // The exception comes from the base class, built from clazz, and is thrown here rather
            // than returned. An unknown class never gets a name back, not even null.
            throw getMissingProxyClassException(clazz);
        }
    }

}
