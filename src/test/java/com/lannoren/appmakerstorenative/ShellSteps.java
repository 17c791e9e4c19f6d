/*
 * Static helpers for the shell tests, built on BackendTestCase's wait, its text search and its
 * queue of started intents.
 */
package com.lannoren.appmakerstorenative;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** Steps the shell tests share: starting the app, finding and tapping a shown text, the next screen started. */
final class ShellSteps {

    /**
     * The constructor is private because the class only holds static steps.
     */
    private ShellSteps() {
    }

    /** Starts the app and waits until its gadget list shows the first gadget. */
    static MainActivity launchApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendTestCase.waitFor(() -> BackendTestCase.findText(activity.findViewById(android.R.id.content), "News") != null);
        return activity;
    }

    /**
     * Taps the row showing this text under the view (the text's nearest view that takes clicks) and
     * returns the screen the app started then, if any.
     */
    static Intent tap(View view, String text) throws Exception {
        BackendTestCase.waitFor(() -> BackendTestCase.findText(view, text) != null);
        View row = BackendTestCase.findText(view, text);
        // Climbs from the text view through its parents until one has a click listener. If no
        // ancestor has one, the climb ends in an exception when a parent is not a View.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Idles the main looper so that work posted by the click, such as an activity start, runs
        // before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return BackendTestCase.nextStartedActivity();
    }

}
