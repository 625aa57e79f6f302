package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.Contact;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import org.junit.BeforeClass;
import org.junit.AfterClass;

/**
 * Job 34's rating prompt: only calls of over a minute with someone else count; the 1st, 6th, 11th...
 * counted call asks for a rating, and a skipped prompt is asked again on the next counted call.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatManagerTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }


    @Test
    public void onlyLongCallsWithSomeoneCountAndEveryFifthAsksForARating() throws Exception {
        ChatScreen chat = ChatScreen.open(server, "alice");
        VideoChatManager manager = (VideoChatManager) chat.graph.videoChat();
        Contact alice = chat.contact();
        List<VideoViewActions> prompts = new ArrayList<>();

        manager.inviteUser(alice, 30000L, 1, prompts::add);
        manager.inviteUser(alice, 61000L, 0, prompts::add);
        assertEquals("a short call and a call alone are not counted", 0, prompts.size());
        manager.inviteUser(alice, 61000L, 1, prompts::add);
        assertEquals(1, prompts.size());

        prompts.get(0).onRatingSkipped();
        manager.inviteUser(alice, 61000L, 1, prompts::add);
        assertEquals("a skipped prompt comes again", 2, prompts.size());
        for (int i = 0; i < 4; i++) {
            manager.inviteUser(alice, 61000L, 1, prompts::add);
        }
        assertEquals(2, prompts.size());
        manager.inviteUser(alice, 61000L, 1, prompts::add);
        assertEquals("the sixth counted call asks again", 3, prompts.size());
    }
}
