/*
 * Loops over the app themes, setting each one in the backend data and checking that the main
 * screen's gadget list uses the matching adapter. It also checks that the list still shows the
 * seeded gadget titles. All themes run in one test against the same backend, each overwriting the
 * previous theme value.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterHongKong;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterLondon;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterMonteCarlo;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterNewYork;
import com.lannoren.appmakerstorenative.adapters.gadget_list.GadgetListAdapterSydney;
import com.lannoren.appmakerstorenative.utils.AppContentSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The gadget list shows the seed's gadgets through the adapter of the app's theme. */
@Config(qualifiers = "w360dp-h3000dp")
public class GadgetListThemesTest extends BackendTestCase {

    @Test
    public void eachThemeListsTheGadgets() throws Exception {
        // Each row pairs a mobile_theme value with the adapter class expected for it; "default"
        // maps to the London adapter.
        Object[][] themes = {{"default", GadgetListAdapterLondon.class}, {"hong_kong", GadgetListAdapterHongKong.class},
                {"theme1", GadgetListAdapterSydney.class}, {"theme2", GadgetListAdapterMonteCarlo.class},
                {"theme3", GadgetListAdapterNewYork.class}};
        for (Object[] theme : themes) {
            backend.data().getAsJsonObject("app").getAsJsonObject("content").addProperty("mobile_theme", (String) theme[0]);
            // One start fetches the content with the theme; the next start builds its list with it.
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waiting for the stored theme to equal this row's value keeps the next start from
            // reading the previous theme.
            waitFor(() -> AppContentSettings.getInstance().isContentReady()
                    && theme[0].equals(AppContentSettings.getInstance().getMobileTheme()));
            MainActivity activity = ShellSteps.launchApp();

            RecyclerView list = activity.findViewById(R.id.rvGadgets);
            // Compares with getClass equality rather than instanceof, so a subclass of the
            // expected adapter would fail.
            assertEquals(theme[1], list.getAdapter().getClass());
            waitFor(() -> visibleTexts(list).containsAll(Arrays.asList("News", "Telegram", "Links")));
        }
    }
}
