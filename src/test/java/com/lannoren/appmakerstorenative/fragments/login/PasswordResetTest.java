/*
 * Covers both ways a forgotten password is reset from a protected app's login. The e-mail path
 * opens the dialog tagged login, submits an address and waits for the instructions dialog, then
 * checks that the backend marked the reset. The SMS path drives the phone restore screen started
 * for result, sets a new password and hands the screen's result intent back to MainActivity. The
 * login must then reach the gadget list, and the backend must hold the new password.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lannoren.appmakerstorenative.GadgetActivity;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** A forgotten password is reset by e-mail, or by an SMS code and then used to log in. */
public class PasswordResetTest extends AccountTestCase {

    @Test
    public void forgotPasswordByEmailSendsInstructions() throws Exception {
        MainActivity activity = openProtectedApp();
        activity.findViewById(R.id.buttonForgotPassword).performClick();
        // The forgot-password dialog is found by its tag login; its content is reached through the
        // dialog's window, since it is not in the activity's view tree.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login")).getDialog()
                .findViewById(R.id.edit_text_email).getRootView();
        type(dialog, R.id.edit_text_email, "demo@example.com");
        dialog.findViewById(R.id.button_continue).performClick();

        String instructions = activity.getString(R.string.instructions_to_reset_your_password_have_been_emailed_to_you_please_check_your_email);
        // The instructions come in a separate dialog whose window may not exist yet, so the wait
        // checks the window before scanning its texts.
        waitFor(() -> ShadowDialog.getLatestDialog().getWindow() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(instructions));
        // _reset_armed on the first seeded user is the backend's record that a reset was asked
        // for.
        assertTrue(backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("_reset_armed").getAsBoolean());
    }

    /** The WeGou build opens this screen from the login for result 51; here the login asks the same way. */
    @Test
    public void passwordResetBySmsCodeLogsInWithTheNewPassword() throws Exception {
        // The SIM country is set before the activity starts, so anything the screens derive from
        // it is fixed for this run.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        MainActivity activity = openProtectedApp();
        LoginFragment login = (LoginFragment) shown(activity);
        // Starting from the login fragment means the result comes back to that fragment through
        // MainActivity.
        login.startActivityForResult(GadgetActivity.getStartIntent(activity, RestorePasswordByPhoneFragment.class.getName(),
                RestorePasswordByPhoneFragment.newInstance().getArguments()), 51);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        GadgetActivity screen = Robolectric.buildActivity(GadgetActivity.class, started.intent).setup().get();
        View form = screen.findViewById(R.id.container);
        type(form, R.id.etPhone, "15550107");
        form.findViewById(R.id.btnSendCode).performClick();
        // The code field shows only after the send-code request succeeds.
        waitFor(() -> form.findViewById(R.id.etCode).getVisibility() == View.VISIBLE);
        type(form, R.id.etCode, "1234");
        type(form, R.id.etPassword, "newpass7");
        type(form, R.id.etConfirmPassword, "newpass7");
        form.findViewById(R.id.btnContinue).performClick();
        waitFor(screen::isFinishing);

        Intent result = shadowOf(screen).getResultIntent();
        // This screen must return a data intent, not just a code; it is passed on unchanged to
        // MainActivity, which then has to reach the gadget list.
        assertNotNull(result);
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), result);
        waitFor(() -> shown(activity) instanceof GadgetListFragment);
        assertEquals("newpass7", backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("_password").getAsString());
    }
}
