package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the shell tests share: starting the app, finding and tapping a shown text, the next screen started. */
final class ShellSteps {

    private ShellSteps() {
    }

    /** The text view under the view that shows exactly this text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the app and waits until its gadget list shows the first gadget. */
    static MainActivity launchApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendTestCase.waitFor(() -> findText(activity.findViewById(android.R.id.content), "News") != null);
        return activity;
    }

    /**
     * Taps the row showing this text under the view (the text's nearest view that takes clicks) and
     * returns the screen the app started then, if any.
     */
    static Intent tap(View view, String text) throws Exception {
        BackendTestCase.waitFor(() -> findText(view, text) != null);
        View row = findText(view, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return BackendTestCase.nextStartedActivity();
    }

}
