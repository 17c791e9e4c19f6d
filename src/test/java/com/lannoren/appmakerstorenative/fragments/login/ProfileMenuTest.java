/*
 * Checks the signed-in profile menu's rows and its logout, and the start-up check that sends
 * /me/check.json. After logout, and after start-up finds the user removed from the backend, the
 * UserToken must end unauthorized. The unconfirmed account newbie must instead get the phone
 * confirmation screen started for result.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** A signed-in user's profile menu, the start-up check that the user exists, and logout. */
@Config(qualifiers = "w360dp-h3000dp")
public class ProfileMenuTest extends AccountTestCase {

    /** The profile menu, and logout from its logout button. */
    @Test
    public void profileMenuListsItsItemsAndLogsOut() throws Exception {
        MainActivity activity = startSignedIn("demo", "secret1");
        ShowUserActivity profile = openProfile(activity);
        assertTrue(visibleTexts(profile.findViewById(R.id.container)).containsAll(Arrays.asList(
                profile.getString(R.string.my_delivery_addresses), profile.getString(R.string.my_points))));

        // Logout finishes the profile screen; its result has to be delivered back to MainActivity,
        // which then clears the token and hides the profile menu item.
        profile.findViewById(R.id.button_logout).performClick();
        assertTrue(profile.isFinishing());
        shadowOf(activity).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), null);
        waitFor(() -> !UserToken.isAuthorized());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_profile).isVisible());
    }

    /** A user the server no longer knows (404) is logged out at start-up. */
    @Test
    public void userGoneFromTheServerIsLoggedOut() throws Exception {
        // Stores a session without starting the app, so the user can be removed from the backend
        // before the start-up check runs.
        signedInEarlier("demo", "secret1");
        backend.data().getAsJsonArray("users").remove(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/me/check.json")) && !UserToken.isAuthorized());
    }

    /** A signed-in user whose phone is unconfirmed (422) is sent to the SMS confirmation. */
    @Test
    public void unconfirmedUserIsSentToPhoneConfirmation() throws Exception {
        MainActivity activity = startSignedIn("newbie", "secret2");

        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            // GadgetActivity hosts many screens, so the confirmation is recognised by the
            // fragment's class name inside the intent's extras.
            return started != null && String.valueOf(started.intent.getExtras()).contains(PhoneConfirmFragment.class.getName());
        });
    }
}
