/*
 * Checks that opening the Places gadget stores one geofence per point in Realm, and that a
 * simulated fix at a point posts that point's notification. The notification's content intent is
 * then unpacked to check that it opens the point's detail screen with the point's id.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivityNoActionBar;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiDetailFragment;
import com.lannoren.appmakerstorenative.gadgets.poi.PoiStoredGeofence;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** The gadget list registers a geofence per point; entering one posts the point's notification. */
public class PoiGeofenceTest extends GadgetListTestCase {

    @Test
    public void enteringAPointNotifies() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        tapGadgetInList("Places");
        // The stored PoiStoredGeofence rows are counted through Realm on each poll; 2 matches the
        // two points the Places list shows.
        waitFor(() -> Realm.getDefaultInstance().where(PoiStoredGeofence.class).count() == 2);

        Location kiosk = new Location(LocationManager.GPS_PROVIDER);
        kiosk.setLatitude(52.5);
        kiosk.setLongitude(13.45);
        kiosk.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(kiosk);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under 10202, the same number the opened intent carries as
        // current_item_id below.
        waitFor(() -> shadowOf(notifications).getNotification(10202) != null);
        Notification notification = shadowOf(notifications).getNotification(10202);
        // The kiosk's push page is its description: the notification opens the point's detail screen.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        // The pending intent holds a stack of intents; the last one is the screen shown on top,
        // with the earlier ones beneath it.
        Intent opened = stack[stack.length - 1];
        assertEquals(GadgetActivityNoActionBar.class.getName(), opened.getComponent().getClassName());
        assertEquals(PoiDetailFragment.class.getName(), opened.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        // Here the detail screen gets the point's id as current_item_id, while the map's info
        // window passes it as param_id.
        assertEquals(10202L, opened.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong("current_item_id"));
    }
}
