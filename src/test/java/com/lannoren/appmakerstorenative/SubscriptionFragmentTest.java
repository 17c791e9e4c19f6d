/*
 * Starts MainActivity, waits for the container fragment, and recreates the activity. It then
 * checks that exactly one SubscriptionFragment exists and that it is found under the tag
 * "SubscriptionFragment". The new activity's private mSubscriptionFragment field must point to
 * that same instance.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.fragments.SubscriptionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * MainActivity adds the headless SubscriptionFragment once, finds it again by its tag after
 * recreation and forwards activity results to that instance.
 */
public class SubscriptionFragmentTest extends BackendTestCase {

    @Test
    public void headlessFragmentIsAddedOnceAndKeptAsResultTarget() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);

        // recreate() saves and restores state as a configuration change does. A fragment that was
        // added again, instead of found by its tag, would show up as a second instance.
        controller.recreate();
        MainActivity activity = controller.get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment");
        assertTrue(fragment instanceof SubscriptionFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubscriptionFragment).count());

        // The field is private, so reflection reads it. Renaming the field makes this test fail
        // with NoSuchFieldException.
        Field target = MainActivity.class.getDeclaredField("mSubscriptionFragment");
        target.setAccessible(true);
        // assertSame checks identity: the activity must hold the restored instance, not an equal
        // new one.
        assertSame(fragment, target.get(activity));
    }
}
