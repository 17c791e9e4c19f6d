/*
 * Starts the main activity, waits until a gadget's old title shows, then edits that gadget's JSON
 * with a new title and an updated_at raised by 60, and pauses and resumes the activity. The new
 * title must then appear. The second case also sets the gadget's items to JSON null, so the
 * refresh has to cope with a gadget that carries no item list.
 */
package com.lannoren.appmakerstorenative;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** On resume the gadget list refreshes the gadgets that changed on the backend. */
@Config(qualifiers = "w360dp-h3000dp")
public class GadgetUpdateTest extends BackendTestCase {

    @Test
    public void changedGadgetShowsChangedAfterResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the old title first makes sure the list was built from the unchanged data
        // before the edit.
        waitFor(() -> visibleTexts(controller.get().findViewById(android.R.id.content)).contains("Radio"));

        JsonObject gadget = gadget(1005);
        gadget.addProperty("title", "Live radio");
        // The timestamp is raised as well as the title, so the resume sees the gadget as changed;
        // a stored value of T becomes T + 60.
        gadget.addProperty("updated_at", gadget.get("updated_at").getAsLong() + 60);
        controller.pause().resume();
        waitFor(() -> visibleTexts(controller.get().findViewById(android.R.id.content)).contains("Live radio"));
    }

    /** A changed gadget that now comes with a null item list still shows changed after resume. */
    @Test
    public void changedGadgetWithNullItemsShowsChangedAfterResume() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> visibleTexts(controller.get().findViewById(android.R.id.content)).contains("Links"));

        JsonObject gadget = gadget(1003);
        gadget.addProperty("title", "Our links");
        gadget.add("items", JsonNull.INSTANCE);
        gadget.addProperty("updated_at", gadget.get("updated_at").getAsLong() + 60);
        controller.pause().resume();
        waitFor(() -> visibleTexts(controller.get().findViewById(android.R.id.content)).contains("Our links"));
    }
}
