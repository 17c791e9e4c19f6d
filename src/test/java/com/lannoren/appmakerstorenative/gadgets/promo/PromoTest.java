/*
 * Opens the promo gadget from the gadget list as a GadgetActivity and checks the offers it loads,
 * tab navigation, search, the jump into a shop and cart counts. Each test starts from openPromo
 * and waits on the screen's texts or on the recorded backend requests, since every answer arrives
 * asynchronously. The cart test reopens the activity with the same intent, to show that counts
 * come from the server rather than the local Realm.
 */
package com.lannoren.appmakerstorenative.gadgets.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.gadgets.take_away.ShopTestCase;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The promo gadget: offers of every shop, search, the way into a shop and the cart counts. */
public class PromoTest extends ShopTestCase {

    /** The promo screen loads the offers and shows them under their shop. */
    @Test
    public void offersGroupedByShop() throws Exception {
        GadgetActivity promo = openPromo();
        waitForText(promo, "Cafe shop");
        waitForText(promo, "Cappuccino");
    }

    /** Back from a tab (Hot) returns to the offers, which reload from the server. */
    @Test
    public void backFromTab() throws Exception {
        GadgetActivity promo = openPromo();
        waitForText(promo, "Cappuccino");
        tapText(content(promo), promo.getString(R.string.take_away_tab_hot));
        promo.onBackPressed();
        // Two requests for the offers, the first load and the reload after back, prove the data
        // was fetched again rather than reused.
        waitFor(() -> backend.requests().stream().filter(r -> r.contains("/promo/datas.json")).count() == 2);
        waitForText(promo, "Cappuccino");
    }

    /** A search submitted in the action bar lists the matching products of all shops. */
    @Test
    public void searchAcrossShops() throws Exception {
        GadgetActivity promo = openPromo();
        // Searched once the offers and carts are in (their answers redraw the list) and the shop's gadget is stored
        // (the search keeps only the products of the shops stored when it is first submitted).
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/promo/datas.json"))
                && backend.requests().stream().anyMatch(r -> r.contains("/promo/carts.json"))
                && promo.getRealm().where(RealmGadget.class).equalTo("key", "take_away").count() > 0);
        waitForText(promo, "Latte");
        SearchView search = (SearchView) shadowOf(promo).getOptionsMenu().findItem(R.id.search).getActionView();
        // Passing true submits the query, which is what sends it to the server instead of only
        // filtering as the user types.
        search.setQuery("sandw", true);
        // The offers list Latte and the new Sandwich; the server's search answer leaves only the Sandwich.
        waitFor(() -> visibleTexts(content(promo)).contains("Sandwich") && !visibleTexts(content(promo)).contains("Latte"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/ta_datas_search.json")));
    }

    /** An offer opens its product page in the shop. */
    @Test
    public void offerOpensTheProduct() throws Exception {
        GadgetActivity promo = openPromo();
        waitForText(promo, "Latte");
        tapText(content(promo), "Latte");
        Intent started = nextStartedActivity();
        assertEquals(TakeAwayActivity.class.getName(), started.getComponent().getClassName());
        // The shop is told which fragment to show through the "fragmentName" extra, so the product
        // page opens directly.
        assertEquals(TakeAwayItemFragment.class.getName(), started.getStringExtra("fragmentName"));
        // The started intent is built into a real TakeAwayActivity to check that the product page
        // loads from it.
        TakeAwayActivity shop = Robolectric.buildActivity(TakeAwayActivity.class, started).setup().get();
        waitForText(shop, "Add to cart");
    }

    /** The promo screen takes the cart counts from the server's carts. */
    @Test
    public void cartCountsFromServer() throws Exception {
        GadgetActivity promo = openPromo();
        waitForText(promo, "Latte");
        View row = findText(content(promo), "Latte");
        // Climbs from the text view to the ancestor row that holds the add button.
        while (row.findViewById(R.id.btnAddToCart) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnAddToCart).performClick();
        // The add is confirmed by the cart request for the product the Latte offer stands for in
        // the seed.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/cart/products/20103/add.json")));
        // The local carts are cleared, so any cart found after the reopen can only have come from
        // the server.
        promo.getRealm().executeTransaction(realm -> realm.delete(RealmCart.class));
        promo.finish();

        GadgetActivity again = Robolectric.buildActivity(GadgetActivity.class, promo.getIntent()).setup().get();
        // Two requests for carts, one per opening, show the reopened screen fetched them again.
        waitFor(() -> backend.requests().stream().filter(r -> r.contains("/promo/carts.json")).count() == 2);
        waitFor(() -> again.getRealm().where(RealmCart.class).findAll().size() == 1);
    }

    private GadgetActivity openPromo() throws Exception {
        // The gadget list's tap only starts an intent; the activity is built from it here, after
        // the fragment name it carries is checked.
        Intent started = tapGadgetInList("Offers");
        assertEquals(PromoMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        return Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
    }
}
