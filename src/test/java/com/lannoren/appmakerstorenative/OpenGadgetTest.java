package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.gadgets.news.NewsMainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 9: a tap on a gadget in the list opens its screen in the gadget shell. */
@Config(qualifiers = "w360dp-h3000dp")
public class OpenGadgetTest extends BackendTestCase {

    @Test
    public void tapOnNewsOpensTheNewsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor(() -> findText(root, "News") != null);

        ((View) findText(root, "News").getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = nextStartedActivity();
        assertEquals(GadgetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(NewsMainFragment.class.getName(), started.getStringExtra(BaseGadgetActivity.FRAGMENT_NAME));

        GadgetActivity gadget = Robolectric.buildActivity(GadgetActivity.class, started).setup().get();
        waitFor(() -> gadget.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof NewsMainFragment));
        assertEquals("News", gadget.getSupportActionBar().getTitle().toString());
    }

}
