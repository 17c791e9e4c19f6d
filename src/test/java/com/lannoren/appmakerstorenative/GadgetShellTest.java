/*
 * Starts GadgetActivity from a tapped main-screen gadget and checks its container, its action bar
 * title and its Up handling. A second test starts it with a fragment class that does not exist.
 * The fragment in R.id.container is read after each step.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.gadgets.links.LinksContentFragment;
import com.lannoren.appmakerstorenative.gadgets.links.LinksMainFragment;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The gadget shell hosts the named fragment under its gadget's title and navigates up. */
@Config(qualifiers = "w360dp-h3000dp")
public class GadgetShellTest extends BackendTestCase {

    @Test
    public void shellShowsTheFragmentAndUpLeavesAChildScreenThenTheShell() throws Exception {
        Intent started = ShellSteps.tap(ShellSteps.launchApp().findViewById(android.R.id.content), "Links");
        GadgetActivity shell = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        // Also waiting for the "About us" text makes sure the links have loaded before one is
        // tapped.
        waitFor(() -> container(shell) instanceof LinksMainFragment
                && findText(container(shell).getView(), "About us") != null);
        assertEquals("Links", shell.getSupportActionBar().getTitle().toString());

        // Tapping a link replaces the container's fragment with its content fragment.
        ShellSteps.tap(container(shell).getView(), "About us");
        assertTrue(container(shell) instanceof LinksContentFragment);

        // The first Up must pop the child screen; the looper idle lets the pop take effect before
        // the container is read.
        shell.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container(shell) instanceof LinksMainFragment);
        assertFalse(shell.isFinishing());
        // With no child screen left, the second Up finishes the shell.
        shell.onSupportNavigateUp();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void unknownFragmentNameShowsNotImplemented() throws Exception {
        ShellSteps.launchApp();
        GadgetParamBundle params = new GadgetParamBundle();
        params.setGadgetId(1003);
        // The fragment class name does not exist, so the shell cannot create that fragment and
        // shows a toast instead.
        Intent intent = GadgetActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                "com.lannoren.appmakerstorenative.gadgets.links.NoSuchFragment", params.getBundle());
        Robolectric.buildActivity(GadgetActivity.class, intent).setup();

        assertEquals("This gadget is not implemented yet", ShadowToast.getTextOfLatestToast());
    }

    private static Fragment container(GadgetActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
