/*
 * Sends one JSON POST per call to the backend address from SettingsManager and turns the reply
 * into a JSONObject. Each call opens its own HttpURLConnection, writes the body as UTF-8, checks
 * the status, reads the whole reply, and disconnects in the finally block however the call ends.
 */
package com.instabug.library.network;

import com.instabug.library.settings.SettingsManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the SDK's JSON to the reporting backend, whose address is SettingsManager.getApiUrl().
 */
public final class InstabugNetworkManager {

    /**
     * Posts the body to the path under the backend's address and returns the reply as JSON.
     *
     * @throws IOException when the backend can't be reached or it refuses
     */
    public static JSONObject post(String path, JSONObject body) throws IOException {
        String base = SettingsManager.getInstance().getApiUrl();
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Integer division keeps the hundreds digit: 204 gives 2 and passes, while 404 gives 4
            // and throws.
            if (code / 100 != 2) {
                throw new IOException("Backend answered " + code + " to " + path);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            String text = reply.toString("UTF-8").trim();
            // A blank reply, as with a 204, becomes an empty object rather than a parse error.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (org.json.JSONException e) {
            throw new IOException("Backend's reply to " + path + " is not JSON", e);
        } finally {
            connection.disconnect();
        }
    }
}
