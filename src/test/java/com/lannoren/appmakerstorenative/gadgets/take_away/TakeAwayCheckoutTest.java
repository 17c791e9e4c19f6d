/*
 * Tests checkout from the order form onward: paying by invoice, points, cash, Stripe and PayPal,
 * choosing delivery and an extra discount, the refusals for too few points or a declined privacy
 * policy, and sharing a placed order. Every test starts from orderForm, which signs in, adds a
 * Latte and continues from the cart. submitOrder then picks pickup and a payment solution and
 * accepts the policy dialog. The payment providers' answers are supplied by the test, and outcomes
 * are read back from the fake backend's data and recorded requests.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannoren.appmakerstorenative.R;

import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Checkout: the order form, delivery, discount, the four ways to pay and sharing the order. */
public class TakeAwayCheckoutTest extends ShopTestCase {

    /** Continue in the cart leads through the order form to a placed order, paid by invoice. */
    @Test
    public void checkoutByInvoicePlacesOrder() throws Exception {
        TakeAwayActivity shop = orderForm();
        pay(shop, "invoice");
        // The backend's order list grows to three; notEnoughPoints sees two when nothing is
        // placed, so the seeded data holds two orders.
        assertEquals(3, orders().size());
        // Paying by invoice goes through the cart's request_invoice endpoint.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/cart/request_invoice.json")));
    }

    /** Delivery to the user's saved address adds the delivery price to the total. */
    @Test
    public void deliveryToSavedAddress() throws Exception {
        TakeAwayActivity shop = orderForm();
        // The total is kept from before delivery to show that choosing delivery changed it.
        String before = text(shop, R.id.tvTotalPay);
        tap(shop.findViewById(R.id.btnChooseDeliveryType));
        // Continue shows for delivery when the saved addresses are listed by the time the type is tapped.
        waitFor(() -> shop.findViewById(R.id.rvDeliveryLocations) != null && ((android.support.v7.widget.RecyclerView)
                shop.findViewById(R.id.rvDeliveryLocations)).getAdapter().getItemCount() > 0);
        // Tapping the delivery type once the addresses are listed is what makes Continue visible.
        tap(shop.findViewById(R.id.btnDeliveryType));
        assertEquals(View.VISIBLE, chooserContinue(shop).getVisibility());
        // With one saved address the first Continue picks it, the second sends it back.
        tap(chooserContinue(shop));
        tap(chooserContinue(shop));
        // The chooser's delivery button disappearing means the chooser closed.
        waitFor(() -> shop.findViewById(R.id.btnDeliveryType) == null);
        assertEquals(shop.getString(R.string.take_away_delivery_name_delivery), text(shop, R.id.btnChooseDeliveryType));
        // Only a changed total is checked, not the delivery price itself.
        assertTrue(!before.equals(text(shop, R.id.tvTotalPay)));
    }

    /** The discount chooser's pick comes back to the order form. */
    @Test
    public void extraDiscountChosen() throws Exception {
        TakeAwayActivity shop = orderForm();
        tap(shop.findViewById(R.id.btnAdditionalDiscount));
        // The discount button starts a GadgetActivity for a result, and the test builds that
        // activity from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = nextStartedActivityForResult(shop);
        com.lannoren.appmakerstorenative.GadgetActivity gadget = org.robolectric.Robolectric
                .buildActivity(com.lannoren.appmakerstorenative.GadgetActivity.class, chooser.intent).setup().get();
        waitForText(gadget, "Student");
        View row = findText(content(gadget), "Student");
        // Climbs from the Student text to the ListView's direct child, which is the view
        // performItemClick expects.
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // performItemClick calls the list's item click listener as a real tap would, with the
        // row's position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        shadowOf(shop).receiveResult(chooser.intent, shadowOf(gadget).getResultCode(), shadowOf(gadget).getResultIntent());
        // The chosen discount's name appears on the form's button once the result has been
        // handled.
        waitFor(() -> text(shop, R.id.btnAdditionalDiscount).contains("Student"));
    }

    /** Paying with points: the points are spent on the server and the order is placed. */
    @Test
    public void payWithPoints() throws Exception {
        TakeAwayActivity shop = orderForm();
        pay(shop, "points");
        // The backend now holds 116 total points for the first user, the balance left after the
        // order's points were spent.
        assertEquals(116, user().get("total_points").getAsLong());
    }

