/*
 * Turns on protection in the backend's app status before the first start, then checks that the
 * fragment placed in the container is LoginFragment and not the gadget list.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertTrue;

import com.lannoren.appmakerstorenative.fragments.login.LoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A protected app opens login first while no user token is stored. */
public class ProtectedAppTest extends BackendTestCase {

    @Test
    public void protectedAppWithoutTokenOpensLoginFirst() throws Exception {
        backend.data().getAsJsonObject("app").getAsJsonObject("status").addProperty("protection", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for any fragment and then checks its type, so a wrong fragment fails the assertion
        // instead of running into the wait's timeout.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
    }
}
