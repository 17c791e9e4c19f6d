/*
 * Logs in through a protected app's login form with the seeded accounts. demo with secret1 reaches
 * the gadget list, and a wrong password shows a toast while LoginFragment stays shown. newbie is
 * sent to the SMS confirmation started for result; the test enters the code, returns the screen's
 * result to MainActivity and waits for the gadget list.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A protected app's login with email and password; 400 and 422 answers. */
public class SignInTest extends AccountTestCase {

    @Test
    public void emailAndPasswordSignInOpensTheGadgetList() throws Exception {
        MainActivity activity = openProtectedApp();
        // Logs in by e-mail here, while the wrong-password test uses the name demo, so both kinds
        // of login are sent.
        type(activity.findViewById(R.id.container), R.id.edit_text_login, "demo@example.com");
        type(activity.findViewById(R.id.container), R.id.edit_text_password, "secret1");
        activity.findViewById(R.id.button_submit).performClick();

        waitFor(() -> shown(activity) instanceof GadgetListFragment);
        assertTrue(UserToken.isAuthorized());
    }

    @Test
    public void wrongPasswordIsToldAndKeepsTheLogin() throws Exception {
        MainActivity activity = openProtectedApp();
        type(activity.findViewById(R.id.container), R.id.edit_text_login, "demo");
        type(activity.findViewById(R.id.container), R.id.edit_text_password, "wrong1");
        activity.findViewById(R.id.button_submit).performClick();

        // The wait ends at the first toast; the next line then checks which message it was.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.login_password_is_incorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    /** An unconfirmed phone (422) opens the SMS confirmation; the right code signs in. */
    @Test
    public void unconfirmedPhoneIsConfirmedBySmsCode() throws Exception {
        MainActivity activity = openProtectedApp();
        type(activity.findViewById(R.id.container), R.id.edit_text_login, "newbie");
        type(activity.findViewById(R.id.container), R.id.edit_text_password, "secret2");
        activity.findViewById(R.id.button_submit).performClick();

        // peek leaves the intent queued, so the next line can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<GadgetActivity> screen = Robolectric.buildActivity(GadgetActivity.class, confirm).setup();
        // The confirmation screen sends /me/confirm.json on its own; the code is typed only after
        // that request is seen.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/me/confirm.json")));
        type(screen.get().findViewById(R.id.container), R.id.etCode, "1234");
        screen.get().findViewById(R.id.btnContinue).performClick();
        waitFor(() -> screen.get().isFinishing());

        // The screen's own result code is passed on unchanged, and the last assertion checks it
        // was RESULT_OK.
        shadowOf(activity).receiveResult(confirm, shadowOf(screen.get()).getResultCode(), null);
        waitFor(() -> shown(activity) instanceof GadgetListFragment);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
    }
}
