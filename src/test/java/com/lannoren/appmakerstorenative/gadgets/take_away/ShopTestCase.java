/*
 * Shared steps for the take-away shop tests, built on BackendTestCase's fake backend, waitFor and
 * activity helpers. Each step drives real views, then blocks in waitFor until a shown text or a
 * recorded backend request proves the app reacted. Tests therefore call openShop first, then
 * openProduct or addFromList, and signIn wherever an order needs a user. The Config qualifier
 * gives a very tall screen, which keeps more list rows laid out at once.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import com.lannoren.appmakerstorenative.data.network.request.EndUserLoginRequest;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Opens a gadget from the app's start: the gadget list, a tap on its title, the screen the app starts. */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class ShopTestCase extends BackendTestCase {

    /** The shop gadget opened from the list, with its product list loaded. */
    protected TakeAwayActivity openShop() throws Exception {
        // tapGadgetInList returns the intent the gadget list started, and the assertion checks
        // that the Cafe shop entry leads to TakeAwayActivity before the activity is built from
        // that intent.
        Intent started = tapGadgetInList("Cafe shop");
        assertEquals(TakeAwayActivity.class.getName(), started.getComponent().getClassName());
        TakeAwayActivity shop = Robolectric.buildActivity(TakeAwayActivity.class, started).setup().get();
        // The Coffee category showing marks the product list as loaded from the backend.
        waitFor(() -> findText(content(shop), "Coffee") != null);
        return shop;
    }

    /** Signs demo in as the login screen does (the login request, then the token kept). */
    protected static void signIn(com.lannoren.appmakerstorenative.BaseAppActivity activity) throws Exception {
        // The flag is set from the request callback and polled by waitFor; a failure throws
        // straight out of the callback as an AssertionError.
        java.util.concurrent.atomic.AtomicBoolean signedIn = new java.util.concurrent.atomic.AtomicBoolean();
        activity.getSpiceManager().execute(new EndUserLoginRequest(activity, new LoginModel("demo", "secret1")),
                new RequestListener<RealmUser>() {
                    @Override
                    public void onRequestFailure(SpiceException e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onRequestSuccess(RealmUser user) {
                        // The token is stored before the flag flips, so the signed-in token is
                        // already in place once waitFor returns.
                        UserToken.saveUserToken(user.getToken());
                        signedIn.set(true);
                    }
                });
        waitFor(signedIn::get);
    }

    /** Opens the category and then the product page from the shop's list. */
    protected void openProduct(TakeAwayActivity shop, String category, String product) throws Exception {
        tapText(content(shop), category);
        waitFor(() -> findText(content(shop), product) != null);
        tapText(content(shop), product);
        // The Add to cart label showing marks the product page as open.
        waitFor(() -> findText(content(shop), "Add to cart") != null);
    }

    /** Taps + on the product's row in the category's list and waits for the server's answer. */
    protected void addFromList(TakeAwayActivity shop, String category, String product) throws Exception {
        tapText(content(shop), category);
        waitFor(() -> findText(content(shop), product) != null);
        View row = findText(content(shop), product);
        // Climbs from the title's view through its parents to the row that holds the + button.
        while (row.findViewById(com.lannoren.appmakerstorenative.R.id.btnAddToCart) == null) {
            row = (View) row.getParent();
        }
        // The request count taken before the tap limits the search to requests sent after it, so
        // an earlier add of the same product cannot satisfy the wait.
        int served = backend.requests().size();
        row.findViewById(com.lannoren.appmakerstorenative.R.id.btnAddToCart).performClick();
        waitFor(() -> backend.requests().subList(served, backend.requests().size()).stream().anyMatch(r -> r.contains("/add.json")));
        // The badge becoming visible shows that the app also counted the item on screen.
        waitFor(() -> ((TextView) shop.findViewById(com.lannoren.appmakerstorenative.R.id.tvCount)).getVisibility() == View.VISIBLE);
    }

    /** Waits until the screen shows the text; a timeout names what the screen shows instead. */
    public void waitForText(android.app.Activity activity, String text) throws Exception {
        try {
            waitFor(() -> findText(content(activity), text) != null);
        } catch (AssertionError e) {
            // The message lists the visible texts and the last six requests at most; Math.max
            // keeps the start at zero when fewer were sent, so with 4 requests it takes subList(0,
            // 4).
            throw new AssertionError("no \"" + text + "\" in " + visibleTexts(content(activity)) + ", last requests "
                    + backend.requests().subList(Math.max(0, backend.requests().size() - 6), backend.requests().size()));
        }
    }

    protected static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Returns null for a null view. For "Latte", both "Latte" and "Latte\nMilk" match, but "Latte
     * macchiato" does not.
     */
    protected static TextView findText(View view, String text) {
        if (view == null) {
            return null;
        }
        // A text's first line counts too (titles over a second line of details).
        return findTextView(view, true, textView -> text.contentEquals(textView.getText())
                || textView.getText().toString().startsWith(text + "\n"));
    }

    /** Clicks the view or the first clickable parent of the view showing the text. */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        // Walks up to the first clickable ancestor, since the text view is often only a child of
        // the clickable row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
