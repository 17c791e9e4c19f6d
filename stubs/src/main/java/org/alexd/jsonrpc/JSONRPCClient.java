// Stand-in for android-json-rpc's JSONRPCClient: a small working JSON-RPC client that POSTs one call
// ({"jsonrpc": "2.0" (VERSION_2 only), "id", "method", "params"}) to the endpoint URL and returns the reply's result.
package org.alexd.jsonrpc;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class JSONRPCClient {

    public enum Versions { VERSION_1, VERSION_2 }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String uri;
    private final Versions version;
    private int connectionTimeout = 15000;
    private int soTimeout = 15000;

    private JSONRPCClient(String uri, Versions version) {
        this.uri = uri;
        this.version = version;
    }

    public static JSONRPCClient create(String uri, Versions version) {
        return new JSONRPCClient(uri, version);
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
    }

    /**
     * Calls the method with the params (a JSONObject of named or a JSONArray of positional ones) and returns the
     * result, which must be an object.
     */
    public JSONObject callJSONObject(String method, Object params) throws JSONRPCException {
        try {
            Object result = call(method, params);
            if (!(result instanceof JSONObject)) {
                throw new JSONRPCException("Result is not a JSON object: " + result);
            }
            return (JSONObject) result;
        } catch (JSONException e) {
            throw new JSONRPCException("Bad JSON-RPC message", e);
        }
    }

    private Object call(String method, Object params) throws JSONRPCException, JSONException {
        JSONObject request = new JSONObject();
        if (version == Versions.VERSION_2) {
            request.put("jsonrpc", "2.0");
        }
        request.put("id", NEXT_ID.getAndIncrement());
        request.put("method", method);
        request.put("params", params);
        String reply;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(soTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new JSONRPCException("HTTP error " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                reply = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new JSONRPCException("IO error", e);
        }
        JSONObject response = new JSONObject(reply);
        if (!response.isNull("error")) {
            throw new JSONRPCException(String.valueOf(response.get("error")));
        }
        return response.opt("result");
    }
}
