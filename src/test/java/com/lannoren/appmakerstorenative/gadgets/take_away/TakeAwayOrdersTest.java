/*
 * Drives the take-away shop's order history through the UI under Robolectric, using the
 * ShopTestCase helpers. Each test goes through openHistory: it opens the shop, signs in, switches
 * to the history tab and waits until order #5001 is listed. Then one test opens an order's detail
 * lines, one rebuilds the activity from parcelled saved state, and one reorders through a
 * confirmation dialog.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertFalse;

import com.lannoren.appmakerstorenative.R;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The order history tab: the orders, their details and ordering one again. */
public class TakeAwayOrdersTest extends ShopTestCase {

    /** The signed-in user's shop on its history tab, once order #5001 is listed. */
    private TakeAwayActivity openHistory() throws Exception {
        TakeAwayActivity shop = openShop();
        signIn(shop);
        shop.findViewById(R.id.btnHistory).performClick();
        // Callers rely on this wait, because the row appears only after the history has loaded.
        // Tapping or searching earlier would find nothing.
        waitForText(shop, "ORD #5001 (3)");
        return shop;
    }

    /** The history lists the user's orders of the period; a tap shows an order's lines. */
    @Test
    public void historyAndDetails() throws Exception {
        TakeAwayActivity shop = openHistory();
        tapText(content(shop), "ORD #5001 (3)");
        waitForText(shop, "Cheesecake (1)");
    }

    /** An order's details rebuilt from saved state (the app restored after the system stopped it) still show its lines as available. */
    @Test
    public void restoredDetailsKeepLinesAvailable() throws Exception {
        TakeAwayActivity shop = openHistory();
        tapText(content(shop), "ORD #5001 (3)");
        waitForText(shop, "Cheesecake (1)");
        // The system keeps the saved state as parcel bytes while the app is stopped.
        Bundle saved = new Bundle();
        // Runs the save path the system runs before stopping the activity, filling saved with
        // whatever the activity and its views store.
        new Instrumentation().callActivityOnSaveInstanceState(shop, saved);
        // Writing the bundle to a parcel and reading it back forces every value through its
        // parcelled form. A bundle passed on directly would keep the live objects and hide state
        // that does not survive the trip.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds to the start so that readBundle reads from the first byte just written.
        parcel.setDataPosition(0);

        // A new activity built from the same intent and the re-read bundle models the restart. The
        // test's class loader lets readBundle find the app's parcelable classes.
        TakeAwayActivity restored = Robolectric.buildActivity(TakeAwayActivity.class, shop.getIntent())
                .setup(parcel.readBundle(getClass().getClassLoader())).get();
        waitForText(restored, "Cheesecake (1)");
        // If the lines came back without their availability, the not-available message would be
        // visible. Its absence from the visible texts is the check.
        assertFalse(visibleTexts(content(restored)).contains(restored.getString(R.string.take_away_product_not_available_msg)));
    }

    /** The cart button of a past order puts its lines into the cart and opens it. */
    @Test
    public void reorderFillsTheCart() throws Exception {
        TakeAwayActivity shop = openHistory();
        android.view.View row = findText(content(shop), "ORD #5001 (3)");
        // The cart button is not inside the text view, so the walk climbs parents until one has
        // btnAddToCart in its subtree.
        while (row.findViewById(R.id.btnAddToCart) == null) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.btnAddToCart).performClick();
        // The reorder asks for confirmation in an AlertDialog. Polling covers a dialog shown after
        // the click returns.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        // reduce((a, b) -> b) keeps the last AlertDialog shown, so any dialog shown earlier in the
        // run is skipped. Its positive button accepts the reorder.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).map(d -> (AlertDialog) d)
                .reduce((a, b) -> b).get().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The opened cart shows the reordered product's line.
        waitForText(shop, "Cafe shop. Cappuccino");
    }
}
