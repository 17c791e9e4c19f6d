/*
 * Drives MainActivity against the backend replacement and checks how the lock screen follows the
 * backend's answers. Each test changes the backend state, starts a fresh activity and waits on
 * either the container or the latest toast.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.utils.AppLocker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The backend's "app_blocked" locks the app and a later successful fetch unlocks it; any
 * other error is only shown.
 */
public class AppLockTest extends BackendTestCase {

    @Test
    public void appBlockedLocksAndALaterSuccessUnlocks() throws Exception {
        // A fresh install: nothing cached yet, and the backend answers "app_blocked" from the start.
        backend.setAppBlocked(true);
        // launch only returns once the container holds the lock fragment, so reaching this line
        // already proves the lock; the text check then confirms it shows the blocked message.
        MainActivity blocked = launch(AppLocker.LockFragment.class);
        assertTrue(findText(blocked.findViewById(R.id.container),
                blocked.getString(R.string.app_is_blocked)) != null);

        backend.setAppBlocked(false);
        // A new start with the block lifted must reach the gadget list; if the lock stays, waitFor
        // fails the test after its time limit.
        launch(GadgetListFragment.class);
    }

    @Test
    public void otherErrorOnlyShowsItsMessage() throws Exception {
        // A different api_key makes the backend answer with an error other than the block.
        backend.data().getAsJsonObject("app").addProperty("api_key", "another_app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Unknown app radiotrassa", ShadowToast.getTextOfLatestToast());
        // Null here means the error left no lock behind.
        assertNull(AppLocker.checkIfAppLockedAndGetLockFragment(activity));
    }

    /** Starts the app and waits until the container shows a fragment of the given class. */
    private MainActivity launch(Class<? extends Fragment> shown) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return activity;
    }
}
