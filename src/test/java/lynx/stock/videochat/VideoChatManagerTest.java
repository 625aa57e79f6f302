package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrorel.kik.VideoController;
import com.elrorel.kik.analytics.dispatcher.EventReportService;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.conference.EndOfCallStatus;
import com.elrorel.kik.conference.LeaveReason;
import com.fenterex.di.CoreGraph;
import com.fenterex.events.Promise;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import lynx.stock.chat.CoreComponentProvider;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 34: in a chat, a video chat is joined and left on the stand-in SDK, and a long call asks for a rating. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatManagerTest {

    /** What this test takes from the app's graph. */
    public interface Graph {
        VideoChatSession videoChat();

        LocalStorage storage();

        RosterStore roster();
    }

    @Test
    public void joinLeaveAndRateACall() {
        ChatScreen chatScreen = ChatScreen.open("alice@talk.example");
        Graph graph = CoreGraph.over(((CoreComponentProvider) RuntimeEnvironment.getApplication()).getCoreComponent(), Graph.class);
        List<String> events = new ArrayList<>();
        EventReportService.setCollector((context, name, json) -> events.add(name));

        VideoChatManager manager = (VideoChatManager) graph.videoChat();
        manager.addStateListener(null);
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivity chat = chatScreen.activity;
        Contact alice = graph.roster().getContactOrNull("alice@talk.example", false);

        Promise<Object> started = manager.startVideoChatWith(chat, alice);
        assertTrue(started.isSucceeded());
        VideoController video = (VideoController) started.getResult();
        List<EndOfCallStatus> ended = new ArrayList<>();
        video.setListener(new VideoController.Listener() {
            @Override public void onProfileImageTap() { }
            @Override public void onVideoScroll() { }
            @Override public void onConnected() { }
            @Override public void onDisconnected(DisconnectReason reason, EndOfCallStatus status) { ended.add(status); }
            @Override public void onReadyToReconnect() { }
        });
        video.joinConference("localhost", 0, "alice:bob", "token");
        manager.setUserVideoEnabled(alice, true);
        assertTrue(video.isConnected());
        assertTrue(manager.isInCall(alice));

        video.leaveConference(LeaveReason.SWITCH_LIVE_OFF);
        manager.setUserVideoEnabled(alice, false);
        assertEquals(1, ended.size());
        assertFalse(manager.isInCall(alice));

        List<VideoViewActions> prompts = new ArrayList<>();
        manager.inviteUser(alice, 61000L, 1, prompts::add);
        assertEquals("the first long call asks for a rating", 1, prompts.size());
        prompts.get(0).onRatingSubmitted(4);
        manager.inviteUser(alice, 30000L, 1, prompts::add);
        manager.inviteUser(alice, 61000L, 1, prompts::add);
        assertEquals("a short call is not counted, the second long one asks nothing", 1, prompts.size());
        EventReportService.sendPendingEventsNow(RuntimeEnvironment.getApplication());
        assertTrue(events.contains("callended_ratecall_btnrate_tap"));
    }
}
