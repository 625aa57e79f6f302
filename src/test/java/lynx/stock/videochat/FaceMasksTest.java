package lynx.stock.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.elrorel.kik.masks.IMaskModel;

import java.util.List;

import lynx.stock.R;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.video.ChatScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.Launcher;

/** Job 35: in a chat, switching the video on hands the video SDK the server's face masks, in order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FaceMasksTest {
    private ProfileJobs app;

    @Before
    public void signIn() throws Throwable {
        app = new ProfileJobs("dora");
        app.account("alice");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void switchingTheVideoOnGivesTheSdkTheServersMasksInOrder() throws Exception {
        app.server.addMask("bunny", "http://localhost/bunny.png", "http://localhost/bunny.zip");
        app.server.addMask("pirate", "http://localhost/pirate.png", "http://localhost/pirate.zip");
        ChatScreen chat = ChatScreen.of(Screens.openChat(Launcher.launch(), "alice"));
        View screen = chat.fragment().getView();
        assertTrue("the bar shows once the session is set up",
                ProfileJobs.waitFor(() -> screen.findViewById(R.id.video_chat_bar).getVisibility() == View.VISIBLE));

        ((SwitchCompat) screen.findViewById(R.id.video_switch)).setChecked(true);
        VideoChatViewController video = chat.fragment().videoChat;
        assertTrue(ProfileJobs.waitFor(() -> video.videoController.getMasks().size() == 2));
        List<IMaskModel> masks = video.videoController.getMasks();
        assertEquals("bunny", masks.get(0).getId());
        assertEquals(0, masks.get(0).getIndex());
        assertEquals("http://localhost/bunny.zip", masks.get(0).getSequenceZipUrl().toString());
        assertEquals("pirate", masks.get(1).getId());
        assertEquals(1, masks.get(1).getIndex());
    }
}
