/*
 * Checks how gadget keys map to classes without starting the app. A key resolves to its main
 * fragment and to its item model class, and an unknown key resolves to no model. Opening a gadget
 * whose key has no screen shows a toast and starts nothing.
 */
package com.lannoren.appmakerstorenative.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.lannoren.appmakerstorenative.GadgetTransactionImpl;
import com.lannoren.appmakerstorenative.data.gadget_item.ItemClassGenerator;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmYouTubeItem;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A gadget key names its screen and its item model; a key without a screen is refused. */
@RunWith(RobolectricTestRunner.class)
public class GadgetLoaderTest {

    @Test
    public void keysResolveByNamingConvention() {
        // The key take_away resolves to TakeAwayMainFragment in the take_away package.
        assertEquals(TakeAwayMainFragment.class.getName(), GadgetLoader.getFragmentNameByKey("take_away"));
        assertEquals(RealmYouTubeItem.class, ItemClassGenerator.INSTANCE.getRealmItemClassForGadgetKey("you_tube"));
        // An unknown key gives null rather than an exception.
        assertNull(ItemClassGenerator.INSTANCE.getRealmItemClassForGadgetKey("no_such_gadget"));
    }

    @Test
    public void openingAKeyWithoutScreenShowsNotImplemented() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A bare FragmentActivity hosts the call; with an unknown key no gadget screen is needed.
        new GadgetTransactionImpl(activity).openGadget("no_such_gadget", 1, 1, false);

        assertEquals("This gadget is not implemented yet", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal ends before any launch.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
