package com.elrorel.kik.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrorel.kik.GroupConversation;
import com.elrorel.kik.OneOnOneConversation;
import com.elrorel.kik.VideoFacade;
import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.conference.LeaveReason;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Video chat analytics: the rules of the events ReporterProxy sends (a rated call's event from the
 * video chat screen: VideoChatJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReporterProxyTest {
    private final List<String> names = new ArrayList<>();
    private final List<JsonObject> payloads = new ArrayList<>();
    private VideoFacade facade;

    @Before
    public void setUp() {
        facade = new VideoFacade(RuntimeEnvironment.getApplication());
        facade.setup(state -> { }, () -> Collections.singletonMap("exp", "on"), "alice", "1.0", false);
        EventReportService.setCollector((context, name, json) -> {
            names.add(name);
            payloads.add(JsonParser.parseString(json).getAsJsonObject().getAsJsonObject(BuilderGenerator.PAYLOAD));
        });
        EventReportService.sendPendingEventsNow(RuntimeEnvironment.getApplication());
        names.clear();
        payloads.clear();
    }

    private void flush() {
        EventReportService.sendPendingEventsNow(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aPushTimesOutOnlyWhenNeitherTappedNorDismissed() {
        OneOnOneConversation convo = new OneOnOneConversation("alice:bob");
        ReporterProxy proxy = facade.getReporter();
        proxy.onPushShow(convo, "video", "n1", true);
        proxy.onPushRemoved("video", true);
        proxy.onPushShow(convo, "video", "n2", false);
        proxy.onPushTap(convo, "video", "n2", false);
        proxy.onPushRemoved("video", false);
        flush();

        assertEquals(Arrays2.of("pushnotif_show", "pushnotif_timeout", "pushnotif_show", "pushnotif_tap"), names);
        assertEquals("n1", payloads.get(1).get("notification_id").getAsString());
        assertEquals("1.wav", payloads.get(1).get("sound").getAsString());
        assertEquals("alice:bob", payloads.get(1).get("group_id").getAsString());
    }

    @Test
    public void leaveAndPermissionDialogsReportTheirShortValues() {
        ReporterProxy proxy = facade.getReporter();
        proxy.onVideoChatLeaveDialogTapLeave(LeaveReason.NAVIGATE_AWAY);
        proxy.onPermissionsDialogShow(IReporterProxy.VideoPermissionType.CAMERA);
        flush();

        assertEquals(Arrays2.of("videochat_leavechat_leave", "videochat_permissions_show"), names);
        assertEquals("NAVIGATE_AWAY", payloads.get(0).get("reason").getAsString());
        assertEquals("cam", payloads.get(1).get("permission_type").getAsString());
    }

    @Test
    public void anEventMissingARequiredValueIsDropped() {
        facade.getReporter().onProfileTapDialogTap(new GroupConversation("grp", "key"), null);
        flush();

        assertTrue(names.isEmpty());
    }

    private static final class Arrays2 {
        static List<String> of(String... values) {
            return java.util.Arrays.asList(values);
        }
    }
}
