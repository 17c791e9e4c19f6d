package com.lannoren.appmakerstorenative.fragments.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.BackendTestCase;
import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The account screens as the app opens them: login of a protected app, or a user signed in earlier. */
public abstract class AccountTestCase extends BackendTestCase {

    @Before
    public void noUserYet() {
        UserToken.setStaticToken(null);
    }

    /** A protected app starts on login; returns the activity once the sign-in form shows. */
    protected MainActivity openProtectedApp() throws Exception {
        backend.data().getAsJsonObject("app").getAsJsonObject("status").addProperty("protection", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.edit_text_login) != null);
        return activity;
    }

    /** A user who signed in on an earlier run: the token the backend issued is stored. */
    protected void signedInEarlier(String login, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getUrl()
                + "/native/api/v1/apps/" + RuntimeEnvironment.getApplication().getString(R.string.api_key)
                + "/end_users/signin.json").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        JsonObject body = JsonParser.parseString(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        UserToken.saveUserToken(body.has("token") ? body.get("token").getAsString()
                : body.getAsJsonObject("error").get("token").getAsString());
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The next activity the app started, skipping permission requests. */
    protected static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }
}
