/*
 * Routes every Realm operation that needs a concrete model type to the matching proxy class, for
 * 97 model classes. A static block collects the known model classes once. Each overridden method
 * then picks a proxy by comparing a Class against the model classes in turn and calls that proxy's
 * static method of the same purpose. When nothing matches, it throws the base mediator's
 * missing-proxy exception. Methods that take a Class check it with checkClass first; methods that
 * take an object derive the class from it. No state is shared between calls except the
 * unmodifiable model-class set and the object context that newInstance fills and clears around
 * proxy creation.
 */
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
import android.util.JsonReader;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator of the default Realm module. Its static setup collects the model
 * classes known to the module into an unmodifiable set.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Assigned once by the static block below and never reassigned. getModelClasses hands out this
     * same instance on every call, so all callers see identical contents.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 97 matches the 97 add calls. HashSet rounds 97 up to a table of 128 with
        // a 0.75 load factor, which gives a resize threshold of 96, so the 97th add causes one
        // resize to 256 buckets. A model class added here also needs a matching branch in every
        // dispatch method below; otherwise calls for it end in the missing-proxy exception.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(97);
        // A duplicate add would be ignored silently and leave fewer than 97 entries. The order of
        // these lines does not matter, because a HashSet keeps no order.
        set.add(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class);
        // The 28 gadget_item classes, RealmAboutUsItem through RealmYouTubeItem, take positions 2
        // to 29 in every dispatch chain below. The exception is createUsingJsonStream, where four
        // classes are tested first and these take positions 5 to 32.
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
        // The 54 data.realm classes, AboutUsLocation through YouTubeChannelVideo, follow. Together
        // with AppCredentials and the 28 gadget_item entries above they make 83 of the 97.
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
        // Six user_realm classes come next, then eight from the gadgets packages, for 97 entries
        // in total.
        set.add(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.Points.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class);
        set.add(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class);
        // These gadget-package classes sit outside the data packages but are registered and routed
        // exactly like the others.
        set.add(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class);
        set.add(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class);
        // Every mutating call on the returned view throws UnsupportedOperationException. The view
        // is the only remaining reference to the backing set, because the local variable ends with
        // the block.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds a new mutable map on every call, unlike getModelClasses, so a caller can change its
     * copy without affecting later calls. Each value is the matching proxy's static
     * getExpectedObjectSchemaInfo result, and the keys are the same 97 classes as in
     * MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model-class set: a requested capacity of 97 becomes 128 buckets with
        // a threshold of 96, so the last put resizes the table once.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(97);
        // Keys are model classes, not proxy classes, so looking up AppCredentialsRealmProxy.class
        // in this map finds nothing.
        map.put(AppCredentials.class, AppCredentialsRealmProxy.getExpectedObjectSchemaInfo());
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
        map.put(BookingFields.class, BookingFieldsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PointDetails.class, PointDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Points.class, PointsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmUser.class, RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SessionToken.class, SessionTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserToken.class, UserTokenRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupStatus.class, GroupStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FlickrItem.class, FlickrItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormEditorItemKeep.class, FormEditorItemKeepRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PoiStoredGeofence.class, PoiStoredGeofenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ViewModeControllerSettings.class, ViewModeControllerSettingsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RetweetedStatus.class, RetweetedStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TwitterResponse.class, TwitterResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TwitterUser.class, TwitterUserRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as is, without an unmodifiable wrapper, so the caller may change it
        // freely.
        return map;
    }

    // Maps each model class to its proxy's createColumnInfo method.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation is left to the base mediator's checkClass before any branch is tried. A class
        // that passes it but is not one of the 97 still falls through to the exception at the end.
        checkClass(clazz);

        // Class.equals compares identity, and the first match returns. The order only sets how
        // many comparisons a class costs: AppCredentials takes 1 and TwitterUser, the last branch,
        // takes 97.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // The OsSchemaInfo reaches the proxy unchanged, and the proxy's result is returned
            // without further work.
            return io.realm.AppCredentialsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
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
            // AboutUsLocation is reached only after AppCredentials and all 28 gadget_item branches
            // fail, so it is the 30th comparison.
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
            // RealmAppStatus is the 57th comparison here, but only the 2nd in
            // createUsingJsonStream, which tests it near the top.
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
            // BookingFields opens the user_realm block and is the 84th comparison, after the 83
            // classes from the entity, gadget_item and data.realm packages.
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
            // GroupStatus opens the gadgets block as the 90th comparison. Only seven branches
            // remain after it.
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
            // The last branch: a TwitterUser argument costs 97 equals calls before its proxy is
            // reached.
            return io.realm.TwitterUserRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class that passes checkClass but equals none of the 97 model classes ends here.
            // Subclasses never match, because Class.equals compares identity. The base mediator
            // builds the exception and this method throws it, so it never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike createColumnInfo, this chain uses the imported simple names. They refer to the same
     * Class objects, so both chains accept exactly the same classes. The returned list comes
     * straight from the proxy's static getFieldNames.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The argument must be the model class itself. Calling obj.getClass() on a managed object
        // gives its proxy class, which equals none of the branches below.
        if (clazz.equals(AppCredentials.class)) {
            // getFieldNames(AppCredentials.class) returns at the first comparison with
            // AppCredentialsRealmProxy.getFieldNames().
            // getFieldNames(AppCredentialsRealmProxy.class) fails all 97 comparisons and throws.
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
            return RetweetedStatusRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterResponse.class)) {
            return TwitterResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(TwitterUser.class)) {
            // The final match at comparison 97; every other class that reaches this point goes to
            // the exception below.
            return TwitterUserRealmProxy.getFieldNames();
        } else {
            // An unknown class raises the missing-proxy exception rather than producing an empty
            // list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Maps each model class to the simple class name of its proxy.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Same validation as the other Class-based methods, done before the name lookup.
        checkClass(clazz);

        if (clazz.equals(AppCredentials.class)) {
            // The name comes only from the proxy's static getSimpleClassName; this method never
            // derives it from clazz.getSimpleName().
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
            // As in the other Class-based chains, TwitterUser is the last class tried.
            return TwitterUserRealmProxy.getSimpleClassName();
        } else {
            // An unknown class raises the missing-proxy exception and never falls back to
            // clazz.getSimpleName().
            throw getMissingProxyClassException(clazz);
        }
    }

    // Maps each model class to a new instance of its generated proxy.
    @SuppressWarnings("cast")
    @Override
    public  <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The shared object context is fetched once and used for both set and clear, so the
        // finally block clears the same object this call filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy constructor runs, so the context holds
            // this call's realm, row, column info, default-value flag and excluded field names
            // while the proxy is created. The cast happens here: a baseRealm that is not a
            // BaseRealm throws ClassCastException, and clear() in finally still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass is inside the try, so a rejected class still reaches the clear in finally
            // and leaves no realm or row in the context.
            checkClass(clazz);

            // Each branch builds a new proxy with its no-argument constructor. The parameters
            // reach it only through the context filled above.
            if (clazz.equals(AppCredentials.class)) {
                // clazz.cast cannot fail here, because each proxy class extends the model class it
                // is paired with. The cast only gives the result the caller's type E.
                return clazz.cast(new AppCredentialsRealmProxy());
            } else if (clazz.equals(RealmAboutUsItem.class)) {
                return clazz.cast(new RealmAboutUsItemRealmProxy());
            } else if (clazz.equals(RealmAdmobItem.class)) {
                return clazz.cast(new RealmAdmobItemRealmProxy());
            } else if (clazz.equals(RealmAparatItem.class)) {
                return clazz.cast(new RealmAparatItemRealmProxy());
            } else if (clazz.equals(RealmBlogItem.class)) {
                return clazz.cast(new RealmBlogItemRealmProxy());
            } else if (clazz.equals(RealmBookingItem.class)) {
                return clazz.cast(new RealmBookingItemRealmProxy());
            } else if (clazz.equals(RealmEmployeesItem.class)) {
                return clazz.cast(new RealmEmployeesItemRealmProxy());
            } else if (clazz.equals(RealmEventsItem.class)) {
                return clazz.cast(new RealmEventsItemRealmProxy());
            } else if (clazz.equals(RealmFacebookItem.class)) {
                return clazz.cast(new RealmFacebookItemRealmProxy());
            } else if (clazz.equals(RealmFlickrItem.class)) {
                return clazz.cast(new RealmFlickrItemRealmProxy());
            } else if (clazz.equals(RealmForecastItem.class)) {
                return clazz.cast(new RealmForecastItemRealmProxy());
            } else if (clazz.equals(RealmFormEditorItem.class)) {
                return clazz.cast(new RealmFormEditorItemRealmProxy());
            } else if (clazz.equals(RealmGoodsItem.class)) {
                return clazz.cast(new RealmGoodsItemRealmProxy());
            } else if (clazz.equals(RealmGotowebItem.class)) {
                return clazz.cast(new RealmGotowebItemRealmProxy());
            } else if (clazz.equals(RealmInformationItem.class)) {
                return clazz.cast(new RealmInformationItemRealmProxy());
            } else if (clazz.equals(RealmInstagramItem.class)) {
                return clazz.cast(new RealmInstagramItemRealmProxy());
            } else if (clazz.equals(RealmLinksItem.class)) {
                return clazz.cast(new RealmLinksItemRealmProxy());
            } else if (clazz.equals(RealmNewsItem.class)) {
                return clazz.cast(new RealmNewsItemRealmProxy());
            } else if (clazz.equals(RealmPhotoItem.class)) {
                return clazz.cast(new RealmPhotoItemRealmProxy());
            } else if (clazz.equals(RealmPodcastsItem.class)) {
                return clazz.cast(new RealmPodcastsItemRealmProxy());
            } else if (clazz.equals(RealmPoiItem.class)) {
                return clazz.cast(new RealmPoiItemRealmProxy());
            } else if (clazz.equals(RealmPromoItem.class)) {
                return clazz.cast(new RealmPromoItemRealmProxy());
            } else if (clazz.equals(RealmQrcodeItem.class)) {
                return clazz.cast(new RealmQrcodeItemRealmProxy());
            } else if (clazz.equals(RealmRadioItem.class)) {
                return clazz.cast(new RealmRadioItemRealmProxy());
            } else if (clazz.equals(RealmStampItem.class)) {
                return clazz.cast(new RealmStampItemRealmProxy());
            } else if (clazz.equals(RealmTakeAwayItem.class)) {
                return clazz.cast(new RealmTakeAwayItemRealmProxy());
            } else if (clazz.equals(RealmTelegramItem.class)) {
                return clazz.cast(new RealmTelegramItemRealmProxy());
            } else if (clazz.equals(RealmTwitterItem.class)) {
                return clazz.cast(new RealmTwitterItemRealmProxy());
            } else if (clazz.equals(RealmYouTubeItem.class)) {
                return clazz.cast(new RealmYouTubeItemRealmProxy());
            } else if (clazz.equals(AboutUsLocation.class)) {
                // AboutUsLocation needs 30 comparisons here too. Each branch still creates a fresh
                // proxy, so two calls never share an instance.
                return clazz.cast(new AboutUsLocationRealmProxy());
            } else if (clazz.equals(AppPublishData.class)) {
                return clazz.cast(new AppPublishDataRealmProxy());
            } else if (clazz.equals(Banner.class)) {
                return clazz.cast(new BannerRealmProxy());
            } else if (clazz.equals(BannerImage.class)) {
                return clazz.cast(new BannerImageRealmProxy());
            } else if (clazz.equals(BookingService.class)) {
                return clazz.cast(new BookingServiceRealmProxy());
            } else if (clazz.equals(ConditionalLogicContainer.class)) {
                return clazz.cast(new ConditionalLogicContainerRealmProxy());
            } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
                return clazz.cast(new ConditionalLogicFormEditorRealmProxy());
            } else if (clazz.equals(Country.class)) {
                return clazz.cast(new CountryRealmProxy());
            } else if (clazz.equals(Currency.class)) {
                return clazz.cast(new CurrencyRealmProxy());
            } else if (clazz.equals(CustomOrderField.class)) {
                return clazz.cast(new CustomOrderFieldRealmProxy());
            } else if (clazz.equals(DeliveryCustomField.class)) {
                return clazz.cast(new DeliveryCustomFieldRealmProxy());
            } else if (clazz.equals(DeliveryOption.class)) {
                return clazz.cast(new DeliveryOptionRealmProxy());
            } else if (clazz.equals(Discount.class)) {
                return clazz.cast(new DiscountRealmProxy());
            } else if (clazz.equals(EndUserCustomField.class)) {
                return clazz.cast(new EndUserCustomFieldRealmProxy());
            } else if (clazz.equals(EndUserField.class)) {
                return clazz.cast(new EndUserFieldRealmProxy());
            } else if (clazz.equals(EventStatus.class)) {
                return clazz.cast(new EventStatusRealmProxy());
            } else if (clazz.equals(ForecastSettings.class)) {
                return clazz.cast(new ForecastSettingsRealmProxy());
            } else if (clazz.equals(FormEditorLocation.class)) {
                return clazz.cast(new FormEditorLocationRealmProxy());
            } else if (clazz.equals(FormEditorSelectOption.class)) {
                return clazz.cast(new FormEditorSelectOptionRealmProxy());
            } else if (clazz.equals(GadgetSettings.class)) {
                return clazz.cast(new GadgetSettingsRealmProxy());
            } else if (clazz.equals(Info.class)) {
                return clazz.cast(new InfoRealmProxy());
            } else if (clazz.equals(InfoRating.class)) {
                return clazz.cast(new InfoRatingRealmProxy());
            } else if (clazz.equals(Photo.class)) {
                return clazz.cast(new PhotoRealmProxy());
            } else if (clazz.equals(PoweredByInfo.class)) {
                return clazz.cast(new PoweredByInfoRealmProxy());
            } else if (clazz.equals(PromoGadget.class)) {
                return clazz.cast(new PromoGadgetRealmProxy());
            } else if (clazz.equals(RatedInfoItem.class)) {
                return clazz.cast(new RatedInfoItemRealmProxy());
            } else if (clazz.equals(RealmAppContent.class)) {
                // RealmAppContent is the 56th comparison. Its proxy is created with the same
                // context fields as every other branch.
                return clazz.cast(new RealmAppContentRealmProxy());
            } else if (clazz.equals(RealmAppStatus.class)) {
                return clazz.cast(new RealmAppStatusRealmProxy());
            } else if (clazz.equals(RealmCart.class)) {
                return clazz.cast(new RealmCartRealmProxy());
            } else if (clazz.equals(RealmContact.class)) {
                return clazz.cast(new RealmContactRealmProxy());
            } else if (clazz.equals(RealmGadget.class)) {
                return clazz.cast(new RealmGadgetRealmProxy());
            } else if (clazz.equals(RealmGadgetItem.class)) {
                return clazz.cast(new RealmGadgetItemRealmProxy());
            } else if (clazz.equals(RealmIssuance.class)) {
                return clazz.cast(new RealmIssuanceRealmProxy());
            } else if (clazz.equals(RealmLong.class)) {
                return clazz.cast(new RealmLongRealmProxy());
            } else if (clazz.equals(RealmPromoContent.class)) {
                return clazz.cast(new RealmPromoContentRealmProxy());
            } else if (clazz.equals(RealmStampHistory.class)) {
                return clazz.cast(new RealmStampHistoryRealmProxy());
            } else if (clazz.equals(RealmStampLocation.class)) {
                return clazz.cast(new RealmStampLocationRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(RssItem.class)) {
                return clazz.cast(new RssItemRealmProxy());
            } else if (clazz.equals(Rules.class)) {
                return clazz.cast(new RulesRealmProxy());
            } else if (clazz.equals(ServerCorrelation.class)) {
                return clazz.cast(new ServerCorrelationRealmProxy());
            } else if (clazz.equals(Setting.class)) {
                return clazz.cast(new SettingRealmProxy());
            } else if (clazz.equals(SettingsObligatoryFields.class)) {
                return clazz.cast(new SettingsObligatoryFieldsRealmProxy());
            } else if (clazz.equals(SettingsTexts.class)) {
                return clazz.cast(new SettingsTextsRealmProxy());
            } else if (clazz.equals(Status.class)) {
                return clazz.cast(new StatusRealmProxy());
            } else if (clazz.equals(SubProduct.class)) {
                return clazz.cast(new SubProductRealmProxy());
            } else if (clazz.equals(TADropDown.class)) {
                return clazz.cast(new TADropDownRealmProxy());
            } else if (clazz.equals(TADropDownOption.class)) {
                return clazz.cast(new TADropDownOptionRealmProxy());
            } else if (clazz.equals(TakeAwayPrice.class)) {
                return clazz.cast(new TakeAwayPriceRealmProxy());
            } else if (clazz.equals(TakeAwayStatus.class)) {
                return clazz.cast(new TakeAwayStatusRealmProxy());
            } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
                return clazz.cast(new TakeAwayTabsGadgetItemsRealmProxy());
            } else if (clazz.equals(WidgetUpdates.class)) {
                return clazz.cast(new WidgetUpdatesRealmProxy());
            } else if (clazz.equals(YouTubeChannel.class)) {
                return clazz.cast(new YouTubeChannelRealmProxy());
            } else if (clazz.equals(YouTubeChannelVideo.class)) {
                return clazz.cast(new YouTubeChannelVideoRealmProxy());
            } else if (clazz.equals(BookingFields.class)) {
                return clazz.cast(new BookingFieldsRealmProxy());
            } else if (clazz.equals(PointDetails.class)) {
                return clazz.cast(new PointDetailsRealmProxy());
            } else if (clazz.equals(Points.class)) {
                return clazz.cast(new PointsRealmProxy());
            } else if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new RealmUserRealmProxy());
            } else if (clazz.equals(SessionToken.class)) {
                return clazz.cast(new SessionTokenRealmProxy());
            } else if (clazz.equals(UserToken.class)) {
                return clazz.cast(new UserTokenRealmProxy());
            } else if (clazz.equals(GroupStatus.class)) {
                return clazz.cast(new GroupStatusRealmProxy());
            } else if (clazz.equals(FlickrItem.class)) {
                return clazz.cast(new FlickrItemRealmProxy());
            } else if (clazz.equals(FormEditorItemKeep.class)) {
                return clazz.cast(new FormEditorItemKeepRealmProxy());
            } else if (clazz.equals(PoiStoredGeofence.class)) {
                return clazz.cast(new PoiStoredGeofenceRealmProxy());
            } else if (clazz.equals(ViewModeControllerSettings.class)) {
                return clazz.cast(new ViewModeControllerSettingsRealmProxy());
            } else if (clazz.equals(RetweetedStatus.class)) {
                return clazz.cast(new RetweetedStatusRealmProxy());
            } else if (clazz.equals(TwitterResponse.class)) {
                return clazz.cast(new TwitterResponseRealmProxy());
            } else if (clazz.equals(TwitterUser.class)) {
                // Last of the 97 branches; after it only the exception path remains.
                return clazz.cast(new TwitterUserRealmProxy());
            } else {
                // Thrown inside the try, so the context is cleared before the exception leaves the
                // method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including a normal return, so the context holds this call's
            // values only while the proxy is being created.
            objectContext.clear();
        }
    }

    /**
     * Returns the unmodifiable set built in the static block, not a copy, so repeated calls return
     * the identical object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * There is no checkClass call, because the class is taken from the object. A null realmObject
     * fails with NullPointerException at getClass().
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (realmObject instanceof RealmObjectProxy) ? (Class<E>) realmObject.getClass().getSuperclass() : (Class<E>) realmObject.getClass();

        // The update flag and cache pass through unchanged. Whether an existing row is updated or
        // a new one is made is decided inside the proxy's copyOrUpdate.
        if (clazz.equals(AppCredentials.class)) {
            // The cast to the model type succeeds for both a plain instance and a proxy, because
            // the proxy extends the model class. The proxy's result is then cast back to E.
            return clazz.cast(AppCredentialsRealmProxy.copyOrUpdate(realm, (AppCredentials) realmObject, update, cache));
        } else if (clazz.equals(RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.copyOrUpdate(realm, (RealmAboutUsItem) realmObject, update, cache));
        } else if (clazz.equals(RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.copyOrUpdate(realm, (RealmAdmobItem) realmObject, update, cache));
        } else if (clazz.equals(RealmAparatItem.class)) {
            return clazz.cast(RealmAparatItemRealmProxy.copyOrUpdate(realm, (RealmAparatItem) realmObject, update, cache));
        } else if (clazz.equals(RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.copyOrUpdate(realm, (RealmBlogItem) realmObject, update, cache));
        } else if (clazz.equals(RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.copyOrUpdate(realm, (RealmBookingItem) realmObject, update, cache));
        } else if (clazz.equals(RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.copyOrUpdate(realm, (RealmEmployeesItem) realmObject, update, cache));
        } else if (clazz.equals(RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.copyOrUpdate(realm, (RealmEventsItem) realmObject, update, cache));
        } else if (clazz.equals(RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.copyOrUpdate(realm, (RealmFacebookItem) realmObject, update, cache));
        } else if (clazz.equals(RealmFlickrItem.class)) {
            return clazz.cast(RealmFlickrItemRealmProxy.copyOrUpdate(realm, (RealmFlickrItem) realmObject, update, cache));
        } else if (clazz.equals(RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.copyOrUpdate(realm, (RealmForecastItem) realmObject, update, cache));
        } else if (clazz.equals(RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.copyOrUpdate(realm, (RealmFormEditorItem) realmObject, update, cache));
        } else if (clazz.equals(RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.copyOrUpdate(realm, (RealmGoodsItem) realmObject, update, cache));
        } else if (clazz.equals(RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.copyOrUpdate(realm, (RealmGotowebItem) realmObject, update, cache));
        } else if (clazz.equals(RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.copyOrUpdate(realm, (RealmInformationItem) realmObject, update, cache));
        } else if (clazz.equals(RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.copyOrUpdate(realm, (RealmInstagramItem) realmObject, update, cache));
        } else if (clazz.equals(RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.copyOrUpdate(realm, (RealmLinksItem) realmObject, update, cache));
        } else if (clazz.equals(RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.copyOrUpdate(realm, (RealmNewsItem) realmObject, update, cache));
        } else if (clazz.equals(RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.copyOrUpdate(realm, (RealmPhotoItem) realmObject, update, cache));
        } else if (clazz.equals(RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.copyOrUpdate(realm, (RealmPodcastsItem) realmObject, update, cache));
        } else if (clazz.equals(RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.copyOrUpdate(realm, (RealmPoiItem) realmObject, update, cache));
        } else if (clazz.equals(RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.copyOrUpdate(realm, (RealmPromoItem) realmObject, update, cache));
        } else if (clazz.equals(RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.copyOrUpdate(realm, (RealmQrcodeItem) realmObject, update, cache));
        } else if (clazz.equals(RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.copyOrUpdate(realm, (RealmRadioItem) realmObject, update, cache));
        } else if (clazz.equals(RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.copyOrUpdate(realm, (RealmStampItem) realmObject, update, cache));
        } else if (clazz.equals(RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.copyOrUpdate(realm, (RealmTakeAwayItem) realmObject, update, cache));
        } else if (clazz.equals(RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.copyOrUpdate(realm, (RealmTelegramItem) realmObject, update, cache));
        } else if (clazz.equals(RealmTwitterItem.class)) {
            return clazz.cast(RealmTwitterItemRealmProxy.copyOrUpdate(realm, (RealmTwitterItem) realmObject, update, cache));
        } else if (clazz.equals(RealmYouTubeItem.class)) {
            return clazz.cast(RealmYouTubeItemRealmProxy.copyOrUpdate(realm, (RealmYouTubeItem) realmObject, update, cache));
        } else if (clazz.equals(AboutUsLocation.class)) {
            // AboutUsLocation objects reach this branch after 29 failed comparisons, the same
            // position as in the Class-based chains.
            return clazz.cast(AboutUsLocationRealmProxy.copyOrUpdate(realm, (AboutUsLocation) realmObject, update, cache));
        } else if (clazz.equals(AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.copyOrUpdate(realm, (AppPublishData) realmObject, update, cache));
        } else if (clazz.equals(Banner.class)) {
            return clazz.cast(BannerRealmProxy.copyOrUpdate(realm, (Banner) realmObject, update, cache));
        } else if (clazz.equals(BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.copyOrUpdate(realm, (BannerImage) realmObject, update, cache));
        } else if (clazz.equals(BookingService.class)) {
            return clazz.cast(BookingServiceRealmProxy.copyOrUpdate(realm, (BookingService) realmObject, update, cache));
        } else if (clazz.equals(ConditionalLogicContainer.class)) {
            return clazz.cast(ConditionalLogicContainerRealmProxy.copyOrUpdate(realm, (ConditionalLogicContainer) realmObject, update, cache));
        } else if (clazz.equals(ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.copyOrUpdate(realm, (ConditionalLogicFormEditor) realmObject, update, cache));
        } else if (clazz.equals(Country.class)) {
            return clazz.cast(CountryRealmProxy.copyOrUpdate(realm, (Country) realmObject, update, cache));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.copyOrUpdate(realm, (Currency) realmObject, update, cache));
        } else if (clazz.equals(CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.copyOrUpdate(realm, (CustomOrderField) realmObject, update, cache));
        } else if (clazz.equals(DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.copyOrUpdate(realm, (DeliveryCustomField) realmObject, update, cache));
        } else if (clazz.equals(DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.copyOrUpdate(realm, (DeliveryOption) realmObject, update, cache));
        } else if (clazz.equals(Discount.class)) {
            return clazz.cast(DiscountRealmProxy.copyOrUpdate(realm, (Discount) realmObject, update, cache));
        } else if (clazz.equals(EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.copyOrUpdate(realm, (EndUserCustomField) realmObject, update, cache));
        } else if (clazz.equals(EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.copyOrUpdate(realm, (EndUserField) realmObject, update, cache));
        } else if (clazz.equals(EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.copyOrUpdate(realm, (EventStatus) realmObject, update, cache));
        } else if (clazz.equals(ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.copyOrUpdate(realm, (ForecastSettings) realmObject, update, cache));
        } else if (clazz.equals(FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.copyOrUpdate(realm, (FormEditorLocation) realmObject, update, cache));
        } else if (clazz.equals(FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.copyOrUpdate(realm, (FormEditorSelectOption) realmObject, update, cache));
        } else if (clazz.equals(GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.copyOrUpdate(realm, (GadgetSettings) realmObject, update, cache));
        } else if (clazz.equals(Info.class)) {
            return clazz.cast(InfoRealmProxy.copyOrUpdate(realm, (Info) realmObject, update, cache));
        } else if (clazz.equals(InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.copyOrUpdate(realm, (InfoRating) realmObject, update, cache));
        } else if (clazz.equals(Photo.class)) {
            return clazz.cast(PhotoRealmProxy.copyOrUpdate(realm, (Photo) realmObject, update, cache));
        } else if (clazz.equals(PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.copyOrUpdate(realm, (PoweredByInfo) realmObject, update, cache));
        } else if (clazz.equals(PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.copyOrUpdate(realm, (PromoGadget) realmObject, update, cache));
        } else if (clazz.equals(RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.copyOrUpdate(realm, (RatedInfoItem) realmObject, update, cache));
        } else if (clazz.equals(RealmAppContent.class)) {
            return clazz.cast(RealmAppContentRealmProxy.copyOrUpdate(realm, (RealmAppContent) realmObject, update, cache));
        } else if (clazz.equals(RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.copyOrUpdate(realm, (RealmAppStatus) realmObject, update, cache));
        } else if (clazz.equals(RealmCart.class)) {
            return clazz.cast(RealmCartRealmProxy.copyOrUpdate(realm, (RealmCart) realmObject, update, cache));
        } else if (clazz.equals(RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.copyOrUpdate(realm, (RealmContact) realmObject, update, cache));
        } else if (clazz.equals(RealmGadget.class)) {
            return clazz.cast(RealmGadgetRealmProxy.copyOrUpdate(realm, (RealmGadget) realmObject, update, cache));
        } else if (clazz.equals(RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.copyOrUpdate(realm, (RealmGadgetItem) realmObject, update, cache));
        } else if (clazz.equals(RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.copyOrUpdate(realm, (RealmIssuance) realmObject, update, cache));
        } else if (clazz.equals(RealmLong.class)) {
            return clazz.cast(RealmLongRealmProxy.copyOrUpdate(realm, (RealmLong) realmObject, update, cache));
        } else if (clazz.equals(RealmPromoContent.class)) {
            return clazz.cast(RealmPromoContentRealmProxy.copyOrUpdate(realm, (RealmPromoContent) realmObject, update, cache));
        } else if (clazz.equals(RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.copyOrUpdate(realm, (RealmStampHistory) realmObject, update, cache));
        } else if (clazz.equals(RealmStampLocation.class)) {
            return clazz.cast(RealmStampLocationRealmProxy.copyOrUpdate(realm, (RealmStampLocation) realmObject, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) realmObject, update, cache));
        } else if (clazz.equals(RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.copyOrUpdate(realm, (RssItem) realmObject, update, cache));
        } else if (clazz.equals(Rules.class)) {
            return clazz.cast(RulesRealmProxy.copyOrUpdate(realm, (Rules) realmObject, update, cache));
        } else if (clazz.equals(ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.copyOrUpdate(realm, (ServerCorrelation) realmObject, update, cache));
        } else if (clazz.equals(Setting.class)) {
            return clazz.cast(SettingRealmProxy.copyOrUpdate(realm, (Setting) realmObject, update, cache));
        } else if (clazz.equals(SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.copyOrUpdate(realm, (SettingsObligatoryFields) realmObject, update, cache));
        } else if (clazz.equals(SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.copyOrUpdate(realm, (SettingsTexts) realmObject, update, cache));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(StatusRealmProxy.copyOrUpdate(realm, (Status) realmObject, update, cache));
        } else if (clazz.equals(SubProduct.class)) {
            return clazz.cast(SubProductRealmProxy.copyOrUpdate(realm, (SubProduct) realmObject, update, cache));
        } else if (clazz.equals(TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.copyOrUpdate(realm, (TADropDown) realmObject, update, cache));
        } else if (clazz.equals(TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.copyOrUpdate(realm, (TADropDownOption) realmObject, update, cache));
        } else if (clazz.equals(TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.copyOrUpdate(realm, (TakeAwayPrice) realmObject, update, cache));
        } else if (clazz.equals(TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.copyOrUpdate(realm, (TakeAwayStatus) realmObject, update, cache));
        } else if (clazz.equals(TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.copyOrUpdate(realm, (TakeAwayTabsGadgetItems) realmObject, update, cache));
        } else if (clazz.equals(WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.copyOrUpdate(realm, (WidgetUpdates) realmObject, update, cache));
        } else if (clazz.equals(YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.copyOrUpdate(realm, (YouTubeChannel) realmObject, update, cache));
        } else if (clazz.equals(YouTubeChannelVideo.class)) {
            return clazz.cast(YouTubeChannelVideoRealmProxy.copyOrUpdate(realm, (YouTubeChannelVideo) realmObject, update, cache));
        } else if (clazz.equals(BookingFields.class)) {
            return clazz.cast(BookingFieldsRealmProxy.copyOrUpdate(realm, (BookingFields) realmObject, update, cache));
        } else if (clazz.equals(PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.copyOrUpdate(realm, (PointDetails) realmObject, update, cache));
        } else if (clazz.equals(Points.class)) {
            return clazz.cast(PointsRealmProxy.copyOrUpdate(realm, (Points) realmObject, update, cache));
        } else if (clazz.equals(RealmUser.class)) {
            // RealmUser is the 87th comparison; the derived class, not the object's runtime proxy
            // class, is what is compared.
            return clazz.cast(RealmUserRealmProxy.copyOrUpdate(realm, (RealmUser) realmObject, update, cache));
        } else if (clazz.equals(SessionToken.class)) {
            return clazz.cast(SessionTokenRealmProxy.copyOrUpdate(realm, (SessionToken) realmObject, update, cache));
        } else if (clazz.equals(UserToken.class)) {
            return clazz.cast(UserTokenRealmProxy.copyOrUpdate(realm, (UserToken) realmObject, update, cache));
        } else if (clazz.equals(GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.copyOrUpdate(realm, (GroupStatus) realmObject, update, cache));
        } else if (clazz.equals(FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.copyOrUpdate(realm, (FlickrItem) realmObject, update, cache));
        } else if (clazz.equals(FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.copyOrUpdate(realm, (FormEditorItemKeep) realmObject, update, cache));
        } else if (clazz.equals(PoiStoredGeofence.class)) {
            return clazz.cast(PoiStoredGeofenceRealmProxy.copyOrUpdate(realm, (PoiStoredGeofence) realmObject, update, cache));
        } else if (clazz.equals(ViewModeControllerSettings.class)) {
            return clazz.cast(ViewModeControllerSettingsRealmProxy.copyOrUpdate(realm, (ViewModeControllerSettings) realmObject, update, cache));
        } else if (clazz.equals(RetweetedStatus.class)) {
            return clazz.cast(RetweetedStatusRealmProxy.copyOrUpdate(realm, (RetweetedStatus) realmObject, update, cache));
        } else if (clazz.equals(TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.copyOrUpdate(realm, (TwitterResponse) realmObject, update, cache));
        } else if (clazz.equals(TwitterUser.class)) {
            return clazz.cast(TwitterUserRealmProxy.copyOrUpdate(realm, (TwitterUser) realmObject, update, cache));
        } else {
            // A model instance whose class, or whose proxy's superclass, is not among the 97 ends
            // here. So does a plain subclass of a model class, because its own class is compared.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Proxies subclass the model, so the model class of a managed object is its superclass.
    @Override
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The class is derived the same way as in copyOrUpdate, and there is again no checkClass
        // call, so a null object fails at getClass().
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // The cache maps model instances to Long values and is handed to the proxy untouched. The
        // caller decides whether it is fresh or shared across several insert calls.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // Any value the proxy's insert returns is not used here; this method returns nothing.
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
            // Positions match the other chains, for example the 30th comparison for
            // AboutUsLocation.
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
            // An unknown class throws before anything is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through one proxy. The first element chooses the proxy and is
     * inserted on its own; the rest are passed as the live iterator.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared. This method takes the first element itself and then hands the
        // same, already advanced iterator to the proxy.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection up front and passed to both the single-element
        // insert and the iterator insert, so entries recorded for the first element are visible
        // while the rest are inserted. It is created even for an empty collection, which returns
        // on the next line.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection returns without calling any proxy, so it never reaches the
        // missing-proxy exception.
        if (!iterator.hasNext()) {
            return;
        }
        // Only this first element decides the target proxy; its class is reused for the whole
        // collection.
        RealmModel object = iterator.next();
        // clazz is a raw Class here, unlike in the single-object methods; equals behaves the same
        // either way.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // For a list of three RealmString objects, this chain inserts the first through
        // RealmStringRealmProxy.insert(realm, object, cache). The second chain then passes the
        // iterator, now at the second element, to RealmStringRealmProxy.insert(realm, iterator,
        // cache).
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // The single-object overload of the proxy's insert takes the first element, with the
            // same cache that the iterator overload gets below.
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
            // The first element's class is matched exactly as in insert for one object, so
            // AboutUsLocation is again the 30th comparison.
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
            // An unsupported first element stops the method before the rest of the collection is
            // looked at.
            throw getMissingProxyClassException(clazz);
        }
        // False for a one-element collection, so the proxy's iterator overload is only called when
        // at least one element is left.
        if (iterator.hasNext()) {
            // This second chain repeats the selection with the same clazz and must list the same
            // classes as the first. Otherwise a class accepted above could throw here after its
            // first element was already written.
            if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
                // The proxy receives the iterator, not the collection, so it continues from where
                // this method stopped. Every remaining element goes to this one proxy, so the
                // collection is expected to hold a single model type.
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
                // For a list of AboutUsLocation objects, the first goes through the single
                // overload above and the rest arrive here through the iterator.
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
                // Not reached while both chains list the same 97 classes, since the first chain
                // has already matched clazz.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, RealmModel realmObject, Map<RealmModel, Long> cache) {
        // This cast is correct because realmObject is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((realmObject instanceof RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass());

        // Only the called method differs from insert above. The class derivation is the same and
        // there is no checkClass, so a null realmObject fails at getClass().
        if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // The cache goes to the proxy's insertOrUpdate unchanged, and any value it returns is
            // not used.
            AppCredentialsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.entity.AppCredentials) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
            RealmAboutUsItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
            RealmAdmobItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
            RealmAparatItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
            RealmBlogItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
            RealmBookingItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
            RealmEmployeesItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
            RealmEventsItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
            RealmFacebookItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
            RealmFlickrItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
            RealmForecastItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
            RealmFormEditorItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
            RealmGoodsItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
            RealmGotowebItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
            RealmInformationItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
            RealmInstagramItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
            RealmLinksItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
            RealmNewsItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
            RealmPhotoItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
            RealmPodcastsItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
            RealmPoiItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
            RealmPromoItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
            RealmQrcodeItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
            RealmRadioItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
            RealmStampItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
            RealmTakeAwayItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
            RealmTelegramItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
            RealmTwitterItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
            RealmYouTubeItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
            // AboutUsLocation sits at comparison 30, as in the insert chain.
            AboutUsLocationRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.AboutUsLocation) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
            AppPublishDataRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.AppPublishData) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
            BannerRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Banner) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
            BannerImageRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.BannerImage) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
            BookingServiceRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.BookingService) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
            ConditionalLogicContainerRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
            ConditionalLogicFormEditorRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
            CountryRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Country) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
            CurrencyRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Currency) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
            CustomOrderFieldRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.CustomOrderField) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
            DeliveryCustomFieldRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
            DeliveryOptionRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.DeliveryOption) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
            DiscountRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Discount) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
            EndUserCustomFieldRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserCustomField) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
            EndUserFieldRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.EndUserField) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
            EventStatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.EventStatus) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
            ForecastSettingsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.ForecastSettings) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
            FormEditorLocationRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorLocation) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
            FormEditorSelectOptionRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
            GadgetSettingsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.GadgetSettings) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
            InfoRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Info) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
            InfoRatingRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.InfoRating) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
            PhotoRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Photo) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
            PoweredByInfoRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.PoweredByInfo) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
            PromoGadgetRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.PromoGadget) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
            RatedInfoItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RatedInfoItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
            RealmAppContentRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppContent) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
            RealmAppStatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmAppStatus) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
            RealmCartRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmCart) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
            RealmContactRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmContact) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
            RealmGadgetRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadget) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
            RealmGadgetItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
            RealmIssuanceRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmIssuance) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
            RealmLongRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmLong) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
            RealmPromoContentRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmPromoContent) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
            RealmStampHistoryRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampHistory) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
            RealmStampLocationRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmStampLocation) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RealmString) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
            RssItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.RssItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
            RulesRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Rules) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
            ServerCorrelationRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.ServerCorrelation) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
            SettingRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Setting) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
            SettingsObligatoryFieldsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
            SettingsTextsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.SettingsTexts) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
            StatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.Status) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
            SubProductRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.SubProduct) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
            TADropDownRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDown) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
            TADropDownOptionRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.TADropDownOption) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
            TakeAwayPriceRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
            TakeAwayStatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
            TakeAwayTabsGadgetItemsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
            WidgetUpdatesRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.WidgetUpdates) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
            YouTubeChannelRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannel) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
            YouTubeChannelVideoRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
            BookingFieldsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.BookingFields) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
            PointDetailsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.PointDetails) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
            PointsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.Points) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
            RealmUserRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.RealmUser) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
            SessionTokenRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.SessionToken) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
            UserTokenRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.data.user_realm.UserToken) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
            GroupStatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.events.GroupStatus) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
            FlickrItemRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
            FormEditorItemKeepRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
            PoiStoredGeofenceRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
            ViewModeControllerSettingsRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
            RetweetedStatusRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
            TwitterResponseRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse) realmObject, cache);
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
            TwitterUserRealmProxy.insertOrUpdate(realm, (com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser) realmObject, cache);
        } else {
            // An unknown class throws before the proxy is called, so nothing is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Upserts a whole collection through one proxy. The first element's class picks the proxy for
     * every element.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Same shared-iterator scheme as insert(Collection): this method takes the first element,
        // and the advanced iterator goes to the proxy.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared as HashMap rather than Map, unlike insert(Collection). It is created before the
        // emptiness check and shared by both proxy calls.
        java.util.HashMap<RealmModel, Long> cache = new java.util.HashMap<RealmModel, Long>(objects.size());
        // An enclosing if is used here instead of an early return, so an empty collection skips
        // everything and the method returns.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel firstElement = iterator.next();
            // A proxy instance is routed by its superclass, the model type it extends
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((firstElement instanceof RealmObjectProxy) ? firstElement.getClass().getSuperclass() : firstElement.getClass());

            // For two Photo objects, the first is matched here at comparison 52. The inner chain
            // below then hands the iterator, with one Photo left, to
            // PhotoRealmProxy.insertOrUpdate.
            if (clazz.equals(AppCredentials.class)) {
                // The first element goes through the single-object overload with the shared cache.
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
                // AboutUsLocation is the 30th comparison for the first element, as in the other
                // chains.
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
                // A first element of an unknown class throws before the iterator is passed on, so
                // nothing else in the collection is processed.
                throw getMissingProxyClassException(clazz);
            }
            // False for a single-element collection; the method then ends after the first
            // insertOrUpdate.
            if (iterator.hasNext()) {
                // The inner chain must list the same classes as the outer one. Because the class
                // comes from the first element, later elements of another model type would still
                // go to this proxy.
                if (clazz.equals(AppCredentials.class)) {
                    // The iterator overload takes over the remaining elements, using the same
                    // cache as the first call.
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
                    // Later elements of an AboutUsLocation collection reach their proxy here after
                    // the same 30 comparisons.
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
                    // Not reached while the two chains agree, because the outer chain has already
                    // matched.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Separate if statements, each ending in return, replace an else-if chain. The effect is the
     * same first-match dispatch, and the final throw runs only when nothing matched.
     */
    @Override
    public  <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The Class argument is checked here, because no object constrains it before the
        // comparisons.
        checkClass(clazz);

        // The JSON object and update flag go to the proxy unchanged. Any JSONException the proxy
        // throws reaches the caller, as the throws clause allows.
        if (clazz.equals(AppCredentials.class)) {
            // clazz.cast already returns E, so the outer (E) changes nothing at run time.
            return (E) clazz.cast(AppCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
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
        if (clazz.equals(AboutUsLocation.class)) {
            // AboutUsLocation is the 30th if statement tried, the same position as in the else-if
            // chains.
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
            // RealmUser is the 87th if statement, after all data.realm classes and two earlier
            // user_realm classes.
            return (E) clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SessionToken.class)) {
            return (E) clazz.cast(SessionTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserToken.class)) {
            return (E) clazz.cast(UserTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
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
            // The 97th and last test; TwitterUser is the most expensive class to route here.
            return (E) clazz.cast(TwitterUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached after all 97 if statements fail. It stands outside any block, so a new branch
        // must be placed above it.
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Class validation happens before any of the reordered comparisons below.
        checkClass(clazz);

        // This chain tests RealmAppContent, RealmAppStatus, RealmContact and RealmLong first,
        // instead of starting with AppCredentials. The classes are distinct, so the order changes
        // only the cost: RealmLong takes 4 comparisons here against 63 elsewhere, and
        // AppCredentials 5 instead of 1.
        if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppContent.class)) {
            // The reader is handed to the proxy at its current position; this method reads nothing
            // from it. Any IOException from the proxy reaches the caller.
            return clazz.cast(RealmAppContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmAppStatus.class)) {
            return clazz.cast(RealmAppStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmContact.class)) {
            return clazz.cast(RealmContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmLong.class)) {
            return clazz.cast(RealmLongRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.entity.AppCredentials.class)) {
            // AppCredentials comes fifth here, after the four data.realm classes moved to the top.
            return clazz.cast(AppCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAboutUsItem.class)) {
            return clazz.cast(RealmAboutUsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAdmobItem.class)) {
            return clazz.cast(RealmAdmobItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem.class)) {
            return clazz.cast(RealmAparatItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBlogItem.class)) {
            return clazz.cast(RealmBlogItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmBookingItem.class)) {
            return clazz.cast(RealmBookingItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem.class)) {
            return clazz.cast(RealmEmployeesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem.class)) {
            return clazz.cast(RealmEventsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFacebookItem.class)) {
            return clazz.cast(RealmFacebookItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFlickrItem.class)) {
            return clazz.cast(RealmFlickrItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmForecastItem.class)) {
            return clazz.cast(RealmForecastItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmFormEditorItem.class)) {
            return clazz.cast(RealmFormEditorItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGoodsItem.class)) {
            return clazz.cast(RealmGoodsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem.class)) {
            return clazz.cast(RealmGotowebItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem.class)) {
            return clazz.cast(RealmInformationItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmInstagramItem.class)) {
            return clazz.cast(RealmInstagramItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem.class)) {
            return clazz.cast(RealmLinksItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmNewsItem.class)) {
            return clazz.cast(RealmNewsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPhotoItem.class)) {
            return clazz.cast(RealmPhotoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPodcastsItem.class)) {
            return clazz.cast(RealmPodcastsItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem.class)) {
            return clazz.cast(RealmPoiItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmPromoItem.class)) {
            return clazz.cast(RealmPromoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmQrcodeItem.class)) {
            return clazz.cast(RealmQrcodeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmRadioItem.class)) {
            return clazz.cast(RealmRadioItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem.class)) {
            return clazz.cast(RealmStampItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem.class)) {
            return clazz.cast(RealmTakeAwayItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTelegramItem.class)) {
            return clazz.cast(RealmTelegramItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmTwitterItem.class)) {
            return clazz.cast(RealmTwitterItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem.class)) {
            return clazz.cast(RealmYouTubeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AboutUsLocation.class)) {
            // AboutUsLocation is the 33rd comparison here, because of the four classes moved to
            // the front.
            return clazz.cast(AboutUsLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.AppPublishData.class)) {
            return clazz.cast(AppPublishDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Banner.class)) {
            return clazz.cast(BannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BannerImage.class)) {
            return clazz.cast(BannerImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.BookingService.class)) {
            return clazz.cast(BookingServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicContainer.class)) {
            return clazz.cast(ConditionalLogicContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ConditionalLogicFormEditor.class)) {
            return clazz.cast(ConditionalLogicFormEditorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Country.class)) {
            return clazz.cast(CountryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Currency.class)) {
            return clazz.cast(CurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.CustomOrderField.class)) {
            return clazz.cast(CustomOrderFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryCustomField.class)) {
            return clazz.cast(DeliveryCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.DeliveryOption.class)) {
            return clazz.cast(DeliveryOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Discount.class)) {
            return clazz.cast(DiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserCustomField.class)) {
            return clazz.cast(EndUserCustomFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EndUserField.class)) {
            return clazz.cast(EndUserFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.EventStatus.class)) {
            return clazz.cast(EventStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ForecastSettings.class)) {
            return clazz.cast(ForecastSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorLocation.class)) {
            return clazz.cast(FormEditorLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption.class)) {
            return clazz.cast(FormEditorSelectOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.GadgetSettings.class)) {
            return clazz.cast(GadgetSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Info.class)) {
            return clazz.cast(InfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.InfoRating.class)) {
            return clazz.cast(InfoRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Photo.class)) {
            return clazz.cast(PhotoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PoweredByInfo.class)) {
            return clazz.cast(PoweredByInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.PromoGadget.class)) {
            return clazz.cast(PromoGadgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RatedInfoItem.class)) {
            return clazz.cast(RatedInfoItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmCart.class)) {
            // RealmCart follows RatedInfoItem directly, because RealmAppContent and RealmAppStatus
            // were already tested at the top. Each of the 97 classes still appears exactly once.
            return clazz.cast(RealmCartRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadget.class)) {
            // RealmGadget comes next without RealmContact, which was the third test of this chain.
            return clazz.cast(RealmGadgetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem.class)) {
            return clazz.cast(RealmGadgetItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmIssuance.class)) {
            return clazz.cast(RealmIssuanceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmPromoContent.class)) {
            // RealmPromoContent follows RealmIssuance here, because RealmLong was the fourth test
            // at the top.
            return clazz.cast(RealmPromoContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampHistory.class)) {
            return clazz.cast(RealmStampHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmStampLocation.class)) {
            return clazz.cast(RealmStampLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.RssItem.class)) {
            return clazz.cast(RssItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Rules.class)) {
            return clazz.cast(RulesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.ServerCorrelation.class)) {
            return clazz.cast(ServerCorrelationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Setting.class)) {
            return clazz.cast(SettingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsObligatoryFields.class)) {
            return clazz.cast(SettingsObligatoryFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SettingsTexts.class)) {
            return clazz.cast(SettingsTextsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.Status.class)) {
            return clazz.cast(StatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.SubProduct.class)) {
            return clazz.cast(SubProductRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDown.class)) {
            return clazz.cast(TADropDownRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TADropDownOption.class)) {
            return clazz.cast(TADropDownOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice.class)) {
            return clazz.cast(TakeAwayPriceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayStatus.class)) {
            return clazz.cast(TakeAwayStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems.class)) {
            return clazz.cast(TakeAwayTabsGadgetItemsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.WidgetUpdates.class)) {
            return clazz.cast(WidgetUpdatesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannel.class)) {
            return clazz.cast(YouTubeChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.realm.YouTubeChannelVideo.class)) {
            return clazz.cast(YouTubeChannelVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.BookingFields.class)) {
            return clazz.cast(BookingFieldsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.PointDetails.class)) {
            return clazz.cast(PointDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.Points.class)) {
            return clazz.cast(PointsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.SessionToken.class)) {
            return clazz.cast(SessionTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.data.user_realm.UserToken.class)) {
            return clazz.cast(UserTokenRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.events.GroupStatus.class)) {
            return clazz.cast(GroupStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.flickr.FlickrItem.class)) {
            return clazz.cast(FlickrItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.form_editor.FormEditorItemKeep.class)) {
            return clazz.cast(FormEditorItemKeepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence.class)) {
            return clazz.cast(PoiStoredGeofenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.take_away.ViewModeControllerSettings.class)) {
            return clazz.cast(ViewModeControllerSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.RetweetedStatus.class)) {
            return clazz.cast(RetweetedStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse.class)) {
            return clazz.cast(TwitterResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterUser.class)) {
            // TwitterUser is still the last class tried, at comparison 97.
            return clazz.cast(TwitterUserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before the reader is used, so the stream position is
            // unchanged when the exception leaves.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies a managed object into an unmanaged one through its proxy. There is no checkClass
     * call, and the class always comes from the object's superclass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The superclass is taken without the instanceof RealmObjectProxy test that the other
        // object-based methods use, so the argument is expected to be a proxy instance. A plain
        // model instance gives its parent type, such as RealmObject, which matches none of the 97
        // branches, and the method throws. A null argument fails here with NullPointerException.
        Class clazz = realmObject.getClass().getSuperclass();
        // Each proxy call starts at depth 0 with the caller's maxDepth and cache. How deep linked
        // objects are copied is decided inside the proxy from those two values.
        if (clazz.equals(AppCredentials.class)) {
            // clazz is a raw Class, so clazz.cast returns Object here, and the outer (E) cast is
            // what gives the result the caller's type.
            return (E) clazz.cast(AppCredentialsRealmProxy.createDetachedCopy((AppCredentials) realmObject, 0, maxDepth, cache));
        }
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
        if (clazz.equals(AboutUsLocation.class)) {
            // AboutUsLocation is again the 30th test, reached once the superclass has failed the
            // entity and gadget_item checks.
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
        if (clazz.equals(RealmGadgetItem.class)) {
            return (E) clazz.cast(RealmGadgetItemRealmProxy.createDetachedCopy((RealmGadgetItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmIssuance.class)) {
            return (E) clazz.cast(RealmIssuanceRealmProxy.createDetachedCopy((RealmIssuance) realmObject, 0, maxDepth, cache));
        }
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
            // RealmUser is the 87th test; the cache given by the caller is passed on unchanged.
            return (E) clazz.cast(RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SessionToken.class)) {
            return (E) clazz.cast(SessionTokenRealmProxy.createDetachedCopy((SessionToken) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserToken.class)) {
            return (E) clazz.cast(UserTokenRealmProxy.createDetachedCopy((UserToken) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GroupStatus.class)) {
            return (E) clazz.cast(GroupStatusRealmProxy.createDetachedCopy((GroupStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FlickrItem.class)) {
            return (E) clazz.cast(FlickrItemRealmProxy.createDetachedCopy((FlickrItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormEditorItemKeep.class)) {
            return (E) clazz.cast(FormEditorItemKeepRealmProxy.createDetachedCopy((FormEditorItemKeep) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PoiStoredGeofence.class)) {
            return (E) clazz.cast(PoiStoredGeofenceRealmProxy.createDetachedCopy((PoiStoredGeofence) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ViewModeControllerSettings.class)) {
            return (E) clazz.cast(ViewModeControllerSettingsRealmProxy.createDetachedCopy((ViewModeControllerSettings) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RetweetedStatus.class)) {
            return (E) clazz.cast(RetweetedStatusRealmProxy.createDetachedCopy((RetweetedStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TwitterResponse.class)) {
            return (E) clazz.cast(TwitterResponseRealmProxy.createDetachedCopy((TwitterResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TwitterUser.class)) {
            // Last of the 97 tests before the exception.
            return (E) clazz.cast(TwitterUserRealmProxy.createDetachedCopy((TwitterUser) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass is not one of the model classes, which includes a plain
        // unmanaged instance being passed in.
        throw getMissingProxyClassException(clazz);
    }
}
