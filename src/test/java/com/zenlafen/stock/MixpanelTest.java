package com.zenlafen.stock;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the app signed in through the log-in screen: once the app leaves the foreground, an
 * event the app tracks (the chat list's public groups cell dismissed) reaches the analytics
 * endpoint of the server stand-in, and the app's metrics reach its metrics endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class MixpanelTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "mara", "secret1");
    }

    /** The count per event name the endpoint at path keeps. */
    private static JSONObject counts(String path) throws Exception {
        try (InputStream in = new URL("http://" + server.getHost() + ":" + server.getHttpPort() + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void eventsAndMetricsReachTheServer() throws Exception {
        // the public groups cell of the chat list, dismissed
        Screens.tap(Screens.logIn("mara", "secret1").getWindow().getDecorView(), lynx.stock.R.id.call_to_action_close);
        Screens.leave();
        assertTrue("the event reached the server", Screens.waitFor(() -> counts("/analytics").optInt("Public Groups Helper Dismissed") == 1));
        assertTrue("the metrics reached the server", Screens.waitFor(() -> counts("/metrics").optInt("augmentum_uploader_test") == 1));
    }
}
