/*
 * Signs demo in on the backend before each program test and saves the returned token, so the app's
 * program calls run as that user.
 */
package com.lannoren.appmakerstorenative.gadgets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Programs are run by a signed-in user: demo signs in on the backend and the app keeps the token. */
public abstract class ProgramTestCase extends GadgetTestCase {

    @Before
    public void signIn() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getUrl()
                + "/native/api/v1/apps/radiotrassa/end_users/signin.json").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"login\":\"demo\",\"password\":\"secret1\"}".getBytes(StandardCharsets.UTF_8));
        }
        // The reply must be a JSON object with a "token" field; an error status makes
        // getInputStream throw, so the test fails before it starts.
        JsonObject user = JsonParser.parseReader(new InputStreamReader(connection.getInputStream())).getAsJsonObject();
        UserToken.saveUserToken(user.get("token").getAsString());
    }

}
