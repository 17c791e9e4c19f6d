/*
 * Drives the stamp card gadget against the backend's card data, which card() and issuances() read
 * and change in place. Stamps come by code through the "stamp" dialog, by location once the device
 * is inside a place's radius and the countdown runs out, or by entering a stamp geofence. moveTo
 * feeds simulated fixes to the location service.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampCreateDialogFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampGeofencesRetainFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampHistoryFragment;
import com.lannoren.appmakerstorenative.gadgets.stamp.StampMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The stamp card by code, by location with its countdown, and by the stamp geofences. */
public class StampTest extends GadgetTestCase {

    /**
     * Key in the card's _holders object under which issuances() reads and seeds stamps; the tests
     * expect the backend to file this device's stamps under it.
     */
    private static final String DEVICE = "a1b2c3d4e5f60708";

    @Test
    public void addAStampByCodeSeeItInTheHistoryAndClearTheFullCard() throws Exception {
        JsonObject card = card();
        // The card loses its coordinates and locations so location plays no part, and quantity 1
        // lets a single stamp fill it.
        card.remove("latitude");
        card.remove("longitude");
        card.add("locations", new JsonArray());
        card.addProperty("quantity", 1);
        GadgetActivity activity = openGadget("Stamp card");
        StampMainFragment stamps = shown(activity, StampMainFragment.class);
        View add = stamps.getView().findViewById(R.id.button);
        waitFor(() -> add.getVisibility() == View.VISIBLE);

        add.performClick();
        enterCode(activity, "COFFEE");
        View clear = stamps.getView().findViewById(R.id.btnClearStamps);
        // The clear button appears and the add button goes once the single stamp fills the card.
        waitFor(() -> clear.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.getVisibility());

        clear.performClick();
        // Clearing the full card asks for a code through the same dialog.
        enterCode(activity, "COFFEE");
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        // The cleared stamp stays on the backend flagged is_cleared, so the history below still
        // lists one entry.
        assertTrue(issuances().get(0).getAsJsonObject().get("is_cleared").getAsBoolean());

        shadowOf(activity).clickMenuItem(R.id.stamp_history);
        StampHistoryFragment history = shown(activity, StampHistoryFragment.class);
        assertEquals(1, ((ListView) history.getView()).getAdapter().getCount());
    }

    @Test
    public void outsideEveryStampRadiusTheCardNamesTheNearestPlace() throws Exception {
        startApp("Stamp card");
        grantLocation();
        GadgetActivity activity = tap("Stamp card");
        StampMainFragment stamps = shown(activity, StampMainFragment.class);

        moveTo(52.60, 13.40); // some 9 km north of both places
        TextView hint = stamps.getView().findViewById(R.id.tvNotInRadius);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        // The hint text doubles as the failure message, showing what was named instead.
        assertTrue(hint.getText().toString(), hint.getText().toString().contains("2 Park Lane"));
        // No countdown is shown while the device is outside every radius.
        assertEquals(View.GONE, stamps.getView().findViewById(R.id.linear_layout_timer).getVisibility());
    }

    @Test
    public void inTheRadiusTheCountdownEndsWithAStampFromTheGeoService() throws Exception {
        card().addProperty("interval_minutes", 1);
        startApp("Stamp card");
        grantLocation();
        // With interval_minutes 1 and now at T seconds, the seeded stamp is dated T + 8 - 60 = T -
        // 52, so one interval after it is T + 8.
        long due = System.currentTimeMillis() / 1000 + 8;
        issuances().add(issuance(due - 60)); // the next stamp is due in 8 seconds
        GadgetActivity activity = tap("Stamp card");
        StampMainFragment stamps = shown(activity, StampMainFragment.class);

        moveTo(52.5201, 13.4051);
        View timer = stamps.getView().findViewById(R.id.linear_layout_timer);
        waitFor(() -> timer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, stamps.getView().findViewById(R.id.tvNotInRadius).getVisibility());

        // The countdown runs on the main looper's clock: run it past the at most 8 seconds it was given.
        Thread.sleep(Math.max(0, due * 1000 + 500 - System.currentTimeMillis()));
        // The sleep moves real time past the due second, and idleFor runs the main looper's queued
        // work over 9 seconds, more than the 8 the countdown needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Two issuances: the seeded one plus the stamp added when the countdown ended.
        waitFor(() -> issuances().size() == 2);
        // The new stamp starts the countdown to the next one.
        TextView left = stamps.getView().findViewById(R.id.timer);
        // With a one-minute interval the new countdown reads 00:01:00 or 00:00:xx, hence the [01]
        // in the minutes.
        waitFor(() -> left.getText().toString().matches("00:0[01]:\\d\\d") && timer.getVisibility() == View.VISIBLE);
    }

    @Test
    public void enteringAStampGeofenceAddsTheStamp() throws Exception {
        card().addProperty("interval_minutes", 60); // one stamp a visit
        grantLocation();
        startApp("Stamp card");
        // Waits for the retain fragment under its TAG, so the move below happens after it is
        // attached.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(StampGeofencesRetainFragment.TAG) != null);

        moveTo(52.5301, 13.4101); // the card's second place, 2 Park Lane
        waitFor(() -> issuances().size() == 1);
        // Checked again right after the wait, so a second stamp already added by then fails the
        // test.
        assertEquals(1, issuances().size());
    }

    /**
     * Fills the "stamp" dialog with a code, confirms it with its positive button
     * (android.R.id.button1) and returns once the dialog is gone, so callers see the code's
     * effect.
     */
    private void enterCode(GadgetActivity activity, String code) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("stamp") != null);
        StampCreateDialogFragment dialog = (StampCreateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("stamp");
        ((EditText) dialog.getView().findViewById(R.id.etCode)).setText(code);
        dialog.getView().findViewById(android.R.id.button1).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("stamp") == null);
    }

    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Builds a GPS fix with the current time and 5 m accuracy and hands it to the shadow
     * LocationManager, which delivers it to registered listeners.
     */
    private static void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
    }

    private JsonObject card() {
        // The card lives in the backend's data, so changes made through it are what the app loads.
        return gadget(1016).getAsJsonArray("items").get(0).getAsJsonObject();
    }

    /** This device's stamps on the backend's card. */
    private JsonArray issuances() {
        // Creates _holders and this device's array when they are absent and returns the array held
        // inside the backend's data. Adding to it seeds a stamp, and its size counts the stamps
        // the backend stored.
        JsonObject card = card();
        if (!card.has("_holders")) {
            card.add("_holders", new JsonObject());
        }
        if (!card.getAsJsonObject("_holders").has(DEVICE)) {
            card.getAsJsonObject("_holders").add(DEVICE, new JsonArray());
        }
        return card.getAsJsonObject("_holders").getAsJsonArray(DEVICE);
    }

    /**
     * A stamp record that is not cleared, dated in seconds like the due value computed above, with
     * id fixed at 1.
     */
    private static JsonObject issuance(long time) {
        JsonObject issuance = new JsonObject();
        issuance.addProperty("id", 1);
        issuance.addProperty("created_at", time);
        issuance.addProperty("updated_at", time);
        issuance.addProperty("is_cleared", false);
        return issuance;
    }
}
