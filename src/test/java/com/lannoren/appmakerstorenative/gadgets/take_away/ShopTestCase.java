package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opens a gadget from the app's start: the gadget list, a tap on its title, the screen the app starts. */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class ShopTestCase extends BackendTestCase {

    /** Taps the gadget titled so in the list and answers the intent the app started for it. */
    protected Intent openGadget(String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.findViewById(android.R.id.content);
        waitFor(() -> findText(root, title) != null);
        ((View) findText(root, title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /** The shop gadget opened from the list, with its product list loaded. */
    protected TakeAwayActivity openShop() throws Exception {
        Intent started = openGadget("Cafe shop");
        assertEquals(TakeAwayActivity.class.getName(), started.getComponent().getClassName());
        TakeAwayActivity shop = Robolectric.buildActivity(TakeAwayActivity.class, started).setup().get();
        waitFor(() -> findText(content(shop), "Coffee") != null);
        return shop;
    }

    /** Opens the category and then the product page from the shop's list. */
    protected void openProduct(TakeAwayActivity shop, String category, String product) throws Exception {
        tapText(content(shop), category);
        waitFor(() -> findText(content(shop), product) != null);
        tapText(content(shop), product);
        waitFor(() -> findText(content(shop), "Add to cart") != null);
    }

    /** Taps + on the product's row in the category's list and waits for the server's answer. */
    protected void addFromList(TakeAwayActivity shop, String category, String product) throws Exception {
        tapText(content(shop), category);
        waitFor(() -> findText(content(shop), product) != null);
        View row = findText(content(shop), product);
        while (row.findViewById(com.lannoren.appmakerstorenative.R.id.btnAddToCart) == null) {
            row = (View) row.getParent();
        }
        int served = backend.requests().size();
        row.findViewById(com.lannoren.appmakerstorenative.R.id.btnAddToCart).performClick();
        waitFor(() -> backend.requests().subList(served, backend.requests().size()).stream().anyMatch(r -> r.contains("/add.json")));
        waitFor(() -> ((TextView) shop.findViewById(com.lannoren.appmakerstorenative.R.id.tvCount)).getVisibility() == View.VISIBLE);
    }

    /** The next activity started, skipping permission requests. */
    protected static Intent nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    protected static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    protected static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or the first clickable parent of the view showing the text. */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
