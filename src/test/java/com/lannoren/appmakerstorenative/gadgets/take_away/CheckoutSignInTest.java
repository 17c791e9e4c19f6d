/*
 * Checks that a cart filled before anyone signs in survives two things: a sign-in started from the
 * checkout prompt, and a simulated restart of the app. The test drives the shop through the
 * ShopTestCase steps and answers the sign-in prompt by building the started login screen from its
 * recorded intent. It hands that screen's result code back to the shop. It then clears the sign-in
 * state held in memory and reruns the application's onCreate before it opens the shop a second
 * time.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.SessionToken;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A visitor's cart is kept by the anonymous session token; signing in from the checkout prompt moves
 * that token to the user, so a later start of the app, still signed in, finds the same cart.
 */
public class CheckoutSignInTest extends ShopTestCase {

    @Test
    public void signInAtCheckoutKeepsTheCart() throws Exception {
        TakeAwayActivity shop = openShop();
        addFromList(shop, "Coffee", "Latte");
        shop.findViewById(R.id.btnCart).performClick();
        waitFor(() -> findText(content(shop), "Cafe shop. Latte") != null);
        shop.findViewById(R.id.button_continue).performClick();

        // Nobody is signed in: the order form asks to sign in first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt's positive button starts the login screen for a result; Robolectric only
        // records that start, so the test builds the activity itself from the recorded intent.
        ShadowActivity.IntentForResult started = nextStartedActivityForResult(shop);
        ShowUserActivity login = Robolectric.buildActivity(ShowUserActivity.class, started.intent).setup().get();
        waitFor(() -> login.findViewById(R.id.edit_text_login) != null);
        ((EditText) login.findViewById(R.id.edit_text_login)).setText("demo");
        ((EditText) login.findViewById(R.id.edit_text_password)).setText("secret1");
        login.findViewById(R.id.button_submit).performClick();
        // The login screen finishing is the sign of a successful submit, since only then does it
        // set the result read on the next line.
        waitFor(login::isFinishing);
        // The result goes back with the login screen's result code and no data intent, which is
        // what the shop's result handling receives here.
        shadowOf(shop).receiveResult(started.intent, shadowOf(login).getResultCode(), null);

        // A later start, in a new process: only what the app stored is left.
        UserToken.setStaticToken(null);
        RealmUser.clear();
        SessionToken.clearStaticToken();
        RuntimeEnvironment.getApplication().onCreate();
        // The number of dialogs shown so far is taken before the shop reopens, so the final
        // assertion can prove that no new dialog, such as the sign-in prompt, appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        TakeAwayActivity again = openShop();
        // The badge reading 1 means the reopened shop fetched a cart that still holds the Latte.
        waitFor(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tvCount)).getText()));
        again.findViewById(R.id.btnCart).performClick();
        waitFor(() -> findText(content(again), "Cafe shop. Latte") != null);
        // Still signed in: Continue opens the order form without asking again.
        again.findViewById(R.id.button_continue).performClick();
        // The payment spinner appearing means Continue went straight to the order form.
        waitFor(() -> again.findViewById(R.id.spinnerPaymentSolution) != null);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
