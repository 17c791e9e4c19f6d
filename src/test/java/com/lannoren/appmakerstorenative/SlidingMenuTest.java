/*
 * Opens News from the list, then taps Radio in the shell's rvMenuItems menu. That tap must start
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. Building MainActivity from that intent must in turn
 * start GadgetActivity for RadioMainFragment.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lannoren.appmakerstorenative.gadgets.radio.RadioMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A gadget in the sliding menu returns to the main list, which opens that gadget. */
@Config(qualifiers = "w360dp-h3000dp")
public class SlidingMenuTest extends BackendTestCase {

    @Test
    public void menuGadgetReturnsToTheListWhichOpensIt() throws Exception {
        Intent news = ShellSteps.tap(ShellSteps.launchApp().findViewById(android.R.id.content), "News");
        GadgetActivity shell = Robolectric.buildActivity(GadgetActivity.class, news).setup().get();
        waitFor(() -> findText(shell.findViewById(R.id.rvMenuItems), "Radio") != null);

        Intent back = ShellSteps.tap(shell.findViewById(R.id.rvMenuItems), "Radio");
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The flags are masked so that other flags on the intent don't matter; only CLEAR_TOP has
        // to be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Starting MainActivity with the returned intent is what leads to the radio gadget start
        // checked below.
        Robolectric.buildActivity(MainActivity.class, back).setup();
        Intent radio = nextStartedActivity();
        assertEquals(GadgetActivity.class.getName(), radio.getComponent().getClassName());
        assertEquals(RadioMainFragment.class.getName(), radio.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
    }
}
