/*
 * Base for tests that reach a content gadget through the gadget list and then act on its screen.
 * openGadget checks which fragment the list tap asks for, starts the gadget shell with that intent
 * and keeps the shell in the gadget field. screen, tap and waitForText search that field, so
 * openGadget must run before them. Lookups match a TextView whose text equals the given text
 * exactly.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.BaseGadgetActivity;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Opens a content gadget as a user does: MainActivity loads the gadget list, a tap on the gadget's
 * title starts the gadget shell with the fragment GadgetLoader names for its key.
 */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class ContentGadgetTestCase extends BackendTestCase {

    /**
     * Set by openGadget and read by screen(); null until openGadget has run.
     */
    protected GadgetActivity gadget;

    protected GadgetActivity openGadget(String title, Class<? extends Fragment> mainFragment) throws Exception {
        Intent started = tapGadgetInList(title);
        // Fails the test when the tap names a fragment other than the one expected for the gadget.
        assertEquals(mainFragment.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
        gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        return gadget;
    }

    protected View screen() {
        return gadget.findViewById(android.R.id.content);
    }

    /** Waits until the gadget's screen shows the text, then taps the row holding it. */
    protected void tap(String text) throws Exception {
        waitFor(() -> findText(screen(), text) != null);
        View view = findText(screen(), text);
        // Climbs from the text to the first clickable ancestor. It stops early at a list row (a
        // view whose parent is an AdapterView) or at the top of the hierarchy.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // List rows go through performItemClick with the row's position and item id, which is what
        // reaches an OnItemClickListener; a plain performClick would not.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Runs the main looper's pending tasks, so work posted by the click is done before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForText(String text) throws Exception {
        waitFor(() -> findText(screen(), text) != null);
    }

    protected static TextView findText(View view, String text) {
        return findTextView(view, true, textView -> text.contentEquals(textView.getText()));
    }
}
