/*
 * Launches MainActivity against the test backend and waits until the container holds a
 * GadgetListFragment and the four gadget titles are visible. The second case first removes the
 * font entry from the app content and expects the same titles.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The launcher loads the app's content and shows the gadget list. */
@Config(qualifiers = "w360dp-h3000dp")
public class MainActivityTest extends BackendTestCase {

    @Test
    public void launchLoadsContentAndShowsTheGadgetList() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The container can still be empty right after setup, so the lookup is polled instead of
        // asserted at once.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The cast throws ClassCastException if another fragment type is in the container, so this
        // checks the type as well as non-null.
        assertNotNull((GadgetListFragment) fragment);
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> visibleTexts(root).containsAll(Arrays.asList("News", "Radio", "Cafe shop", "Stamp card")));
    }

    /** Content that names no font still starts the app and shows the gadget list. */
    @Test
    public void contentWithoutFontShowsTheGadgetList() throws Exception {
        // The backend data is edited before the activity is built, so the very first load already
        // gets content without a font.
        backend.data().getAsJsonObject("app").getAsJsonObject("content").remove("font");
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
        waitFor(() -> visibleTexts(root).containsAll(Arrays.asList("News", "Radio", "Cafe shop", "Stamp card")));
    }
}
