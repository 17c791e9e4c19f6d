/*
 * Tests the weather gadget against the backend's seeded data. openForecast taps the gadget in the
 * list, checks that it asks for the forecast's main fragment, and starts the shell. openSettings
 * opens the settings fragment from the options menu and waits until its view exists. The first
 * test switches the unit and the city through the settings and reads the result from the screen
 * and the backend's request log. The second changes the seeded city before opening, so the
 * forecast request lacks coordinates.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.forecast.ForecastMainFragment;
import com.lannoren.appmakerstorenative.gadgets.forecast.ForecastSettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The forecast gadget (key forecast, "Weather"). */
public class ForecastTest extends GadgetListTestCase {

    private GadgetActivity openForecast() throws Exception {
        Intent started = tapGadgetInList("Weather");
        assertEquals(ForecastMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        return Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
    }

    /** Ten days for the gadget's first city; the settings switch to °F and then to the other city. */
    @Test
    public void tenDaysAndSettings() throws Exception {
        GadgetActivity gadget = openForecast();
        View root = gadget.findViewById(android.R.id.content);
        // Five or more texts with °C stand for the loaded days of the forecast.
        waitFor(() -> visibleTexts(root).stream().filter(t -> t.contains("°C")).count() >= 5);
        assertTrue(visibleTexts(root).contains("Berlin"));

        ForecastSettingsFragment settings = openSettings(gadget);
        ((RadioGroup) settings.getView().findViewById(R.id.radio_group)).check(R.id.radio_button_fahrenheit);
        settings.getView().findViewById(R.id.button_apply).performClick();
        waitFor(() -> visibleTexts(root).stream().anyMatch(t -> t.contains("°F")));
        // After the switch no Celsius reading may remain, so every day was redrawn in Fahrenheit.
        assertFalse(visibleTexts(root).stream().anyMatch(t -> t.contains("°C")));

        // Settings are opened again before the second change, and the fragment is found afresh by
        // its tag.
        settings = openSettings(gadget);
        ((Spinner) settings.getView().findViewById(R.id.spinner)).setSelection(1);
        // The main looper is run forward 300 ms so the work queued by the spinner selection, and
        // any short delay, can pass.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> visibleTexts(root).contains("Hamburg"));
        // The request log must hold a ten_days.json request with latitude=53.55, which shows the
        // forecast was fetched again for the second city.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("ten_days.json") && r.contains("latitude=53.55")));
    }

    /** A city the gadget gives without coordinates: the server refuses the forecast and the error is shown. */
    @Test
    public void unknownCityShowsTheError() throws Exception {
        // The change is made in the seeded data before the gadget opens, so the city arrives with
        // the new title and no coordinates.
        JsonObject city = gadget(1021).getAsJsonArray("items").get(0).getAsJsonObject();
        city.addProperty("title", "Atlantis");
        city.remove("latitude");
        city.remove("longitude");
        GadgetActivity gadget = openForecast();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's error text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("latitude and longitude are required"));
        assertFalse(visibleTexts(gadget.findViewById(android.R.id.content)).stream().anyMatch(t -> t.contains("°C")));
    }

    private static ForecastSettingsFragment openSettings(GadgetActivity gadget) throws Exception {
        // Menu.FIRST is the id of the options item that opens the settings.
        shadowOf(gadget).clickMenuItem(Menu.FIRST);
        String tag = ForecastSettingsFragment.class.getName();
        // The fragment is added with its class name as tag. Waiting for its view as well makes its
        // widgets ready to use.
        waitFor(() -> gadget.getSupportFragmentManager().findFragmentByTag(tag) != null
                && gadget.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (ForecastSettingsFragment) gadget.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
