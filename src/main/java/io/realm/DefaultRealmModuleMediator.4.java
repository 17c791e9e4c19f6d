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
import java.util.List;

/**
 * Lists every persisted model class and maps each one to its proxy of the same simple name plus
 * "RealmProxy". The class sits in io.realm and is package-private, so the proxies can be named
 * here without imports. A model class with no branch below cannot be served by this mediator. Each
 * model type needs its own branch in every dispatch method like the one below, so the branch lists
 * should stay in step.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the persisted field names of one model class, as reported by its proxy. The match is
     * exact. A subclass of a model, or a proxy class itself, matches no branch and ends in the
     * exception at the bottom. Neither the argument nor the returned list is changed here.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // Runs before the chain so a bad argument fails with the library's own check rather than
        // partway through the comparisons. Without it, a null class would fail on the first equals
        // call.
        checkClass(clazz);

        // equals, not isAssignableFrom, so exactly one branch can apply and the branch order has
        // no effect on the result. Each class appears once; a second branch for the same class
        // would never be reached. Classes only reached near the end cost one more comparison per
        // preceding branch, but the answer is the same.
        if (clazz.equals(AppCredentials.class)) {
            return AppCredentialsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return RealmAboutUsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return RealmAdmobItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAparatItem.class)) {
            return RealmAparatItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmBlogItem.class)) {
            return RealmBlogItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmBookingItem.class)) {
            return RealmBookingItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return RealmEmployeesItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmEventsItem.class)) {
            return RealmEventsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return RealmFacebookItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return RealmFlickrItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmForecastItem.class)) {
            return RealmForecastItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return RealmFormEditorItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return RealmGoodsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return RealmGotowebItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInformationItem.class)) {
            return RealmInformationItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return RealmInstagramItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLinksItem.class)) {
            return RealmLinksItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmNewsItem.class)) {
            return RealmNewsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return RealmPhotoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return RealmPodcastsItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPoiItem.class)) {
            return RealmPoiItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPromoItem.class)) {
            return RealmPromoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return RealmQrcodeItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmRadioItem.class)) {
            return RealmRadioItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampItem.class)) {
            return RealmStampItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return RealmTakeAwayItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return RealmTelegramItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return RealmTwitterItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmYouTubeItem.class)) {
            return RealmYouTubeItemRealmProxy.getFieldNames();
        } else if (clazz.equals(AboutUsLocation.class)) {
            // From here on the branches cover the shared data entities. The grouping follows the
            // imports and does not affect matching.
            return AboutUsLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(AppPublishData.class)) {
            return AppPublishDataRealmProxy.getFieldNames();
        } else if (clazz.equals(Banner.class)) {
            return BannerRealmProxy.getFieldNames();
        } else if (clazz.equals(BannerImage.class)) {
            return BannerImageRealmProxy.getFieldNames();
        } else if (clazz.equals(BookingService.class)) {
            return BookingServiceRealmProxy.getFieldNames();
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return ConditionalLogicContainerRealmProxy.getFieldNames();
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return ConditionalLogicFormEditorRealmProxy.getFieldNames();
        } else if (clazz.equals(Country.class)) {
            return CountryRealmProxy.getFieldNames();
        } else if (clazz.equals(Currency.class)) {
            return CurrencyRealmProxy.getFieldNames();
        } else if (clazz.equals(CustomOrderField.class)) {
            return CustomOrderFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return DeliveryCustomFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(DeliveryOption.class)) {
            return DeliveryOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(Discount.class)) {
            return DiscountRealmProxy.getFieldNames();
        } else if (clazz.equals(EndUserCustomField.class)) {
            return EndUserCustomFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(EndUserField.class)) {
            return EndUserFieldRealmProxy.getFieldNames();
        } else if (clazz.equals(EventStatus.class)) {
            return EventStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(ForecastSettings.class)) {
            return ForecastSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorLocation.class)) {
            return FormEditorLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return FormEditorSelectOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(GadgetSettings.class)) {
            return GadgetSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(Info.class)) {
            // Info and InfoRating are separate model classes with separate proxies. A branch for
            // one never answers for the other, because the match is on the exact class.
            return InfoRealmProxy.getFieldNames();
        } else if (clazz.equals(InfoRating.class)) {
            return InfoRatingRealmProxy.getFieldNames();
        } else if (clazz.equals(Photo.class)) {
            return PhotoRealmProxy.getFieldNames();
        } else if (clazz.equals(PoweredByInfo.class)) {
            return PoweredByInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(PromoGadget.class)) {
            return PromoGadgetRealmProxy.getFieldNames();
        } else if (clazz.equals(RatedInfoItem.class)) {
            return RatedInfoItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAppContent.class)) {
            return RealmAppContentRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmAppStatus.class)) {
            return RealmAppStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmCart.class)) {
            return RealmCartRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmContact.class)) {
            return RealmContactRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGadget.class)) {
            return RealmGadgetRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return RealmGadgetItemRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmIssuance.class)) {
            return RealmIssuanceRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLong.class)) {
            return RealmLongRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmPromoContent.class)) {
            return RealmPromoContentRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampHistory.class)) {
            return RealmStampHistoryRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmStampLocation.class)) {
            return RealmStampLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(RssItem.class)) {
            return RssItemRealmProxy.getFieldNames();
        } else if (clazz.equals(Rules.class)) {
            return RulesRealmProxy.getFieldNames();
        } else if (clazz.equals(ServerCorrelation.class)) {
            return ServerCorrelationRealmProxy.getFieldNames();
        } else if (clazz.equals(Setting.class)) {
            return SettingRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return SettingsObligatoryFieldsRealmProxy.getFieldNames();
        } else if (clazz.equals(SettingsTexts.class)) {
            return SettingsTextsRealmProxy.getFieldNames();
        } else if (clazz.equals(Status.class)) {
            // Status is matched only as its own class. EventStatus, TakeAwayStatus and GroupStatus
            // have their own branches and proxies despite the similar names.
            return StatusRealmProxy.getFieldNames();
        } else if (clazz.equals(SubProduct.class)) {
            return SubProductRealmProxy.getFieldNames();
        } else if (clazz.equals(TADropDown.class)) {
            return TADropDownRealmProxy.getFieldNames();
        } else if (clazz.equals(TADropDownOption.class)) {
            return TADropDownOptionRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return TakeAwayPriceRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return TakeAwayStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return TakeAwayTabsGadgetItemsRealmProxy.getFieldNames();
        } else if (clazz.equals(WidgetUpdates.class)) {
            return WidgetUpdatesRealmProxy.getFieldNames();
        } else if (clazz.equals(YouTubeChannel.class)) {
            return YouTubeChannelRealmProxy.getFieldNames();
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return YouTubeChannelVideoRealmProxy.getFieldNames();
        } else if (clazz.equals(BookingFields.class)) {
            // The user-related models get no special handling; they are looked up the same way as
            // the app content models.
            return BookingFieldsRealmProxy.getFieldNames();
        } else if (clazz.equals(PointDetails.class)) {
            return PointDetailsRealmProxy.getFieldNames();
        } else if (clazz.equals(Points.class)) {
            return PointsRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.getFieldNames();
        } else if (clazz.equals(SessionToken.class)) {
            return SessionTokenRealmProxy.getFieldNames();
        } else if (clazz.equals(UserToken.class)) {
            return UserTokenRealmProxy.getFieldNames();
        } else if (clazz.equals(GroupStatus.class)) {
            // The models from the gadget packages are matched last. FlickrItem here and
            // RealmFlickrItem above are different classes and each needs its own branch.
            return GroupStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(FlickrItem.class)) {
            return FlickrItemRealmProxy.getFieldNames();
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return FormEditorItemKeepRealmProxy.getFieldNames();
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return PoiStoredGeofenceRealmProxy.getFieldNames();
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return ViewModeControllerSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(RetweetedStatus.class)) {
            // RetweetedStatus, TwitterResponse and TwitterUser each need a branch even though they
            // sit in one package. Leaving one out only surfaces when that class is looked up.
            return RetweetedStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterResponse.class)) {
            return TwitterResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterUser.class)) {
            return TwitterUserRealmProxy.getFieldNames();
        } else {
            // getMissingProxyClassException builds the exception and hands it back, so the throw
            // is needed here. It also lets the compiler see that this path never returns a value.
            throw getMissingProxyClassException(clazz);
        }
    }

}
