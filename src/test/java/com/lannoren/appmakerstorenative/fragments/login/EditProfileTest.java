/*
 * Drives the profile editor, the Facebook link button and the change-password dialog through
 * Robolectric against the backend from AccountTestCase. Each test checks both what the screen
 * shows and what the backend's JSON kept. Every test starts from a signed-in session, and
 * openEditor and openChangePassword walk the profile menu to the screen under test. demo() reads
 * the first seeded user back so assertions see the server's copy. Screens started for result are
 * only recorded by Robolectric, so each is built by hand from its recorded intent, and results are
 * handed back with receiveResult where the caller has to react.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;

/** A signed-in user edits the profile, links and unlinks Facebook, changes the password. */
@Config(qualifiers = "w360dp-h3000dp")
public class EditProfileTest extends AccountTestCase {

    /**
     * Reads the first entry of the backend's users array on every call, so it sees writes the app
     * made since the last read; the tests treat that entry as the account signed in as demo.
     */
    private JsonObject demo() {
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** The profile menu's "Edit profile" row opens the editor with the user loaded from the server. */
    private ShowUserActivity openEditor() throws Exception {
        // The editor is a second ShowUserActivity that the menu starts for result; the start is
        // only recorded, so the editor is built from the recorded intent.
        ShowUserActivity menu = openProfile(startSignedIn("demo", "secret1"));
        tapRow(menu.findViewById(R.id.container), menu.getString(R.string.edit_profile));
        ShowUserActivity editor = Robolectric.buildActivity(ShowUserActivity.class,
                nextStartedActivityForResult(menu).intent).setup().get();
        // The form is filled once the server's user arrives, so waiting for the seeded first name
        // Demo makes sure the fields hold loaded data before a test types over them.
        waitFor(() -> editor.findViewById(R.id.edit_text_first_name) != null
                && "Demo".equals(((EditText) editor.findViewById(R.id.edit_text_first_name)).getText().toString()));
        return editor;
    }

    @Test
    public void editedNameIsSavedOnTheServer() throws Exception {
        ShowUserActivity editor = openEditor();
        type(editor.findViewById(R.id.container), R.id.edit_text_first_name, "Dora");
        editor.findViewById(R.id.button_submit).performClick();

        // The profile_updated toast is the only sign the save finished, so the backend is read
        // only after it appears.
        waitFor(() -> editor.getString(R.string.profile_updated).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Dora", demo().get("first_name").getAsString());
    }

    /** A user who confirmed the phone after start-up has no stored profile; submitting the editor checks the form. */
    @Test
    public void editorWithoutStoredUserChecksTheForm() throws Exception {
        // newbie is the seeded account with an unconfirmed phone, so start-up opens the phone
        // confirmation screen for result instead of a ready profile.
        MainActivity main = startSignedIn("newbie", "secret2");
        // A one-element array lets the waitFor lambda hand out the intent it found, since a lambda
        // can only capture effectively final locals.
        ShadowActivity.IntentForResult[] confirm = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (confirm[0] = startedForResult(main, PhoneConfirmFragment.class.getName())) != null);
        GadgetActivity screen = Robolectric.buildActivity(GadgetActivity.class, confirm[0].intent).setup().get();
        // The confirmation screen sends /me/confirm.json by itself once shown; the code is typed
        // only after that request is seen.
        waitFor(() -> backend.requests().stream().anyMatch(r -> r.contains("/me/confirm.json")));
        type(screen.findViewById(R.id.container), R.id.etCode, "1234");
        screen.findViewById(R.id.btnContinue).performClick();
        waitFor(screen::isFinishing);
        // The confirmation result is delivered to MainActivity by hand, with no data intent,
        // because Robolectric does not pass it between the two activities.
        shadowOf(main).receiveResult(confirm[0].intent, shadowOf(screen).getResultCode(), null);

        ShowUserActivity menu = openProfile(main);
        tapRow(menu.findViewById(R.id.container), menu.getString(R.string.edit_profile));
        ShowUserActivity editor = Robolectric.buildActivity(ShowUserActivity.class,
                nextStartedActivityForResult(menu).intent).setup().get();
        // Nothing is typed before submitting, so the form, with no stored user behind it, must
        // fail its own check and show the fix-errors toast.
        editor.findViewById(R.id.button_submit).performClick();
        assertEquals(editor.getString(R.string.please_fix_errors_and_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookAccountIsLinkedAndUnlinked() throws Exception {
        ShowUserActivity editor = openEditor();
        Button facebook = editor.findViewById(R.id.btnFacebook);
        // The button only becomes visible after the editor loads, so it is clicked only once it
        // shows.
        waitFor(() -> facebook.getVisibility() == View.VISIBLE);
        facebook.performClick();
        // Facebook's login screen answers with the token.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "100000000000001", "fb-4242",
                Collections.singleton("email"), null, null, null, new Date(), null));
        // The label turns to the disconnect text once the link is stored, which makes it the
        // signal that linking is done.
        waitFor(() -> editor.getString(R.string.facebook_disconnect_account).contentEquals(facebook.getText()));
        // fb-4242 is the user id given to the token above, so the backend stored exactly that
        // Facebook user.
        assertEquals("fb-4242", demo().getAsJsonArray("authentications").get(0).getAsJsonObject().get("uid").getAsString());

        // The same button now unlinks: the authentications array must end empty and the SDK's
        // current token must be cleared.
        facebook.performClick();
        waitFor(() -> editor.getString(R.string.facebook_connect_account).contentEquals(facebook.getText()));
        assertEquals(0, demo().getAsJsonArray("authentications").size());
        assertEquals(null, AccessToken.getCurrentAccessToken());
    }

    /** The profile menu's "Change password" row opens the dialog over the profile screen. */
    private View openChangePassword(ShowUserActivity profile) throws Exception {
        tapRow(profile.findViewById(R.id.container), profile.getString(R.string.change_password));
        // The dialog fragment is found by its tag change_password and appears on a later main-loop
        // pass, hence the wait.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("change_password") != null);
        // The dialog's views live in the dialog's window, not in the activity, so the root view of
        // a known button is returned for the type helper and findViewById.
        return ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("change_password")).getDialog()
                .findViewById(R.id.button_change).getRootView();
    }

    @Test
    public void passwordIsChangedWithTheCurrentOne() throws Exception {
        ShowUserActivity profile = openProfile(startSignedIn("demo", "secret1"));
        View dialog = openChangePassword(profile);
        type(dialog, R.id.edit_text_current_password, "secret1");
        type(dialog, R.id.edit_text_new_password, "newpass7");
        type(dialog, R.id.edit_text_confirm_new_password, "newpass7");
        dialog.findViewById(R.id.button_change).performClick();

        waitFor(() -> profile.getString(R.string.the_password_is_changed).equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps the password as the plain value in _password, so the new value can be
        // compared directly.
        assertEquals("newpass7", demo().get("_password").getAsString());
    }

    @Test
    public void mismatchedNewPasswordsAndWrongCurrentOneAreRefused() throws Exception {
        ShowUserActivity profile = openProfile(startSignedIn("demo", "secret1"));
        View dialog = openChangePassword(profile);
        type(dialog, R.id.edit_text_current_password, "secret1");
        type(dialog, R.id.edit_text_new_password, "newpass7");
        type(dialog, R.id.edit_text_confirm_new_password, "newpass8");
        dialog.findViewById(R.id.button_change).performClick();
        // A mismatch is caught inside the dialog: the confirmation field gets the error and no
        // change_password request reaches the backend.
        assertEquals(profile.getString(R.string.passwords_do_not_match),
                String.valueOf(((EditText) dialog.findViewById(R.id.edit_text_confirm_new_password)).getError()));
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("change_password")));

        // Only the current password is now wrong and the confirmation matches, so the local check
        // passes and the request is sent. The server refuses it and the stored password stays
        // secret1.
        type(dialog, R.id.edit_text_current_password, "wrong11");
        type(dialog, R.id.edit_text_confirm_new_password, "newpass7");
        dialog.findViewById(R.id.button_change).performClick();
        waitFor(() -> profile.getString(R.string.authentication_password_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("change_password")));
        assertEquals("secret1", demo().get("_password").getAsString());
    }
}
