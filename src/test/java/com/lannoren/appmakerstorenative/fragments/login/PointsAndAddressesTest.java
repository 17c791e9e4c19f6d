/*
 * Opens the profile menu's points and delivery-address rows and checks what they list from the
 * backend. openRow taps a row by its title and builds the GadgetActivity the row started plainly.
 * The address test also builds the location form, which is started for result, fills its required
 * fields by hint, and returns the form's result so the list shows the new address.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.fragments.DeliveryLocationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The profile menu's points and delivery addresses. */
@Config(qualifiers = "w360dp-h3000dp")
public class PointsAndAddressesTest extends AccountTestCase {

    private GadgetActivity openRow(ShowUserActivity profile, int title) {
        tapRow(profile.findViewById(R.id.container), profile.getString(title));
        // These rows start their screen without a result, so the plain started-activity queue is
        // read, not the for-result one.
        return Robolectric.buildActivity(GadgetActivity.class, nextStartedActivity()).setup().get();
    }

    @Test
    public void pointsOfTheShopAreListed() throws Exception {
        GadgetActivity points = openRow(openProfile(startSignedIn("demo", "secret1")), R.string.my_points);

        // Waiting for the shop name makes sure the list has loaded; 120 is then looked for
        // anywhere in the visible text, which the assertion prints if it fails.
        waitFor(() -> visibleTexts(points.findViewById(R.id.container)).contains("Cafe shop"));
        assertTrue(visibleTexts(points.findViewById(R.id.container)).toString(),
                visibleTexts(points.findViewById(R.id.container)).toString().contains("120"));
    }

    @Test
    public void addressIsAddedToTheListedOnes() throws Exception {
        GadgetActivity addresses = openRow(openProfile(startSignedIn("demo", "secret1")), R.string.my_delivery_addresses);
        waitFor(() -> visibleTexts(addresses.findViewById(R.id.container)).contains("1 Main Street"));

        addresses.findViewById(R.id.btnCreateLocation).performClick();
        ShadowActivity.IntentForResult started = startedForResult(addresses, DeliveryLocationFragment.class.getName());
        GadgetActivity form = Robolectric.buildActivity(GadgetActivity.class, started.intent).setup().get();
        // Fields are matched by hint text, the label resource followed by " *" for a required
        // field, and non-EditText focusables are skipped.
        for (View field : form.findViewById(R.id.container).findViewById(R.id.llContainer).getFocusables(View.FOCUS_FORWARD)) {
            if (!(field instanceof EditText)) {
                continue;
            }
            if ((form.getString(R.string.delivery_address_title) + " *").contentEquals(((EditText) field).getHint())) {
                ((EditText) field).setText("Office");
            } else if ((form.getString(R.string.delivery_address) + " *").contentEquals(((EditText) field).getHint())) {
                ((EditText) field).setText("5 Harbour Road");
            } else if ((form.getString(R.string.delivery_address_city) + " *").contentEquals(((EditText) field).getHint())) {
                ((EditText) field).setText("Hamburg");
            }
        }
        form.findViewById(R.id.button_submit).performClick();
        waitFor(form::isFinishing);

        // Handing the form's result back makes the address list show the new entry; the backend
        // then holds the seeded address plus this one, two in all.
        shadowOf(addresses).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> visibleTexts(addresses.findViewById(R.id.container)).contains("5 Harbour Road"));
        assertEquals(2, backend.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("_locations").size());
    }
}
