/*
 * Base for gadget tests that start from MainActivity. startApp launches it and waits for the
 * gadget's title in the list. tap clicks that title and starts the gadget shell with the intent
 * the click produced, and shown waits for a fragment in the shell's container. main is set by
 * startApp, so tap needs startApp to have run first; openGadget does both in order.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opens a gadget as the user does: a tap on its title in the gadget list, then the gadget shell it starts. */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class GadgetTestCase extends BackendTestCase {

    /**
     * Set by startApp and read by tap.
     */
    protected MainActivity main;

    /** A device has an Android id (Robolectric's settings start without one). */
    @org.junit.Before
    public void deviceId() {
        // Set before each test, so code that reads the device's Android id gets a value.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
    }

    protected GadgetActivity openGadget(String title) throws Exception {
        startApp(title);
        return tap(title);
    }

    /** MainActivity with its gadget list loaded up to the gadget's title. */
    protected void startApp(String title) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(android.R.id.content);
        waitFor(() -> findText(root, title) != null);
    }

    protected GadgetActivity tap(String title) throws Exception {
        ((View) findText(main.findViewById(android.R.id.content), title).getParent()).performClick();
        waitFor(() -> true);
        Intent started;
        // Started intents are taken off the application's queue until one targets GadgetActivity.
        // Intents without a component are skipped, and an empty queue fails the test at
        // assertNotNull.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
        } while (!GadgetActivity.class.getName().equals(started.getComponent() == null ? null
                : started.getComponent().getClassName()));
        return Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
    }

    /** The fragment of the type in the gadget shell's container, once it is there. */
    protected static <T extends Fragment> T shown(GadgetActivity activity, Class<T> type) throws Exception {
        // Waits until the container fragment is of the requested type; any other fragment there
        // keeps it waiting.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

}
