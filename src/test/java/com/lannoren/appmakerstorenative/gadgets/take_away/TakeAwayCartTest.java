/*
 * Tests the cart from both ends: the product page's add and remove buttons, and the cart screen's
 * lines, totals and quantity changes. Each test opens the shop through ShopTestCase, acts on
 * views, then checks either the screen or the requests the fake backend recorded. Several tests
 * first edit the backend's catalogue JSON through product, so the server serves a changed product
 * before the shop loads it.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product page's cart buttons and the cart screen. */
public class TakeAwayCartTest extends ShopTestCase {

    /** The shop's cart, opened once a Cappuccino with an Extra shot was added from its product page. */
    private TakeAwayActivity cartWithExtraShot() throws Exception {
        TakeAwayActivity shop = openShop();
        openProduct(shop, "Coffee", "Cappuccino");
        ((CheckBox) findText(content(shop), "Extra shot - 1.00 USD")).setChecked(true);
        tapText(content(shop), "Add to cart");
        // The badge reaching 1 means the add round trip has finished.
        waitFor(() -> "1".contentEquals(((TextView) shop.findViewById(R.id.tvCount)).getText()));
        shop.findViewById(R.id.btnCart).performClick();
        waitFor(() -> findText(content(shop), "Extra shot") != null);
        return shop;
    }

    /** A product goes into the cart with the chosen sub-product. */
    @Test
    public void addWithSubProduct() throws Exception {
        cartWithExtraShot();
        // The product page posts to the cart items endpoint, unlike the list's add.json that
        // addFromList waits for.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/take_away/cart/items.json")));
    }

    /** Removing a sub-product row from the cart takes its price off the total. */
    @Test
    public void removedSubProductLeavesTheTotal() throws Exception {
        TakeAwayActivity shop = cartWithExtraShot();
        TextView total = shop.findViewById(R.id.take_away_total);
        // 4.50 is the product together with its 1.00 Extra shot, so removing the sub-product row
        // must leave 3.50.
        assertEquals("Total: 4.50 USD", total.getText().toString());

        View row = findText(content(shop), "Extra shot");
        // Climbs from the Extra shot text to the row that holds its remove button.
        while (row.findViewById(R.id.take_away_remove_position) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.take_away_remove_position).performClick();
        // The total is checked right after the click with no wait, so the cart recomputes it on
        // screen.
        assertEquals("Total: 3.50 USD", total.getText().toString());
    }

    /** The cart lists the lines; a changed quantity is sent when the screen is left. */
    @Test
    public void cartQuantityIsSaved() throws Exception {
        TakeAwayActivity shop = openShop();
        addFromList(shop, "Coffee", "Latte");
        shop.findViewById(R.id.btnCart).performClick();
        waitFor(() -> findText(content(shop), "Cafe shop. Latte") != null);
        // The first view showing exactly "+" is the Latte line's quantity button, since the cart
        // has one line.
        tapText(content(shop), "+");
        // Switching to the products tab leaves the cart, which is when the changed quantity is
        // sent as a PUT.
        shop.findViewById(R.id.btnProducts).performClick();
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.startsWith("PUT ") && r.contains("/take_away/cart.json")));

        shop.findViewById(R.id.btnCart).performClick();
        waitFor(() -> findText(content(shop), "Cafe shop. Latte") != null);
        // Reopening the cart shows 2: the one unit added plus the tap.
        assertTrue(visibleTexts(content(shop)).contains("2"));
    }

    /** The product page refuses more than the stock left. */
    @Test
    public void quantityNotAvailable() throws Exception {
        // With one unit left on the server, the first add takes it and the second must be refused.
        product(20104).addProperty("remaining_quantity", 1);
        TakeAwayActivity shop = openShop();
        openProduct(shop, "Coffee", "Coffee beans 1 kg");
        shop.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/take_away/cart/items.json")));
        Thread.sleep(600); // taps within half a second are ignored
        shop.findViewById(R.id.btnAddToCart).performClick();
        // The refusal is read back from the latest toast shown by the product page.
        assertEquals("This quantity is not available.", ShadowToast.getTextOfLatestToast());
    }

    /** Minimum amount: going under the product's minimum asks first; Cancel keeps the amount. */
    @Test
    public void minimumAmountKeptOnCancel() throws Exception {
        // A base_qty of 2 makes the first add put in two units, as the badge then shows.
        product(20201).addProperty("base_qty", 2);
        TakeAwayActivity shop = openShop();
        openProduct(shop, "Food", "Sandwich");
        shop.findViewById(R.id.btnAddToCart).performClick();
        waitFor(() -> "2".contentEquals(((TextView) shop.findViewById(R.id.tvCount)).getText()));
        Thread.sleep(600); // taps within half a second are ignored
        shop.findViewById(R.id.btnRemoveFromCart).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog text is compared with the string resource formatted with the same minimum of
        // 2.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(shop.getString(R.string.warning_cart_minimum_amount_of_product, 2)));
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // A wait on a condition that is already true gives the app one pass of whatever waitFor
        // runs before the assertions.
        waitFor(() -> true);
        assertEquals("2", ((TextView) shop.findViewById(R.id.tvCount)).getText().toString());
        // No remove request reached the backend, so Cancel kept the amount on the server as well.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("/remove.json")));
    }

    /** Products that became unavailable are taken out of the cart when it opens. */
    @Test
    public void unavailableItemsRemoved() throws Exception {
        TakeAwayActivity shop = openShop();
        addFromList(shop, "Coffee", "Latte");
        // Setting deleted_at on the Latte after it was added makes the next cart load find it
        // unavailable.
        product(20103).addProperty("deleted_at", 1767225600L);
        shop.findViewById(R.id.btnCart).performClick();
        // Opening the cart is what sends the DELETE for the unavailable line.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.startsWith("DELETE ") && r.contains("/cart/products/")));
        assertNull(findText(content(shop), "Cafe shop. Latte"));
    }

    /**
     * Finds a product in the backend's catalogue by id and returns the same JsonObject, so
     * properties added to it change what the backend serves. An unknown id fails the test with the
     * id as the message.
     */
    private JsonObject product(long id) {
        for (com.google.gson.JsonElement e : backend.data().getAsJsonObject("shop").getAsJsonArray("catalogue")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }
}
