/*
 * Runs on the IntentService worker thread, one intent at a time, and needs no data in the intent.
 * onHandleIntent takes the freshest last known fix and returns early when there is none. It then
 * scans every stored stamp card in one Realm instance and copies the cards that are due and in
 * range out as detached objects. It closes Realm before making any network call. Then, for each
 * copied card, it sends a blocking stamp request and posts a notification only when that request
 * did not throw. A failure on one card skips only that card.
 */
package com.lannoren.appmakerstorenative.gadgets.stamp;

import android.Manifest;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.lannoren.appmakerstorenative.AMSApplication;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmStampItem;
import com.lannoren.appmakerstorenative.data.network.request.CreateAndClearStampByTokenRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmStampLocation;
import com.lannoren.appmakerstorenative.data.realm.ServerCorrelation;
import com.lannoren.appmakerstorenative.utils.AndroidIdDeviceParameter;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.LauncherUtils;
import com.lannoren.appmakerstorenative.utils.PermissionUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds geo stamps: for every stored stamp card whose next stamp is due and one of whose places is
 * within radius of the device's last known location, it asks the server for a stamp (no code is
 * needed on location) and notifies the user; the notification opens the stamp card.
 */
public class StampGeoService extends IntentService {
    private static final String TAG = "StampGeoService";

    public StampGeoService() {
        super("StampGeoService");
    }

    /**
     * The service's own worker thread does the work; this call only queues an intent for it.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, StampGeoService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = getLastLocation();
        // With no fix, no card is even read, so nothing can be stamped on this run.
        if (location == null) {
            Log.d(TAG, "No location");
            return;
        }
        List<RealmStampItem> dueStamps = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            // Server clock offset, added to every card's deadline in isDue.
            long correlationMillis = ServerCorrelation.getInMillis(realm);
            RealmResults<RealmStampItem> items = realm.where(RealmStampItem.class).findAll();
            for (RealmStampItem item : items) {
                if (isDue(item, correlationMillis) && isInRadius(item, location)) {
                    // copyFromRealm gives an unmanaged copy that stays readable after
                    // realm.close() in the finally block; a managed result would be invalid by the
                    // time addStamp reads it.
                    dueStamps.add(realm.copyFromRealm(item));
                }
            }
        } finally {
            // Closed in finally, so an exception while scanning still releases the instance, and
            // no Realm is held open during the network calls below.
            realm.close();
        }
        for (RealmStampItem item : dueStamps) {
            addStamp(item);
        }
    }

    private Location getLastLocation() {
        // Either permission is enough; with neither, the result is null as if no fix existed.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked, and the newest fix by getTime wins: a GPS fix at
            // 5000 ms and a network fix at 9000 ms give the network one.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No access to the location", e);
        }
        return best;
    }

    /**
     * A card that is not full and whose interval since the last stamp (in server time) has passed.
     */
    private static boolean isDue(RealmStampItem item, long correlationMillis) {
        // Only uncleared issuances count toward filling the card, so clearing a card makes it
        // stampable again.
        long collected = item.getIssuances().where().equalTo("isCleared", false).count();
        // Unlimited cards are never full. With quantity 10, a card holding 10 uncleared stamps is
        // skipped.
        if (!item.isUnlimited() && collected >= item.getQuantity()) {
            return false;
        }
        // A card never updated (0) is due at once. Otherwise, with last update 1000 ms, interval
        // 500 ms and correlation 200 ms, the card is due from a device time of 1700 ms.
        return item.getLastUpdateSec() == 0
                || System.currentTimeMillis() >= item.getLastUpdateMillis() + item.getIntervalMillis() + correlationMillis;
    }

    private static boolean isInRadius(RealmStampItem item, Location location) {
        // The card's own coordinates are tried first, then each extra place, and the first hit
        // wins; a place with a missing coordinate never matches.
        if (StampGeoServiceDelegate.isLocationInRadius(location, item.getLatitude(), item.getLongitude(), item.getRadius())) {
            return true;
        }
        // A null list of places leaves only the card's own coordinates to match.
        if (item.getLocations() != null) {
            for (RealmStampLocation stampLocation : item.getLocations()) {
                if (StampGeoServiceDelegate.isLocationInRadius(location, stampLocation.getLatitude(),
                        stampLocation.getLongitude(), stampLocation.getRadius())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addStamp(RealmStampItem item) {
        CreateAndClearStampByTokenRequest request = new CreateAndClearStampByTokenRequest(this,
                AndroidIdDeviceParameter.generateAndroidId(this), item.getGadgetId(), item.getId(), null, false);
        // The API must be set on the request before loadDataFromNetwork, which runs synchronously
        // here on the worker thread.
        request.setService(AMSApplication.Companion.get(this).getApiComponent().getApi());
        try {
            request.loadDataFromNetwork();
        } catch (Exception e) {
            // Not due on the server (e.g. its clock), or no network: the next visit tries again.
            Log.e(TAG, "Stamp not added", e);
            return;
        }
        // The bundle names the gadget and sets OPEN_STAMP, so tapping the notification opens
        // StampMainFragment on this card.
        GadgetParamBundle paramBundle = new GadgetParamBundle();
        paramBundle.setGadgetId(item.getGadgetId());
        Bundle bundle = paramBundle.getBundle();
        bundle.putBoolean(GadgetParamBundle.OPEN_STAMP, true);
        // The card id, cast to int, serves both as the PendingIntent request code and as the
        // notification id. Each card therefore gets its own intent, FLAG_UPDATE_CURRENT refreshes
        // its extras, and a later stamp on the same card replaces that card's notification.
        PendingIntent contentIntent = PendingIntent.getActivity(this, (int) item.getId(),
                GadgetActivity.getStartIntent(this, StampMainFragment.class.getName(), bundle),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification title joins two strings, and its text is the card's title.
        LauncherUtils.generateNotification(this, getString(R.string.added_) + getString(R.string._stamp),
                item.getTitle(), contentIntent, false, (int) item.getId());
    }
}
