/*
 * Helpers shared by tests that start gadgets from the gadget list. They provide an exact-text
 * lookup limited to views on screen, a click that climbs to the view that handles it, and a
 * depth-first search for a map view.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.MainActivity;

import org.robolectric.annotation.Config;

/** Opens a gadget as the user does: MainActivity loads the gadget list, a tap on the gadget's title starts its screen. */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class GadgetListTestCase extends BackendTestCase {

    protected static TextView findText(View view, String text) {
        // Only a TextView that has exactly this text and is shown on screen counts, so hidden
        // copies of the text are passed over.
        return findTextView(view, false, textView -> text.contentEquals(textView.getText()) && textView.isShown());
    }

    /** A click on the row (or button) showing the text. */
    protected static void click(View root, String text) {
        View view = findText(root, text);
        // Climbs to the first ancestor with a click listener. The text must already be on screen:
        // a missing text, or no listener up the tree, ends in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets tasks posted by the click run before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map view under the view. */
    protected static MapView findMap(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and depth-first, so the first map found wins; the
            // result is null when there is none.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
