package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.conference.Conference;
import com.elrorel.kik.conference.ConferenceManager;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.ximodel.XiBareUserJid;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kik.core.xiphias.RpcRequest;
import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.Launcher;

/**
 * Job 34, from the signed-in app on the messaging server's stand-in: in bob's chat with alice, who is
 * in a video call, the chat's video switch joins it (with the media token and conference the server
 * issues; an ongoing notification shows), switching it off
 * leaves it, and the minute-long call asks for a rating, which is reported.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoChatJobTest {
    private ProfileJobs app;
    private Communicator alice;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("bob");
        alice = app.account("alice");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Whether the app asked for the video chat's notification service since the last look. */
    private static boolean started(Application context) {
        Intent service;
        while ((service = shadowOf(context).getNextStartedService()) != null) {
            if (VideoChatNotificationService.class.getName().equals(service.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theVideoSwitchJoinsAndLeavesAndALongCallAsksForARating() throws Throwable {
        List<String> events = new ArrayList<>();
        EventReportService.setCollector((context, name, json) -> events.add(name));
        ProfileJobs.await(RpcRequest.create(KikVideoService.JoinConvoConferenceRequest.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setOneToOne(VideoCommon.OneToOneConvoId.newBuilder()
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart("alice").build())
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart("bob").build()))).build(), "alice-call").send(alice));

        ChatScreen chat = ChatScreen.of(Screens.openChat(Launcher.launch(), "alice"));
        View screen = chat.fragment().getView();
        SwitchCompat toggle = screen.findViewById(R.id.video_switch);
        VideoChatManager session = (VideoChatManager) chat.graph.videoChat();
        assertTrue("the bar shows once the session is set up",
                ProfileJobs.waitFor(() -> screen.findViewById(R.id.video_chat_bar).getVisibility() == View.VISIBLE));
        assertTrue("alice is seen in the call", ProfileJobs.waitFor(() -> session.canInvite(chat.contact())));

        toggle.setChecked(true);
        assertTrue(ProfileJobs.waitFor(() -> toggle.isEnabled()));
        assertTrue(session.isInCall(chat.contact()));
        Conference joined = ConferenceManager.activeConference();
        assertNotNull("the media client joined with the server's media token", joined);
        assertEquals(app.server.getPort(), joined.uri().port);
        Application context = RuntimeEnvironment.getApplication();
        assertTrue("the ongoing notification's service started", started(context));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        toggle.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(session.isInCall(chat.contact()));
        assertEquals(VideoChatNotificationService.class.getName(),
                shadowOf(context).getNextStoppedService().getComponent().getClassName());
        assertFalse(started(context));

        RatingDialogFragment rating = (RatingDialogFragment) chat.fragment().getCurrentDialog();
        assertNotNull("a rating is asked for", rating);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) rating.getDialog();
        dialog.findViewById(R.id.button_rate_4).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, rating.rating);
        EventReportService.sendPendingEventsNow(context);
        assertTrue(events.contains("callended_ratecall_btnrate_tap"));
    }
}
