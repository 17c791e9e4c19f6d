package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Mediator of the default Realm module. Its static setup collects the model
 * classes known to the module into an unmodifiable set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Assigned exactly once, in the static block below, so it is fixed after class loading. The
     * JVM's class initialization makes the finished set visible to every thread without further
     * locking.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 97 equals the number of classes added below, from AppCredentials through
        // TwitterUser. When a model class is added or removed, change this number with it so the
        // two stay in step. The capacity only sizes the table and does not limit how many entries
        // the set can hold.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(97);
        // Order here does not matter. A HashSet does not keep insertion order, so iterating
        // MODEL_CLASSES yields these classes in hash order, not as listed. Adding the same class
        // twice is a no-op and leaves one entry. Every entry must be a RealmModel subtype, or the
        // generic bound will stop this from compiling.
        set.add(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class);
        set.add(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class);
        // Entries are grouped by package. This group and the previous ones follow the same rule:
        // one class literal per model, with no duplicates.
        set.add(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Banner.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.BannerImage.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.BookingService.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Country.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Currency.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Discount.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.EndUserField.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.EventStatus.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Info.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.InfoRating.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Photo.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmCart.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmContact.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmLong.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RealmString.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.RssItem.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Rules.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Setting.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.Status.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.SubProduct.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.TADropDown.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class);
        set.add(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class);
        // The user_realm classes share this one set with all the others. Nothing in this block
        // keeps them apart from the other packages.
        set.add(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.Points.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class);
        // These model classes come from the gadgets packages rather than data. They are still part
        // of this module because they are registered here, whatever package they live in.
        set.add(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class);
        // Only this read-only view is stored. The local set goes out of scope when the block ends,
        // so nothing can change the contents afterwards. Calling add, remove or clear on
        // MODEL_CLASSES throws UnsupportedOperationException instead of changing which classes the
        // module knows.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }
}
