/*
 * Drives the City guide gadget end to end against the test backend. openCatalogue taps the gadget
 * in the list, checks which fragment the launch intent names, and builds the activity once the top
 * categories show. Each test then walks categories, articles, the tag filter, the route map or the
 * rating form by clicking visible texts and polling with waitFor. It checks both the screen and
 * the backend's data, which pendingRatings reads for the ratings kept for moderation.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.gadgets.information.InformationMainFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.information.InfoCreateRatingFragment;
import com.lannoren.appmakerstorenative.gadgets.information.RouteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The information catalogue (key information, "City guide"). */
public class InformationTest extends GadgetListTestCase {

    /**
     * Returns an activity already showing the first level, so callers can click "Museums" or
     * "Parks" without waiting themselves.
     */
    private GadgetActivity openCatalogue() throws Exception {
        Intent started = tapGadgetInList("City guide");
        // The list launches a generic GadgetActivity, so the fragment it will host is known only
        // from this extra.
        assertEquals(InformationMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Museums") != null && findText(root, "Parks") != null);
        return gadget;
    }

    /** A category opens its articles, an article its page with contacts. */
    @Test
    public void browseCategoryAndArticle() throws Exception {
        GadgetActivity gadget = openCatalogue();
        View root = gadget.findViewById(android.R.id.content);
        click(root, "Museums");
        waitFor(() -> findText(root, "City museum") != null && findText(root, "Art gallery") != null);
        click(root, "City museum");
        // The phone number shows only on the article page, so its arrival marks that the page has
        // opened.
        waitFor(() -> findText(root, "+15550110") != null);
        assertNotNull(findText(root, "5 Museum Island"));
        // With the gallery's row gone, the page stands in place of the category's article list
        // rather than beside it.
        assertNull(findText(root, "Art gallery"));
    }

    /** The level is sorted by distance from the device; a tag filter narrows it. */
    @Test
    public void distanceOrderAndTagFilter() throws Exception {
        // Permissions and the simulated fix are set before openCatalogue, so the level has a
        // device position when its articles are first listed.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device was last seen by the art gallery.
        android.location.Location nearGallery = new android.location.Location("gps");
        nearGallery.setLatitude(52.521);
        nearGallery.setLongitude(13.41);
        nearGallery.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(nearGallery);
        GadgetActivity gadget = openCatalogue();
        View root = gadget.findViewById(android.R.id.content);
        click(root, "Museums");
        waitFor(() -> visibleTexts(root).contains("Art gallery"));
        // The comparison relies on visibleTexts returning texts in screen order: a smaller index
        // means the gallery is listed above the museum.
        assertTrue(visibleTexts(root).indexOf("Art gallery") < visibleTexts(root).indexOf("City museum"));

        shadowOf(gadget).clickMenuItem(R.id.filter);
        // The tags dialog is found under its class's canonical name, the tag the test expects it
        // to be added with.
        waitFor(() -> gadget.getSupportFragmentManager().findFragmentByTag(
                com.lannoren.appmakerstorenative.gadgets.information.InformationDialogTagsFragment.class.getCanonicalName()) != null);
        android.support.v4.app.DialogFragment tags = (android.support.v4.app.DialogFragment) gadget.getSupportFragmentManager()
                .findFragmentByTag(com.lannoren.appmakerstorenative.gadgets.information.InformationDialogTagsFragment.class.getCanonicalName());
        // Waits for the rows; the next line reaches a box through the parent row of the "history"
        // label, so it ticks that tag's box and not merely the first one.
        waitFor(() -> tags.getView().findViewById(R.id.check_box) != null);
        ((View) findText(tags.getView(), "history").getParent()).findViewById(R.id.check_box).performClick();
        tags.getView().findViewById(R.id.btnShow).performClick();
        // Once applied, only articles with the history tag remain: the gallery goes and the museum
        // stays.
        waitFor(() -> findText(root, "Art gallery") == null);
        assertNotNull(findText(root, "City museum"));
    }

    /** The route menu maps the level's items; a marker shows its popup, which opens the item's page. */
    @Test
    public void levelItemsOnTheMap() throws Exception {
        GadgetActivity gadget = openCatalogue();
        click(gadget.findViewById(android.R.id.content), "Museums");
        waitFor(() -> findText(gadget.findViewById(android.R.id.content), "Art gallery") != null);
        shadowOf(gadget).clickMenuItem(R.id.route);
        Intent started = nextStartedActivity();
        assertEquals(RouteActivity.class.getName(), started.getComponent().getClassName());

        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, started).setup().get();
        // A one-element array lets the getMapAsync callback hand the map out of the lambda, which
        // can't assign a local.
        GoogleMap[] map = new GoogleMap[1];
        findMap(route.findViewById(android.R.id.content)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2);
        assertEquals(52.5185, map[0].getCameraPosition().target.latitude, 0.01);
        // No marker order is assumed: the museum's marker is picked by title from either slot.
        Marker museum = map[0].getMarkers().get(0).getTitle().equals("City museum") ? map[0].getMarkers().get(0) : map[0].getMarkers().get(1);
        map[0].performMarkerClick(museum);
        // Idling the main looper runs what the marker click queued, so the popup's address can be
        // found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(findText(route.findViewById(android.R.id.content), "5 Museum Island"));

        route.findViewById(R.id.rlDetailsContainer).performClick();
        Intent details = nextStartedActivity();
        assertEquals(InformationMainFragment.class.getName(), details.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        // The details intent carries the item's id as param_id; 10193 is the id expected for the
        // City museum.
        assertEquals(10193L, details.getBundleExtra(BaseGadgetActivity.BUNDLE).getLong("param_id"));
    }

    /** The ratings of an article, then a new rating, which the server keeps for moderation. */
    @Test
    public void rateAnArticle() throws Exception {
        GadgetActivity gadget = openRatingForm();
        ((android.widget.TextView) gadget.findViewById(R.id.etName)).setText("Ann");
        ((android.widget.TextView) gadget.findViewById(R.id.etComment)).setText("Nice");
        // The test sets no rate, so the 5 asserted below is the rate the form sends on its own.
        gadget.findViewById(R.id.btnSend).performClick();
        waitFor(() -> pendingRatings().size() == 1);
        // The send button disappearing shows the form closed after the rating was accepted.
        waitFor(() -> gadget.findViewById(R.id.btnSend) == null);
        JsonObject rating = pendingRatings().get(0).getAsJsonObject();
        assertEquals(5, rating.get("rate").getAsInt());
        assertEquals("Ann", rating.get("name").getAsString());
    }

    /** A guest's rating without a name is refused: the error is shown and the form stays. */
    @Test
    public void ratingWithoutNameIsRefused() throws Exception {
        GadgetActivity gadget = openRatingForm();
        gadget.findViewById(R.id.btnSend).performClick();
        // The refusal is visible only as a toast, so the test waits for one and checks its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("can't be blank"));
        assertEquals(0, pendingRatings().size());
        assertNotNull(gadget.findViewById(R.id.btnSend));
    }

    /**
     * Walks from the catalogue to the museum's article, then to its ratings list, which already
     * holds a "Great!" rating, and then to the new-rating form. It returns once
     * InfoCreateRatingFragment fills R.id.container.
     */
    private GadgetActivity openRatingForm() throws Exception {
        GadgetActivity gadget = openCatalogue();
        View root = gadget.findViewById(android.R.id.content);
        click(root, "Museums");
        waitFor(() -> findText(root, "City museum") != null);
        click(root, "City museum");
        waitFor(() -> gadget.findViewById(R.id.llRating) != null && gadget.findViewById(R.id.llRating).isShown());
        gadget.findViewById(R.id.llRating).performClick();
        waitFor(() -> findText(root, "Great!") != null);
        gadget.findViewById(R.id.btnRateIt).performClick();
        waitFor(() -> gadget.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InfoCreateRatingFragment
                && gadget.findViewById(R.id.btnSend) != null);
        return gadget;
    }

    /**
     * Reads the museum's ratings awaiting moderation straight from the backend's data, along a
     * fixed path: the gadget at index 18, its first item, then that item's first item.
     */
    private JsonArray pendingRatings() {
        JsonObject museum = backend.data().getAsJsonArray("gadgets").get(18).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // Before any rating is sent the key is absent; a fresh empty array lets callers compare
        // size() with 0, though that array isn't attached to the backend's data.
        return museum.has("_pending_ratings") ? museum.getAsJsonArray("_pending_ratings") : new JsonArray();
    }
}
