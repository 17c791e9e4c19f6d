/*
 * Checks that the login screen's Facebook button signs in a user whose backend record carries a
 * facebook authentication, ending on the gadget list with an authorized UserToken.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;

import java.util.Collections;
import java.util.Date;

/** Log in with the Facebook account linked to the user; Facebook's token comes from the host. */
public class FacebookSignInTest extends AccountTestCase {

    @Test
    public void linkedFacebookAccountSignsIn() throws Exception {
        JsonObject link = new JsonObject();
        link.addProperty("provider", "facebook");
        link.addProperty("uid", "fb-4242");
        // The link is added to the first seeded user before the app starts, and its uid fb-4242 is
        // the user id the token below carries.
        backend.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("authentications").add(link);
        MainActivity activity = openProtectedApp();
        waitFor(() -> activity.findViewById(R.id.facebook_button).getVisibility() == View.VISIBLE);

        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "100000000000001", "fb-4242",
                Collections.singleton("email"), null, null, null, new Date(), null));
        // The SDK's current token is set before the click, so the button finds a token already in
        // place.
        activity.findViewById(R.id.facebook_button).performClick();

        waitFor(() -> shown(activity) instanceof GadgetListFragment);
        assertTrue(UserToken.isAuthorized());
    }
}
