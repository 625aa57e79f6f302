/*
 * Logs a seeded account in through the app's screens, opens settings and then its "Your Code"
 * item, and waits for a dialog holding a code view with a laid-out size. It then checks that the
 * code that view draws names the logged-in user. Each test gets its own server and account from
 * start, and stop tears both down.
 */
package lynx.stock.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenterex.scan.UsernameKikCode;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.video.ChatScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** One's own code, from settings' Your Code, is drawn with one's username in it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KikCodeImageViewTest {
    /**
     * Made new in start for each test and stopped in stop.
     */
    private MessagingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        Screens.account(server, "alice", "pw");
    }

    @After
    public void stop() {
        Screens.end();
        server.stop();
    }

    @Test
    public void yourCodeIsDrawnWithTheUsername() throws Exception {
        Activity chats = Screens.logIn("alice", "pw");
        Screens.tap(chats.getWindow().getDecorView(), R.id.settings_button);
        ProfileJobs.tapText(Screens.next().getWindow().getDecorView(), "Your Code");
        // A one-element array, so the polling lambda can store the view it finds while capturing
        // only an effectively final local.
        KikCodeImageView[] code = {null};
        // The && chain stops at the first false part, so code[0] is only sized once a dialog
        // exists and the view was found in it.
        assertTrue("the code is drawn", ProfileJobs.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (code[0] = ChatScreen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), KikCodeImageView.class)) != null
                && code[0].getWidth() > 0 && code[0].getHeight() > 0));
        // The cast holds only when the drawn code is a username code.
        assertEquals("alice", ((UsernameKikCode) code[0].getCode()).getUsername());
    }
}
