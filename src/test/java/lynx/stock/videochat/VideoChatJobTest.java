package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.conference.ConferenceManager;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.ximodel.XiBareUserJid;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kik.core.xiphias.RpcRequest;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 34, as bob does it on the messaging server's stand-in: in his chat with alice, who is in a
 * video call, a tap on the video switch joins it (with the media token the server issues) and an
 * ongoing notification shows; a second tap leaves and the notification goes. The minute-long call
 * asks for a rating; "Not now" has the next such call ask again, and the rating sent is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatJobTest extends ServerTest {
    /** Runs the video chat's notification service that the app asked for, as Android would. */
    private static ServiceController<VideoChatNotificationService> runService(Application context) {
        Intent asked = shadowOf(context).getNextStartedService();
        assertEquals(VideoChatNotificationService.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildService(VideoChatNotificationService.class, asked).create().startCommand(0, 1);
    }

    /** The rating dialog the chat shows. */
    private static AlertDialog ratingAsked(ChatScreen chat) {
        RatingDialogFragment rating = (RatingDialogFragment) chat.fragment().getCurrentDialog();
        assertNotNull("a rating is asked for", rating);
        return (AlertDialog) rating.getDialog();
    }

    @Test
    public void theVideoSwitchJoinsAndLeavesAndALongCallAsksForARating() throws Exception {
        List<String> reported = new ArrayList<>();
        EventReportService.setCollector((context, name, json) -> reported.add(name));
        Screens.account(server, "alice", "pw");
        Communicator alice = Screens.signedIn(server, "alice", "pw");
        Screens.await(RpcRequest.create(KikVideoService.JoinConvoConferenceRequest.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setOneToOne(VideoCommon.OneToOneConvoId.newBuilder()
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart("alice").build())
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart("bob").build()))).build(), "alice-call").send(alice));

        ChatScreen chat = ChatScreen.open(server, "alice");
        View screen = chat.fragment().getView();
        assertTrue("the chat shows that alice is live",
                Screens.waitFor(() -> screen.findViewById(R.id.video_active_indicator).getVisibility() == View.VISIBLE));
        Application context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Screens.tap(screen, R.id.video_switch);
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.video_switch).isEnabled()));
        assertEquals("the media client joined with the server's media token", server.getPort(),
                ConferenceManager.activeConference().uri().port);
        ServiceController<VideoChatNotificationService> service = runService(context);
        Notification ongoing = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.you_are_video_chatting), ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        Screens.tap(screen, R.id.video_switch);
        assertEquals(VideoChatNotificationService.class.getName(),
                shadowOf(context).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue("the notification went", shadowOf(notifications).getAllNotifications().isEmpty());
        AlertDialog rating = ratingAsked(chat);
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        Screens.tap(screen, R.id.video_switch);
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.video_switch).isEnabled()));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        Screens.tap(screen, R.id.video_switch);
        rating = ratingAsked(chat);
        rating.findViewById(R.id.button_rate_4).performClick();
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        EventReportService.sendPendingEventsNow(context);
        assertTrue(reported.toString(), reported.contains("callended_ratecall_btnrate_tap"));
        alice.disconnect();
    }
}
