/*
 * Turns geofence entry events into notifications for points of interest. onHandleIntent drops the
 * event when the app status is missing or protection is on without a user token, then decodes the
 * GeofencingEvent and acts only on ENTER transitions. sendNotifications maps each triggering
 * geofence's request id back to a stored POI, and sendNotification picks what tapping the
 * notification does from the POI's push page: launching a target built from its notification text,
 * or opening the POI detail screen on top of the POI list, optionally with its QR code shown.
 */
package com.lannoren.appmakerstorenative.gadgets.poi;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmPoiItem;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import io.realm.Realm;

import java.util.List;

public class PoiGeofenceTransitionsIntentService extends IntentService {
    private static final String TAG = "PoiGeofenceService";

    public PoiGeofenceTransitionsIntentService() {
        super("PoiGeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RealmAppStatus realmAppStatus = RealmAppStatus.getInstance();
        if (realmAppStatus == null || (realmAppStatus.isProtection() && TextUtils.isEmpty(UserToken.getStaticToken()))) {
            Log.e(TAG, "Not authorized");
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this, geofencingEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // Exit and dwell transitions are ignored; only entering a fence notifies.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            sendNotifications(triggeringGeofences);
            Log.i(TAG, triggeringGeofences.toString());
        }
    }

    private void sendNotifications(List<Geofence> triggeringGeofences) {
        // One Realm instance serves the whole batch and is closed only after every notification is
        // built, because the managed POI objects read inside sendNotification cannot be used once
        // it closes.
        Realm realm = Realm.getDefaultInstance();
        for (Geofence geofence : triggeringGeofences) {
            // Request ids must be the decimal POI id, e.g. "42" matches the item with id 42; a
            // non-numeric id throws NumberFormatException, and ids with no matching item are
            // skipped.
            long poiId = Long.valueOf(geofence.getRequestId());
            RealmPoiItem poiItem = realm.where(RealmPoiItem.class).equalTo("id" , poiId).findFirst();
            if (poiItem != null) {
                sendNotification(poiItem);
            }
        }
        realm.close();
    }

    private void sendNotification(RealmPoiItem poiItem) {
        String notificationMessage = poiItem.getNotification();
        // Example: an empty notification text with address Main St 1 gives the title Main St 1;
        // the POI name is passed as the next text argument.
        String notificationTitle = TextUtils.isEmpty(notificationMessage) ? poiItem.getAddress() : notificationMessage;
        PendingIntent contentIntent;
        Pages page = Pages.getPageByText(poiItem.getPushPage());
        switch (page) {
            case CALL_PHONE:
            case SMS_PHONE:
            case EMAIL:
            case FACEBOOK_URL:
            case YOUTUBE_URL:
                // For these pages the notification text itself is what getLaunchIntent receives,
                // not the POI's stored phone, email or URL fields.
                contentIntent = PendingIntent.getActivity(
                        this,
                        0,
                        LauncherUtils.getLaunchIntent(notificationMessage),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                LauncherUtils.generateNotification(this, notificationTitle, poiItem.getName(), contentIntent, false, (int) poiItem.getId());
                break;
            case QR_IMAGE:
                // QR pages open the detail screen with its QR dialog shown at once; every other
                // page opens the plain detail screen.
                contentIntent = generateStartPoiIntent(poiItem.getGadgetId(), poiItem.getId(), true);
                LauncherUtils.generateNotification(this, notificationTitle, poiItem.getName(), contentIntent, false, (int) poiItem.getId());
                break;
            default:
                contentIntent = generateStartPoiIntent(poiItem.getGadgetId(), poiItem.getId(), false);
                LauncherUtils.generateNotification(this, notificationTitle, poiItem.getName(), contentIntent, false, (int) poiItem.getId());
                break;
        }
        Log.d(TAG, poiItem.toString());
    }

    private PendingIntent generateStartPoiIntent(long gadgetId, long poiItemId, boolean showQrCode) {
        // The back stack puts the POI list under the detail screen, so Back from a
        // notification-opened detail returns to the list.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        GadgetParamBundle paramBundle = new GadgetParamBundle();
        paramBundle.setGadgetId(gadgetId);
        paramBundle.setParentId(gadgetId);
        paramBundle.setCurrentItemId(poiItemId);
        Bundle bundle = paramBundle.getBundle();
        // Both intents share this bundle, so the list also receives the QR flag and current item
        // id.
        bundle.putBoolean(PoiDetailFragment.ARG_SHOW_QR_CODE, showQrCode);
        Intent parentIntent = GadgetActivity.getStartIntent(this, PoiMainFragment.class.getCanonicalName(), bundle);
        Intent detailIntent = GadgetActivityNoActionBar.getStartIntent(this, PoiDetailFragment.class.getCanonicalName(), bundle);
        taskStackBuilder
                .addNextIntentWithParentStack(parentIntent)
                .addNextIntent(detailIntent);
        int uniquePeddingIntentCode = (int)(gadgetId + poiItemId); //need unique code
        // Example: gadget 3 and item 40 give request code 43; FLAG_CANCEL_CURRENT drops any
        // earlier pending intent with that code so its extras, including the QR flag, are
        // replaced.
        return taskStackBuilder.getPendingIntent(uniquePeddingIntentCode, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
