/*
 * Drives the events gadget with one event and two guests. The device's Android id is set to match
 * one guest's _uuid, and the gadget is opened from the list. The refuse button must then change
 * only that guest's status in the backend's stored event and show the refusal text.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.events.EventsMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An event's guest statuses (key events); this device's guest refuses. */
public class EventsTest extends GadgetListTestCase {

    @Test
    public void guestStatusAndRefuse() throws Exception {
        // This id matches the first guest's _uuid, which is how that guest counts as this device's
        // own.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // This device's guest signed up for the party (the guest list's web form), and another guest.
        JsonObject event = backend.data().getAsJsonArray("gadgets").get(21).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        event.add("_attendees", JsonParser.parseString("[{\"id\": 1, \"email\": \"me@example.com\", \"_uuid\": \"device-1\", \"status\": \"approved\"},"
                + "{\"id\": 2, \"email\": \"other@example.com\", \"_uuid\": \"device-2\", \"status\": \"approved\"}]"));

        Intent started = tapGadgetInList("Events");
        assertEquals(EventsMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        View root = gadget.findViewById(android.R.id.content);
        // The gadget's only event opens at once.
        waitFor(() -> findText(root, "me@example.com") != null && findText(root, "other@example.com") != null);
        assertTrue(visibleTexts(root).contains("Summer party"));
        assertTrue(visibleTexts(root).contains("See you there!"));

        gadget.findViewById(R.id.events_button_refuse).performClick();
        // Polls the stored event until the first guest is refused.
        waitFor(() -> "refused".equals(event.getAsJsonArray("_attendees").get(0).getAsJsonObject().get("status").getAsString()));
        waitFor(() -> visibleTexts(root).contains("Sorry to miss you."));
        // The other guest stays approved, so the refusal touched only this device's guest.
        assertEquals("approved", event.getAsJsonArray("_attendees").get(1).getAsJsonObject().get("status").getAsString());
    }
}
