/*
 * Base for tests of the account screens, with helpers that reach those screens the way the app
 * does. Before each test, the static token and the stored user are cleared. openProtectedApp sets
 * protection in the backend status and waits for the login field. startSignedIn first stores a
 * user and token through signedInEarlier, then starts the app and waits for the gadget list. Other
 * helpers open the profile from the menu, tap a row by its text, type into a field, return the
 * container's fragment, and find a screen started for a result by its fragment name.
 */
package com.lannoren.appmakerstorenative.fragments.login;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.ShowUserActivity;
import com.lannoren.appmakerstorenative.fragments.GadgetListFragment;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import android.app.Activity;
import android.content.Context;
import com.lannoren.appmakerstorenative.AMSApplication;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel;
import retrofit.RetrofitError;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The account screens as the app opens them: login of a protected app, or a user signed in earlier. */
public abstract class AccountTestCase extends BackendTestCase {

    /** A fresh process: no token or user cached by an earlier test of the class. */
    @Before
    public void noUserYet() {
        // Static state outlives a single test, so clearing it here stops one test's sign-in from
        // making the next start signed in.
        UserToken.setStaticToken(null);
        RealmUser.clear();
    }

    /** A protected app starts on login; returns the activity once the sign-in form shows. */
    protected MainActivity openProtectedApp() throws Exception {
        // Must be set before the activity is built, because the first content load decides whether
        // login opens.
        backend.data().getAsJsonObject("app").getAsJsonObject("status").addProperty("protection", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the login text field rather than for the fragment, so the form is already laid
        // out when returned.
        waitFor(() -> activity.findViewById(R.id.edit_text_login) != null);
        return activity;
    }

    /**
     * A user who signed in on an earlier run: the user and the token the backend issued are stored,
     * as the login stores them (an unconfirmed user keeps the token of the 422 answer).
     */
    protected void signedInEarlier(String login, String password) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // Calls the login API directly, so the stored user and token are the ones the backend
            // issues for these credentials.
            RealmUser user = AMSApplication.Companion.get(app).getApiComponent().getApi().endUserLogin(
                    app.getString(R.string.api_version), app.getString(R.string.api_key), new LoginModel(login, password));
            RealmUser.updateUser(user);
            UserToken.saveUserToken(user.getToken());
        } catch (RetrofitError e) {
            // Every RetrofitError lands here, not only the 422. The token is taken from the parsed
            // error body.
            UserToken.saveUserToken(ErrorResponse.getFromRetrofitError(e).token);
        }
    }

    /** Starts the app for a user signed in earlier and waits for the whole gadget list. */
    protected MainActivity startSignedIn(String login, String password) throws Exception {
        signedInEarlier(login, password);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both checks are needed: the container must hold the gadget list and not login, and the
        // list must have bound its rows as far as Cafe shop.
        waitFor(() -> shown(activity) instanceof GadgetListFragment
                && visibleTexts(activity.findViewById(R.id.container)).contains("Cafe shop"));
        return activity;
    }

    /** The profile item of the gadget list's menu opens the profile screen. */
    protected static ShowUserActivity openProfile(MainActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_item_profile);
        // The profile is started for a result, so its intent comes from the activity's for-result
        // queue and is used to build ShowUserActivity by hand.
        ShowUserActivity profile = Robolectric.buildActivity(ShowUserActivity.class,
                nextStartedActivityForResult(activity).intent).setup().get();
        waitFor(() -> visibleTexts(profile.findViewById(R.id.container)).contains(profile.getString(R.string.edit_profile)));
        return profile;
    }

    /** Taps the clickable row that shows the text. */
    protected static void tapRow(View root, String text) {
        View view = root;
        // Keeps the last touchable in getTouchables order whose visible texts include the text.
        // With no match, the root itself is clicked.
        for (View found : root.getTouchables()) {
            if (visibleTexts(found).contains(text)) {
                view = found;
            }
        }
        view.performClick();
    }

    /**
     * Casts the view found by id to EditText. A missing id throws NullPointerException, and a view
     * of another type throws ClassCastException.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Returns whatever fragment is in R.id.container, or null before one has been added.
     */
    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The latest screen the activity asked a result of that shows the named fragment. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity, String fragment) {
        ShadowActivity.IntentForResult started;
        // Drains the for-result queue, so earlier entries are used up. A match is an intent whose
        // extras, as a string, contain the fragment name. Returns null if the queue runs out
        // without a match.
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && !String.valueOf(started.intent.getExtras()).contains(fragment));
        return started;
    }
}
