package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps each model class to its proxy's createColumnInfo method.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before the equality chain. Without it a null clazz would still fail, but
        // at the first clazz.equals call below, as a plain NullPointerException rather than
        // through checkClass.
        checkClass(clazz);

        // Class.equals compares identity, so only the exact model class matches. A subclass, or
        // the runtime proxy class of a managed object, falls through every branch to the throw at
        // the end. The first match wins, but each class appears only once, so reordering changes
        // cost, not the result. There are 97 conditions: TwitterUser, listed last, costs 97
        // comparisons, and an unlisted class also costs 97 before it throws. Entries are sorted by
        // fully qualified name (data.entity, data.gadget_item, data.realm, data.user_realm, then
        // gadgets.*), which keeps a duplicate or missing entry easy to spot.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // The class tested in the condition and the proxy called here must name the same
            // model. The compiler does not check this pairing. Pointing a branch at another proxy
            // compiles and returns that other model's column info for this class. schemaInfo is
            // passed to every proxy unchanged.
            return io.realm.AppCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
            // Proxy names follow io.realm.<SimpleName>RealmProxy and drop the model's package. For
            // example, data.gadget_item.RealmAboutUsItem maps to
            // io.realm.RealmAboutUsItemRealmProxy.
            return io.realm.RealmAboutUsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
            return io.realm.RealmAdmobItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
            return io.realm.RealmAparatItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
            return io.realm.RealmBlogItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
            return io.realm.RealmBookingItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
            return io.realm.RealmEmployeesItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
            return io.realm.RealmEventsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
            return io.realm.RealmFacebookItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
            return io.realm.RealmFlickrItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
            return io.realm.RealmForecastItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
            return io.realm.RealmFormEditorItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
            return io.realm.RealmGoodsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
            return io.realm.RealmGotowebItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
            return io.realm.RealmInformationItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
            return io.realm.RealmInstagramItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
            return io.realm.RealmLinksItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
            return io.realm.RealmNewsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
            return io.realm.RealmPhotoItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
            return io.realm.RealmPodcastsItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
            return io.realm.RealmPoiItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
            return io.realm.RealmPromoItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
            return io.realm.RealmQrcodeItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
            return io.realm.RealmRadioItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
            return io.realm.RealmStampItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
            return io.realm.RealmTakeAwayItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
            return io.realm.RealmTelegramItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
            return io.realm.RealmTwitterItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
            return io.realm.RealmYouTubeItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
            return io.realm.AboutUsLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
            return io.realm.AppPublishDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
            return io.realm.BannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
            return io.realm.BannerImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
            return io.realm.BookingServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
            return io.realm.ConditionalLogicContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
            return io.realm.ConditionalLogicFormEditorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
            return io.realm.CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
            return io.realm.CurrencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
            return io.realm.CustomOrderFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
            return io.realm.DeliveryCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
            return io.realm.DeliveryOptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
            return io.realm.DiscountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
            return io.realm.EndUserCustomFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
            return io.realm.EndUserFieldRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
            return io.realm.EventStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
            return io.realm.ForecastSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
            return io.realm.FormEditorLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
            return io.realm.FormEditorSelectOptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
            return io.realm.GadgetSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
            return io.realm.InfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
            return io.realm.InfoRatingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
            return io.realm.PhotoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
            return io.realm.PoweredByInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
            return io.realm.PromoGadgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
            return io.realm.RatedInfoItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
            return io.realm.RealmAppContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
            return io.realm.RealmAppStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
            return io.realm.RealmCartRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
            return io.realm.RealmContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
            return io.realm.RealmGadgetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
            return io.realm.RealmGadgetItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
            return io.realm.RealmIssuanceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
            return io.realm.RealmLongRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
            return io.realm.RealmPromoContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
            return io.realm.RealmStampHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
            return io.realm.RealmStampLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
            return io.realm.RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
            return io.realm.RssItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
            return io.realm.RulesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
            return io.realm.ServerCorrelationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
            return io.realm.SettingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
            return io.realm.SettingsObligatoryFieldsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
            return io.realm.SettingsTextsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
            return io.realm.StatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
            return io.realm.SubProductRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
            return io.realm.TADropDownRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
            return io.realm.TADropDownOptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
            return io.realm.TakeAwayPriceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
            return io.realm.TakeAwayStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
            return io.realm.TakeAwayTabsGadgetItemsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
            return io.realm.WidgetUpdatesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
            return io.realm.YouTubeChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
            return io.realm.YouTubeChannelVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
            return io.realm.BookingFieldsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
            return io.realm.PointDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
            return io.realm.PointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
            return io.realm.RealmUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
            return io.realm.SessionTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
            return io.realm.UserTokenRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
            return io.realm.GroupStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
            return io.realm.FlickrItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
            return io.realm.FormEditorItemKeepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
            return io.realm.PoiStoredGeofenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
            return io.realm.ViewModeControllerSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
            return io.realm.RetweetedStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
            return io.realm.TwitterResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
            return io.realm.TwitterUserRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class without a branch above, so this method never returns null:
            // callers get either column info or an exception. A model class added to the project
            // without a matching branch here ends in this throw on every column-info request.
            throw getMissingProxyClassException(clazz);
        }
    }
}
