/*
 * Tests adding and editing an article in the information gadget as a signed-in team member. signIn
 * posts credentials to the test backend's sign-in endpoint and stores the returned token and user
 * the way the app keeps them. Each test opens the gadget from the list, walks to the Museums
 * category, and drives CreateItemFragment through the options menu. The first test answers the
 * place picker with a fixed place, and both check the backend's stored category afterwards.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.information.CreateItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A team member adds an article to a category, with a place from the place picker. */
public class InformationArticleTest extends GadgetListTestCase {

    @Test
    public void teamMemberAddsAnArticle() throws Exception {
        // Sign-in must come before the gadget opens, so the gadget opens with the user signed in.
        signIn("demo", "secret1");
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, tapGadgetInList("City guide")).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Museums") != null);
        // The category row opens its list of articles, which holds Art gallery.
        click(root, "Museums");
        waitFor(() -> findText(root, "Art gallery") != null);

        shadowOf(gadget).clickMenuItem(R.id.menu_item_add_article);
        // The form is ready when CreateItemFragment fills the container and its title field is in
        // the view tree.
        waitFor(() -> gadget.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateItemFragment
                && gadget.findViewById(R.id.etTitle) != null);
        ((TextView) gadget.findViewById(R.id.etTitle)).setText("Toy museum");
        ((TextView) gadget.findViewById(R.id.etDescription)).setText("Old toys");
        // The location field starts the place picker for a result.
        gadget.findViewById(R.id.tvCreateLocation).performClick();
        // The place picker (a Play services screen) answers with the chosen place.
        Intent picker = nextStartedActivityForResult(gadget).intent;
        assertEquals(PlacePicker.ACTION, picker.getAction());
        // The result reaches the gadget as the picker's answer: latitude 52.51, longitude 13.39
        // and an address, which the form then shows.
        shadowOf(gadget).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_LATITUDE, 52.51).putExtra(PlacePicker.EXTRA_LONGITUDE, 13.39)
                .putExtra(PlacePicker.EXTRA_ADDRESS, "7 Toy Street"));
        waitFor(() -> findText(root, "7 Toy Street") != null);

        shadowOf(gadget).clickMenuItem(R.id.menu_item_save);
        // Saving is done when the form has left the container and the new title is listed.
        waitFor(() -> !(gadget.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateItemFragment)
                && findText(root, "Toy museum") != null);
        // The first item of the gadget at index 18 in the seeded list is the Museums category,
        // whose items are its articles.
        JsonObject museums = backend.data().getAsJsonArray("gadgets").get(18).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        // At index 2, the new article follows the category's seeded articles at indexes 0 and 1,
        // with Art gallery at index 1.
        JsonObject added = museums.getAsJsonArray("items").get(2).getAsJsonObject();
        assertEquals("Toy museum", added.get("title").getAsString());
        assertEquals("7 Toy Street", added.get("address").getAsString());
        // Doubles are compared with a 1e-9 tolerance.
        assertEquals(52.51, added.get("latitude").getAsDouble(), 1e-9);
    }

    /** The edit menu of an article changes it on the server. */
    @Test
    public void teamMemberEditsAnArticle() throws Exception {
        signIn("demo", "secret1");
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, tapGadgetInList("City guide")).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "Museums") != null);
        click(root, "Museums");
        waitFor(() -> findText(root, "Art gallery") != null);
        click(root, "Art gallery");
        // The address on screen shows that the article's details have opened.
        waitFor(() -> findText(root, "9 Gallery Road") != null);

        shadowOf(gadget).clickMenuItem(R.id.menu_item_edit_article);
        waitFor(() -> gadget.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateItemFragment
                && gadget.findViewById(R.id.etTitle) != null);
        // The edit form opens filled with the article's current title.
        assertEquals("Art gallery", ((TextView) gadget.findViewById(R.id.etTitle)).getText().toString());
        ((TextView) gadget.findViewById(R.id.etTitle)).setText("New gallery");
        shadowOf(gadget).clickMenuItem(R.id.menu_item_save);
        waitFor(() -> !(gadget.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateItemFragment)
                && findText(root, "New gallery") != null);
        // The edited article is the one at index 1 of the Museums category in the backend's data.
        assertEquals("New gallery", backend.data().getAsJsonArray("gadgets").get(18).getAsJsonObject().getAsJsonArray("items")
                .get(0).getAsJsonObject().getAsJsonArray("items").get(1).getAsJsonObject().get("title").getAsString());
    }

    /** What the login screen keeps after a sign-in: the token and the user. */
    private void signIn(String login, String password) throws Exception {
        // The sign-in request goes straight to the test backend over HTTP, outside the app's own
        // networking.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getUrl()
                + "/native/api/v1/apps/radiotrassa/end_users/signin.json").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON body is built by joining strings, so login and password must hold no quotes
            // or backslashes.
            out.write(("{\"login\": \"" + login + "\", \"password\": \"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The response body is the user as JSON, including its token.
        JsonObject user = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        UserToken.saveUserToken(user.get("token").getAsString());
        // The same JSON is mapped onto RealmUser with Gson and stored as the signed-in user.
        RealmUser.updateUser(new Gson().fromJson(user, RealmUser.class));
    }
}
