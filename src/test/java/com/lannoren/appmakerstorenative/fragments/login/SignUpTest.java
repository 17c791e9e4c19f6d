/*
 * Signs up through the login's new-customer tab. openSignUp fills e-mail, first name and password
 * and ticks the privacy box, but leaves the last name empty. A test either types the last name and
 * expects the gadget list plus the new e-mail among the backend's users, or submits as is and
 * expects the form's own check to stop the request. The last test checks that a SIM country of fr
 * selects France and phone code 33 from the server's country list.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A new customer signs up with the app's obligatory fields and picks a country. */
public class SignUpTest extends AccountTestCase {

    private MainActivity openSignUp() throws Exception {
        MainActivity activity = openProtectedApp();
        activity.findViewById(R.id.rbNewCustomer).performClick();
        // The sign-up fields appear only after the tab switch, hence waiting until the first-name
        // field exists.
        waitFor(() -> activity.findViewById(R.id.edit_text_first_name) != null);
        View form = activity.findViewById(R.id.container);
        type(form, R.id.edit_text_email, "fresh@example.com");
        type(form, R.id.edit_text_first_name, "Fresh");
        type(form, R.id.edit_text_password, "secret9");
        ((CheckBox) form.findViewById(R.id.text_view_privacy_policy_check_box)).setChecked(true);
        return activity;
    }

    @Test
    public void newCustomerSignsUpAndSeesTheGadgetList() throws Exception {
        MainActivity activity = openSignUp();
        type(activity.findViewById(R.id.container), R.id.edit_text_last_name, "Customer");
        activity.findViewById(R.id.button_submit).performClick();

        waitFor(() -> shown(activity) instanceof GadgetListFragment);
        assertTrue(UserToken.isAuthorized());
        // Every user is scanned because the test does not fix where the new record lands in the
        // array.
        boolean stored = false;
        for (JsonElement user : backend.data().getAsJsonArray("users")) {
            stored |= "fresh@example.com".equals(user.getAsJsonObject().get("email").getAsString());
        }
        assertTrue(stored);
    }

    @Test
    public void emptyObligatoryFieldStopsTheSignUp() throws Exception {
        MainActivity activity = openSignUp();
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals(activity.getString(R.string.please_fix_errors_and_try_again), ShadowToast.getTextOfLatestToast());
        // Finding no signup request shows the empty last name was caught on the device, before any
        // call to the backend.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("signup")));
    }

    /** The countries the login loaded give the sign-up the SIM's country and phone code. */
    @Test
    public void simCountryPicksCountryAndPhoneCodeFromTheServerList() throws Exception {
        // Set before openProtectedApp, since the country list the sign-up uses is loaded with the
        // login.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("fr");
        MainActivity activity = openProtectedApp();
        activity.findViewById(R.id.rbNewCustomer).performClick();
        waitFor(() -> activity.findViewById(R.id.tvPhoneCode) != null
                && ((TextView) activity.findViewById(R.id.tvPhoneCode)).getText().toString().contains("33"));

        assertEquals("France", ((Country) ((Spinner) activity.findViewById(R.id.spinner_country)).getSelectedItem()).getName());
    }
}
