package com.zenlafen.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.mixpanel.MixpanelConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lynx.server.MessagingServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 41: analytics events reach the analytics endpoint of a local HTTP replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MixpanelTest
{
    private HttpServer server;
    private final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private volatile int status = 200;
    private SharedPreferences preferences;

    @Before
    public void startEndpoint() throws Exception
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/track", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                bodies.add(body.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("mixpanel-test", Context.MODE_PRIVATE);
        preferences.edit().putString(Mixpanel.ENDPOINT_KEY,
                "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/track").commit();
    }

    @After
    public void stopEndpoint()
    {
        server.stop(0);
    }

    private Mixpanel mixpanel()
    {
        return new Mixpanel(null, null, null, null, preferences, new MixpanelConfig(null, null, null));
    }

    /** Job 41 on the server replacement: without an endpoint preference, the connection settings name it. */
    @Test
    public void eventReachesTheAnalyticsEndpointOfTheServerInTheSettings() throws Exception
    {
        MessagingServer messaging = MessagingServer.start("localhost", 0, 0);
        try {
            messaging.publishSettings();
            SharedPreferences none = RuntimeEnvironment.getApplication().getSharedPreferences("mixpanel-settings", Context.MODE_PRIVATE);
            new Mixpanel(null, null, null, null, none, new MixpanelConfig(null, null, null)).track("Temp Ban Ack").markImmediate().send();

            URL counts = new URL("http://" + messaging.getHost() + ":" + messaging.getHttpPort() + "/analytics");
            int seen = 0;
            for (long deadline = System.currentTimeMillis() + 10000; seen == 0 && System.currentTimeMillis() < deadline; Thread.sleep(50)) {
                try (InputStream in = counts.openStream()) {
                    seen = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optInt("Temp Ban Ack");
                }
            }
            assertEquals(1, seen);
        } finally {
            System.clearProperty("lynx.server.host");
            System.clearProperty("lynx.server.port");
            System.clearProperty("lynx.http.port");
            messaging.stop();
        }
    }

    @Test
    public void immediateEventReachesEndpoint() throws Exception
    {
        mixpanel().track("Temp Ban Ack").put("Ban End Elapsed", "12").markImmediate().send();

        String body = bodies.poll(10, TimeUnit.SECONDS);
        JSONObject event = new JSONArray(body).getJSONObject(0);
        assertEquals("Temp Ban Ack", event.getString("event"));
        assertEquals("12", event.getJSONObject("properties").getString("Ban End Elapsed"));
    }

    @Test
    public void eventsWaitForAFullBatchAndLetterFormsSend() throws Exception
    {
        Mixpanel mixpanel = mixpanel();
        for (int i = 0; i < Mixpanel.BATCH_SIZE - 1; i++) {
            mixpanel.b("Report Closed").a("Screen", "chat").b();
        }
        assertEquals(Mixpanel.BATCH_SIZE - 1, mixpanel.getQueuedCount());
        assertTrue(bodies.isEmpty());

        mixpanel.track("Public Group Intro Ack").send();
        JSONArray batch = new JSONArray(bodies.poll(10, TimeUnit.SECONDS));
        assertEquals(Mixpanel.BATCH_SIZE, batch.length());
        assertEquals("chat", batch.getJSONObject(0).getJSONObject("properties").getString("Screen"));
    }

    @Test
    public void failedUploadKeepsEventsQueued() throws Exception
    {
        status = 500;
        Mixpanel mixpanel = mixpanel();
        mixpanel.track("Bot Search Error").markImmediate().send();
        bodies.poll(10, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && mixpanel.getQueuedCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, mixpanel.getQueuedCount());

        status = 200;
        mixpanel.flush();
        assertEquals("Bot Search Error", new JSONArray(bodies.poll(10, TimeUnit.SECONDS)).getJSONObject(0).getString("event"));
    }
}
