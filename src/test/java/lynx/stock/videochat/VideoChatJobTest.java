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
import android.widget.ImageView;

import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.conference.ConferenceManager;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.ximodel.XiBareUserJid;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingSend;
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
 * As bob does it on the messaging server's stand-in: in his chat with alice, who is in a
 * video call, the chat names her once and marks her live; a tap on the video switch joins the call
 * (with the media token the server issues) and an ongoing notification shows; a second tap leaves
 * and the notification goes. The minute-long call asks for a rating; "Not now" has the next such
 * call ask again, and the rating sent is reported. A chat with someone outside his roster who is in
 * a video call opens, names them once, marks them live and joins their call.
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

    /** A video call that account starts in its chat with bob (the chat's users in the order the app writes them). */
    private static void call(Communicator from, String name) throws Exception {
        String[] users = name.compareTo("bob") < 0 ? new String[] {name, "bob"} : new String[] {"bob", name};
        Screens.await(RpcRequest.create(KikVideoService.JoinConvoConferenceRequest.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setOneToOne(VideoCommon.OneToOneConvoId.newBuilder()
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart(users[0]).build())
                        .addUsers(XiBareUserJid.newBuilder().setLocalPart(users[1]).build()))).build(), name + "-call").send(from));
    }

    /** How many of the texts the chat screen shows are exactly this one. */
    private static int shown(View screen, String text) {
        StringBuilder all = new StringBuilder();
        Screens.collectText(screen.getRootView(), all);
        return Collections.frequency(Arrays.asList(all.toString().split("\n")), text);
    }

    /** Whether the chat marks the person live: its mark shows, drawn. */
    private static boolean markedLive(View screen) {
        return screen.findViewById(R.id.video_active_indicator).isShown()
                && ((ImageView) screen.findViewById(R.id.video_indicator_image_on)).getDrawable() != null;
    }

    @Test
    public void theVideoSwitchJoinsAndLeavesAndALongCallAsksForARating() throws Exception {
        List<String> reported = new ArrayList<>();
        EventReportService.setCollector((context, name, json) -> reported.add(name));
        Screens.account(server, "alice", "pw");
        Communicator alice = Screens.signedIn(server, "alice", "pw");
        call(alice, "alice");

        ChatScreen chat = ChatScreen.open(server, "alice");
        View screen = chat.fragment().getView();
        assertTrue("the chat shows that alice is live", Screens.waitFor(() -> markedLive(screen)));
        assertEquals("the chat names her once", 1, shown(screen, "alice"));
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

    @Test
    public void aCallFromSomeoneOutsideTheRosterOpensAndIsJoined() throws Exception {
        if (!Screens.canLogIn(server, "bob", "pw")) {
            Screens.account(server, "bob", "pw");
        }
        Screens.account(server, "mallory", "pw");
        Communicator mallory = Screens.signedIn(server, "mallory", "pw");
        Screens.await(mallory.sendPacket(new OutgoingSend(Screens.jid("bob"), Message.createText("call me"))));
        call(mallory, "mallory");

        View screen = Screens.openListed(Screens.logIn("bob", "pw"), Screens.jid("mallory")).getView();
        assertTrue("the chat shows that mallory is live", Screens.waitFor(() -> markedLive(screen)));
        assertEquals("the chat names mallory once", 1, shown(screen, "mallory"));
        Screens.tap(screen, R.id.video_switch);
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.video_switch).isEnabled()));
        assertEquals("the media client joined mallory's call", server.getPort(), ConferenceManager.activeConference().uri().port);
        Screens.tap(screen, R.id.video_switch);
        mallory.disconnect();
    }
}
