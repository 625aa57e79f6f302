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

import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.util.TrackingUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 41: analytics events reach the analytics endpoint of a local HTTP replacement.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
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
    }

    @After
    public void stopEndpoint()
    {
        server.stop(0);
    }

    private Mixpanel mixpanel()
    {
        // the application is made on first use (after a job test's server is published)
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("mixpanel-test", Context.MODE_PRIVATE);
        preferences.edit().putString(Mixpanel.ENDPOINT_KEY,
                "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/track").commit();
        return new Mixpanel(null, null, null, null, preferences, new MixpanelConfig(null, null, null));
    }

    /**
     * Job 41 through the app: an event the app tracks with its graph's Mixpanel (a saved photo)
     * reaches the analytics endpoint of the server in the settings once the app leaves the foreground.
     */
    @Test
    public void anEventTheAppTracksReachesTheServerWhenTheAppLeavesTheForeground() throws Throwable
    {
        ProfileJobs app = new ProfileJobs("ann");
        try {
            TrackingUtils.trackSave(ProfileJobs.jid("bob"), true, "req-1", true, false);
            lynx.stock.chat.fragment.Screens.leave();

            URL counts = new URL("http://" + app.server.getHost() + ":" + app.server.getHttpPort() + "/analytics");
            assertTrue(ProfileJobs.waitFor(() -> {
                try (InputStream in = counts.openStream()) {
                    return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optInt("Media Saved") == 1;
                }
            }));
        } finally {
            app.stop();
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
