/*
 * Taps the News row in the gadget list through tapGadgetInList and checks that the started intent
 * targets GadgetActivity with NewsMainFragment as its fragment name. It then builds GadgetActivity
 * from that intent and waits for the news fragment, and checks for News in the action bar.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lannoren.appmakerstorenative.gadgets.news.NewsMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A tap on a gadget in the list opens its screen in the gadget shell. */
@Config(qualifiers = "w360dp-h3000dp")
public class OpenGadgetTest extends BackendTestCase {

    @Test
    public void tapOnNewsOpensTheNewsScreen() throws Exception {
        Intent started = tapGadgetInList("News");
        assertEquals(GadgetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(NewsMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));

        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        // The fragment is added after setup, so the fragment list is polled until a
        // NewsMainFragment shows up.
        waitFor(() -> gadget.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof NewsMainFragment));
        assertEquals("News", gadget.getSupportActionBar().getTitle().toString());
    }

}
