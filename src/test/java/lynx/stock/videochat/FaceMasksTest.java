/*
 * Checks that two face masks registered on the server reach the video SDK's controller in the
 * order they were added, with indexes 0 and 1, once the chat's video switch is tapped. The masks
 * are added before the chat opens.
 */
package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrorel.kik.masks.IMaskModel;

import java.util.List;

import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.video.ChatScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a chat, a tap on the video switch hands the video SDK the server's face masks, in order. */
@RunWith(RobolectricTestRunner.class)
public class FaceMasksTest extends ServerTest {
    @Test
    public void switchingTheVideoOnGivesTheSdkTheServersMasksInOrder() throws Exception {
        server.addMask("bunny", "http://localhost/bunny.png", "http://localhost/bunny.zip");
        server.addMask("pirate", "http://localhost/pirate.png", "http://localhost/pirate.zip");
        ChatScreen chat = ChatScreen.open(server, "alice");
        View screen = chat.fragment().getView();
        // The switch is tapped only after it shows.
        assertTrue("the switch shows once the session is set up",
                Screens.waitFor(() -> screen.findViewById(R.id.video_switch).isShown()));

        Screens.tap(screen, R.id.video_switch);
        VideoChatViewController video = chat.fragment().videoChat;
        // The test waits for both masks, since they may arrive after the tap returns.
        assertTrue(Screens.waitFor(() -> video.videoController.getMasks().size() == 2));
        List<IMaskModel> masks = video.videoController.getMasks();
        assertEquals("bunny", masks.get(0).getId());
        assertEquals(0, masks.get(0).getIndex());
        // The sequence zip URL is the third argument given to addMask.
        assertEquals("http://localhost/bunny.zip", masks.get(0).getSequenceZipUrl().toString());
        assertEquals("pirate", masks.get(1).getId());
        assertEquals(1, masks.get(1).getIndex());
    }
}
