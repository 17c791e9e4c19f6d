/*
 * Drives the email gadget's subscribe form through its views and checks the outcome in two places.
 * A valid address is checked in the backend replacement's stored data; an invalid one is checked
 * through the field's error and the list of recorded requests.
 */
package com.lannoren.appmakerstorenative.gadgets.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.ContentGadgetTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Subscribing an address to the gadget's mailing list; an invalid address is not sent. */
public class EmailSubscriptionTest extends ContentGadgetTestCase {

    @Test
    public void addressIsSubscribedToTheList() throws Exception {
        openGadget("Newsletter", EmailMainFragment.class);
        ((EditText) gadget.findViewById(R.id.email_email)).setText("reader@example.com");
        gadget.findViewById(R.id.email_subscribe).performClick();

        // The success toast is the signal that the server's answer has been handled, so the stored
        // data is read only after it shows.
        waitFor(() -> gadget.getString(R.string.email_success_list_created).equals(ShadowToast.getTextOfLatestToast()));
        JsonElement emails = subscribers();
        // Reading element 0 assumes the seed's list holds no earlier address.
        assertEquals("reader@example.com", emails.getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void invalidAddressShowsAnErrorAndIsNotSent() throws Exception {
        openGadget("Newsletter", EmailMainFragment.class);
        EditText email = gadget.findViewById(R.id.email_email);
        email.setText("reader.example.com");
        gadget.findViewById(R.id.email_subscribe).performClick();
        // The condition is true at once, so this only gives waitFor its pass before the error and
        // the request log are read.
        waitFor(() -> true);

        assertEquals(gadget.getString(R.string.formvalidations_not_email), email.getError().toString());
        // A request log without the subscription path shows that validation stopped the send.
        assertFalse(backend.requests().stream().anyMatch(request -> request.contains("/email/datas.json")));
    }

    private JsonElement subscribers() {
        // Returns the "_emails" value of the first stored gadget whose "key" is "email", or null
        // when none matches; the loop variable hides the inherited gadget field.
        for (JsonElement gadget : backend.data().getAsJsonArray("gadgets")) {
            if ("email".equals(gadget.getAsJsonObject().get("key").getAsString())) {
                return gadget.getAsJsonObject().get("_emails");
            }
        }
        return null;
    }
}