    /** Paying with Stripe: the card dialog's token (Stripe's servers' answer, supplied here) pays the order. */
    @Test
    public void payWithStripe() throws Exception {
        TakeAwayActivity shop = orderForm();
        submitOrder(shop, "stripe");
        // The Stripe card dialog is a fragment tagged with its class's simple name.
        waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag(StripeDialogFragment.class.getSimpleName()) != null);
        StripeDialogFragment dialog = (StripeDialogFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(StripeDialogFragment.class.getSimpleName());
        // The dialog's result is fed to its target fragment as the dialog itself would deliver it,
        // with tok_visa as the card token.
        dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK,
                new Intent().putExtra(StripeDialogFragment.STRIPE_TOKEN_ARG, "tok_visa"));
        // The dialog is dismissed by hand because its own screen was never used.
        dialog.dismiss();
        waitForText(shop, shop.getString(R.string.take_away_payed));
        // The token payment is posted to the cart's Stripe purchase endpoint.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/cart/purchase/stripe.json")));
    }

    /** Paying with PayPal: PayPal's screen opens, and its confirmation (PayPal's answer, supplied here) is confirmed on the server. */
    @Test
    public void payWithPayPal() throws Exception {
        TakeAwayActivity shop = orderForm();
        submitOrder(shop, "paypal");
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // Each poll takes the next intent started for a result until one targets PaymentActivity;
        // the one-element array carries it out of the lambda.
        waitFor(() -> (started[0] = nextStartedActivityForResult(shop)) != null
                && started[0].intent.getComponent() != null
                && PaymentActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        org.robolectric.shadows.ShadowActivity.IntentForResult payPal = started[0];
        // PayPal's screen opens from the app's intent and binds the PayPal service the app started.
        shadowOf(shop.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(shop, PayPalService.class),
                runningService(PayPalService.class).onBind(new Intent(shop, PayPalService.class)));
        PaymentActivity screen = org.robolectric.Robolectric.buildActivity(PaymentActivity.class, payPal.intent).setup().get();
        // The screen staying open shows that it found the bound PayPal service.
        assertTrue(!screen.isFinishing());
        PayPalPayment payment = payPal.intent.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        // ProofOfPayment and PaymentConfirmation are built through their declared constructors,
        // made accessible by reflection, so the test can produce the confirmation the PayPal
        // screen would return.
        java.lang.reflect.Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(
                String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        java.lang.reflect.Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(
                String.class, PayPalPayment.class, ProofOfPayment.class);
        confirmation.setAccessible(true);
        PaymentConfirmation confirmed = confirmation.newInstance("mock", payment,
                proof.newInstance("approved", "PAY-1", "2026-12-14T05:00:00Z", "sale", "TX-1"));
        // The confirmation returns to the shop as RESULT_OK data under EXTRA_RESULT_CONFIRMATION,
        // which the shop then confirms on the server.
        shadowOf(shop).receiveResult(payPal.intent, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirmed));
        waitForText(shop, shop.getString(R.string.take_away_payed));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("/cart/confirm.json")));
    }

    /** Not enough points: the order form says so and sends nothing. */
    @Test
    public void notEnoughPoints() throws Exception {
        // Lowering the second points entry's available amount to 2 leaves the user too few points
        // for the order.
        user().getAsJsonObject("points").getAsJsonArray("details").get(1).getAsJsonObject().addProperty("available", 2);
        TakeAwayActivity shop = orderForm();
        choosePayment(shop, "points");
        tap(shop.findViewById(R.id.btnContinue));
        String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        // The message may go on after the not-enough-points text, so only its start is compared.
        assertTrue(message, message.startsWith(shop.getString(R.string.error_not_enough_points)));
        // The backend still holds its two seeded orders, so nothing was placed.
        assertEquals(2, orders().size());
    }

    /** Privacy policy not accepted: the order is not sent on. */
    @Test
    public void privacyPolicyNotAccepted() throws Exception {
        TakeAwayActivity shop = orderForm();
        choosePickup(shop);
        choosePayment(shop, "invoice");
        // Leaving the cart saved it once; the order form would save it again.
        waitFor(() -> cartUpdates() == 1);
        tap(shop.findViewById(R.id.btnContinue));
        // The negative button declines the privacy policy dialog that Continue opened.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        waitFor(() -> true);
        // The count staying at 1 shows that declining stopped the order before the form saved the
        // cart.
        assertEquals(1, cartUpdates());
    }

    /** The placed order's share button shares a link to the app. */
    @Test
    public void shareOrder() throws Exception {
        TakeAwayActivity shop = orderForm();
        pay(shop, "cash");
        // The share button is checked for both existence and visibility, since it appears only on
        // the paid order's screen.
        waitFor(() -> shop.findViewById(R.id.btnShare) != null && shop.findViewById(R.id.btnShare).getVisibility() == View.VISIBLE);
        tap(shop.findViewById(R.id.btnShare));
        Intent chooser = nextStartedActivity();
        // A chooser wraps the share intent in EXTRA_INTENT, while a direct share intent is used as
        // it is.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT) != null ? chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
        // The shared text must contain the app's api_key string resource.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(shop.getString(R.string.api_key)));
    }

    /** Signs demo in as the login screen does, puts a Latte in the cart and continues from the cart. */
    private TakeAwayActivity orderForm() throws Exception {
        TakeAwayActivity shop = openShop();
        // Signing in before the add lets Continue skip the sign-in prompt that CheckoutSignInTest
        // goes through.
        signIn(shop);
        addFromList(shop, "Coffee", "Latte");
        tap(shop.findViewById(R.id.btnCart));
        waitFor(() -> findText(content(shop), "Cafe shop. Latte") != null);
        tap(shop.findViewById(R.id.button_continue));
        // The payment spinner showing marks the order form as open.
        waitFor(() -> shop.findViewById(R.id.spinnerPaymentSolution) != null);
        return shop;
    }

    private void choosePayment(TakeAwayActivity shop, String alias) {
        Spinner spinner = shop.findViewById(R.id.spinnerPaymentSolution);
        // Selects the position whose PaymentSolution alias matches; with no match the selection
        // stays as it was.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (alias.equals(((PaymentSolution) spinner.getAdapter().getItem(i)).getAlias())) {
                spinner.setSelection(i);
            }
        }
    }

    /** Places the order and waits for the payment screen's thanks. */
    private void pay(TakeAwayActivity shop, String alias) throws Exception {
        submitOrder(shop, alias);
        waitForText(shop, shop.getString(R.string.take_away_payed));
    }

    /** Picks pickup and the payment solution, and accepts the privacy policy. */
    private void submitOrder(TakeAwayActivity shop, String alias) throws Exception {
        choosePickup(shop);
        choosePayment(shop, alias);
        tap(shop.findViewById(R.id.btnContinue));
        // The positive button accepts the privacy policy dialog that Continue opens.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Opens the order form's delivery chooser and picks pickup. */
    private void choosePickup(TakeAwayActivity shop) throws Exception {
        tap(shop.findViewById(R.id.btnChooseDeliveryType));
        waitFor(() -> shop.findViewById(R.id.btnPickupType) != null);
        tap(shop.findViewById(R.id.btnPickupType));
        tap(chooserContinue(shop));
        // The pickup button going away means the chooser closed and its choice reached the form.
        waitFor(() -> shop.findViewById(R.id.btnPickupType) == null);
    }

    /** Taps the view as a user can: only when it is shown. */
    private static void tap(View view) {
        // isShown fails for a view that is hidden itself or sits in a hidden parent, a case in
        // which performClick alone would still run.
        assertTrue(view + " is not shown", view.isShown());
        view.performClick();
    }

    /** The delivery chooser's own Continue (the order form below it has one with the same id). */
    private static View chooserContinue(TakeAwayActivity shop) {
        // Searches the fragment manager for the delivery chooser, so its Continue is returned
        // rather than the form's; with no chooser open the test fails.
        for (android.support.v4.app.Fragment fragment : shop.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TakeAwayDeliveryChooserFragment) {
                return fragment.getView().findViewById(R.id.btnContinue);
            }
        }
        throw new AssertionError("no delivery chooser");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private long cartUpdates() {
        // Counts the PUT requests to the cart endpoint, which are the cart saves.
        return backend.requests().stream().filter(r -> r.startsWith("PUT ") && r.contains("/take_away/cart.json")).count();
    }

    private JsonObject user() {
        // The first user in the backend's data, whose points the points tests read and edit.
        return backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonArray orders() {
        JsonObject shop = backend.data().getAsJsonObject("shop");
        // With no orders key yet, an empty array gives a count of zero.
        return shop.has("orders") ? shop.getAsJsonArray("orders") : new JsonArray();
    }
}
