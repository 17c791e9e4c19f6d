/*
 * Launches the app, waits until Telegram and Links are listed, opens News, and waits for both
 * names in the shell's sub-gadget strip. Tapping Telegram there must start GadgetActivity with
 * TelegramMainFragment.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.lannoren.appmakerstorenative.gadgets.telegram.TelegramMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A gadget's sub-gadget strip shows its sub-gadgets and a tap opens one. */
@Config(qualifiers = "w360dp-h3000dp")
public class SubGadgetsTest extends BackendTestCase {

    @Test
    public void stripShowsSubGadgetsAndOpensTheTappedOne() throws Exception {
        View list = ShellSteps.launchApp().findViewById(android.R.id.content);
        // The strip is built from the sub-gadgets stored when the screen opens.
        waitFor(() -> visibleTexts(list).containsAll(java.util.Arrays.asList("Telegram", "Links")));
        Intent news = ShellSteps.tap(list, "News");
        GadgetActivity shell = Robolectric.buildActivity(GadgetActivity.class, news).setup().get();
        // The strip is looked up once, and its texts are polled because its rows can bind after
        // setup.
        View strip = shell.findViewById(R.id.subgadgets);
        waitFor(() -> visibleTexts(strip).containsAll(java.util.Arrays.asList("Telegram", "Links")));

        // The search starts at the strip, so the tap climbs from the strip's Telegram text to its
        // clickable row and never hits the Telegram row of the main list.
        Intent telegram = ShellSteps.tap(strip, "Telegram");
        assertEquals(GadgetActivity.class.getName(), telegram.getComponent().getClassName());
        assertEquals(TelegramMainFragment.class.getName(), telegram.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));
    }
}
