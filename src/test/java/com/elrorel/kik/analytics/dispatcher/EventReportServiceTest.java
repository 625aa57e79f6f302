package com.elrorel.kik.analytics.dispatcher;

import static org.junit.Assert.assertEquals;

import com.elrorel.kik.GroupConversation;
import com.elrorel.kik.VideoFacade;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import kik.core.net.ConnectionConfig;
import lynx.server.MessagingServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 41: the video chat's reporter events reach the server's event endpoint, by name. */
@RunWith(RobolectricTestRunner.class)
public class EventReportServiceTest {
    private MessagingServer server;

    @Before
    public void setUp() throws Exception {
        server = MessagingServer.start("localhost", 0, 0);
        server.publishSettings();
        EventReportService.sendPendingEventsNow(RuntimeEnvironment.getApplication());
        EventReportService.setCollector(new EventReportService.HttpCollector());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject counts() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ConnectionConfig.fromSettings().getHttpBaseUrl() + "/analytics").openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void ratedCallsAreCountedByTheServer() throws Exception {
        VideoFacade facade = new VideoFacade(RuntimeEnvironment.getApplication());
        facade.setup(state -> { }, Collections::emptyMap, "alice", "1.0", false);
        facade.getReporter().onCallRated(new GroupConversation("grp", "key"), 5);
        facade.getReporter().onCallRated(new GroupConversation("grp", "key"), 3);
        EventReportService.sendPendingEventsNow(RuntimeEnvironment.getApplication());

        JsonObject counts = counts();
        long deadline = System.currentTimeMillis() + 5000;
        while (rated(counts) < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            counts = counts();
        }
        assertEquals(2, rated(counts));
    }

    private static int rated(JsonObject counts) {
        return counts.has("callended_ratecall_btnrate_tap") ? counts.get("callended_ratecall_btnrate_tap").getAsInt() : 0;
    }
}
