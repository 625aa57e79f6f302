package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import lynx.server.MessagingServer;
import lynx.stock.chat.activity.IntroActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36: links open their screens over the chat list: settings/emojistatus the own profile and
 * its emoji status picker, gs/<hashtag> the public group search for the hashtag (under the rules
 * intro the first time); signed out, a link leads to the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "dee", "secret1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Intent nextStarted() throws Exception {
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirScreensOnceSignedIn() throws Exception {
        Screens.open("lynx://settings");
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());

        Screens.logIn("dee", "secret1");
        Screens.open("lynx://settings/emojistatus");
        Activity profile = Screens.awaitNext();
        assertTrue(Screens.shown(profile) instanceof UserProfileFragment);
        assertEquals(EmojiStatusPickerFragment.class.getName(), Screens.fragmentOf(nextStarted()));
        assertEquals("the chat list is under it", KikConversationsFragment.class.getName(), Screens.fragmentOf(nextStarted()));

        Screens.open("lynx://gs/hikers");
        assertEquals(PublicGroupIntroFragment.class.getName(), Screens.fragmentOf(nextStarted()));
        Intent search = nextStarted();
        assertEquals(PublicGroupSearchFragment.class.getName(), Screens.fragmentOf(search));
        assertEquals("hikers", search.getStringExtra("hashtagSearch"));
    }
}
