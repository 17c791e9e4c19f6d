/*
 * Tests the shop's browsing screens: the opening state, category lists and search, the category
 * chooser, the product page with its photo viewer, and the plus and minus buttons on list rows. A
 * screen started for a result is built by hand from the recorded intent. Its result is then handed
 * back to the shop with receiveResult, so the shop's result handling runs as it would on a device.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.utils.ZoomImageViewerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The shop's product screens: opening, browsing, categories, a product, +/- from the list. */
public class TakeAwayCatalogueTest extends ShopTestCase {

    /** The shop opens from the gadget list with its bottom bar and loads the tabs and the cart. */
    @Test
    public void shopOpensWithBottomBar() throws Exception {
        TakeAwayActivity shop = openShop();
        // The tabs load asynchronously, so the test waits for them before checking that the cart
        // was requested.
        waitFor(() -> shop.getTaTabsItems() != null);
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/take_away/cart.json")));
        // The products tab being selected shows that the shop starts on the catalogue.
        assertTrue(shop.findViewById(R.id.btnProducts).isSelected());
    }

    /** A category tap opens its products, and a search lists the matches of the whole level. */
    @Test
    public void categoryShowsItsProducts() throws Exception {
        TakeAwayActivity shop = openShop();
        tapText(content(shop), "Coffee");
        waitFor(() -> findText(content(shop), "Cappuccino") != null);
        assertNotNull(findText(content(shop), "Latte"));

        // The search view is the action view of the options menu's search item, reached through
        // Robolectric's shadow of the activity.
        SearchView search = (SearchView) shadowOf(shop).getOptionsMenu().findItem(R.id.search).getActionView();
        // The lowercase query still finds Latte and hides Cappuccino, so the search ignores case.
        search.setQuery("latte", true);
        waitFor(() -> findText(content(shop), "Cappuccino") == null);
        assertNotNull(findText(content(shop), "Latte"));
    }

    /** The category picker opens the chooser; the picked subcategory opens in the shop. */
    @Test
    public void pickedCategoryOpens() throws Exception {
        TakeAwayActivity shop = openShop();
        tapText(content(shop), "Coffee");
        waitFor(() -> findText(content(shop), "Latte") != null);
        shop.findViewById(R.id.llCategoryPicker).performClick();
        // The picker starts ChooseCategoryActivity for a result.
        ShadowActivity.IntentForResult chooserIntent = nextStartedActivityForResult(shop);
        assertEquals(ChooseCategoryActivity.class.getName(), chooserIntent.intent.getComponent().getClassName());

        ChooseCategoryActivity chooser = Robolectric.buildActivity(ChooseCategoryActivity.class, chooserIntent.intent).setup().get();
        waitFor(() -> findText(content(chooser), "Food") != null);
        tapText(content(chooser), "Food");
        waitFor(() -> findText(content(chooser), "Cakes") != null);
        tapText(content(chooser), "Cakes");
        // Tapping a category with no subcategories finishes the chooser; its result code and
        // intent then go back to the shop.
        assertTrue(chooser.isFinishing());

        shadowOf(shop).receiveResult(chooserIntent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Cheesecake showing proves that the shop opened the Cakes category under Food.
        waitFor(() -> findText(content(shop), "Cheesecake") != null);
    }

    /** A product tap shows the product with its sizes; its photo opens the zoom viewer. */
    @Test
    public void productShowsSizesAndZoom() throws Exception {
        TakeAwayActivity shop = openShop();
        openProduct(shop, "Coffee", "Espresso");
        assertNotNull(findText(content(shop), "Single 2.00 USD"));
        View photo = shop.findViewById(R.id.image);
        // A down and an up at the same point, 10 ms apart, make a tap on the photo.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(ZoomImageViewerActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** + on a list row adds one unit at once and on the server; - takes it away again. */
    @Test
    public void plusAndMinusInTheList() throws Exception {
        TakeAwayActivity shop = openShop();
        tapText(content(shop), "Coffee");
        waitFor(() -> findText(content(shop), "Latte") != null);
        View row = rowOf(content(shop), "Latte");
        row.findViewById(R.id.btnAddToCart).performClick();
        // The row's + calls the list's add endpoint with the Latte's id in its path.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/cart/products/20103/add.json")));
        TextView badge = shop.findViewById(R.id.tvCount);
        waitFor(() -> "1".contentEquals(badge.getText()));
        Thread.sleep(600); // taps within half a second are ignored
        rowOf(content(shop), "Latte").findViewById(R.id.btnRemoveFromCart).performClick();
        // Going under the product's minimum amount asks first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/cart/products/20103/remove.json")));
        // At zero items the badge is hidden rather than showing 0.
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Climbs from the title to the row that holds the + button.
     */
    private static View rowOf(View root, String title) {
        View view = findText(root, title);
        while (view.findViewById(R.id.btnAddToCart) == null) {
            view = (View) view.getParent();
        }
        return view;
    }
}
