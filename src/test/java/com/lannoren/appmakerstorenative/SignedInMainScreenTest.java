package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Job 19 for a signed-in user: the main menu's profile item opens the profile. */
@Config(qualifiers = "w360dp-h3000dp")
public class SignedInMainScreenTest extends BackendTestCase {

    @Test
    public void profileWithTokenOpensTheProfile() throws Exception {
        UserToken.saveUserToken(signIn("demo", "secret1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> visibleTexts(activity.findViewById(android.R.id.content)).contains("Stamp card"));

        shadowOf(activity).clickMenuItem(R.id.menu_item_profile);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShowUserActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.intent.getIntExtra(ShowUserActivity.ARG_MODE, 0));
    }

    /** The token an earlier session of the app got from the backend for this user. */
    private String signIn(String login, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getUrl()
                + "/native/api/v1/apps/radiotrassa/end_users/signin.json").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new org.json.JSONObject(body).getString("token");
    }
}
