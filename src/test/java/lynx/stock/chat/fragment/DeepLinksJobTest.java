package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import kik.core.manager.DeepLinkManager;

import lynx.stock.chat.activity.IntroActivity;
import lynx.stock.databinding.ChatProfileViewBinding;
import lynx.stock.deeplinks.InternalDeeplinkActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Links open their screens over the chat list: u/<username> that user's profile,
 * settings the own profile, settings/emojistatus the own profile and its emoji status picker, gs/<hashtag> the public group
 * search for the hashtag (under the rules intro the first time). A link opened signed out leads to
 * the intro and is opened again inside the app once signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinksJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "dee", "secret1");
        Screens.account(server, "bob", "secret2");
    }

    /** The link session outlives the app's graph: later tests start without one. */
    @After
    public void forgetLinks() {
        DeepLinkManager.clearSession(() -> { });
        ShadowLooper.idleMainLooper();
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** The activity the app asked for last (the newest first). */
    private static Intent nextStarted() throws Exception {
        assertTrue("a screen opened", Screens.waitFor(() -> app().peekNextStartedActivity() != null));
        return app().getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirScreensOnceSignedIn() throws Exception {
        Screens.open("lynx://u/bob");
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());

        Activity relaunch = Screens.logIn("dee", "secret1");
        assertTrue("once signed in, the waiting link opens again", relaunch instanceof InternalDeeplinkActivity);
        Screens.awaitNext();
        assertTrue(Screens.waitFor(() -> MvvmFragment.class.getName().equals(Screens.fragmentOf(app().peekNextStartedActivity()))));
        Activity profile = Screens.next();
        ChatProfileViewBinding shown = DataBindingUtil.getBinding(((MvvmFragment) Screens.shown(profile)).getView());
        assertTrue("bob's profile", Screens.waitFor(() -> String.valueOf(shown.username.getText()).startsWith("bob")));
        assertEquals("the chat list is under it", KikConversationsFragment.class.getName(), Screens.fragmentOf(nextStarted()));
        app().clearNextStartedActivities();

        Screens.open("lynx://u/bob");
        assertTrue("bob, known now, opens over the chat list", Screens.waitFor(() -> MvvmFragment.class.getName().equals(Screens.fragmentOf(app().peekNextStartedActivity()))));
        app().getNextStartedActivity();
        assertEquals(KikConversationsFragment.class.getName(), Screens.fragmentOf(nextStarted()));

        Screens.open("lynx://settings");
        assertTrue(Screens.shown(Screens.awaitNext()) instanceof UserProfileFragment);
        assertEquals("the chat list is under it", KikConversationsFragment.class.getName(), Screens.fragmentOf(nextStarted()));

        Screens.open("lynx://settings/emojistatus");
        Activity own = Screens.awaitNext();
        assertTrue(Screens.shown(own) instanceof UserProfileFragment);
        assertEquals(EmojiStatusPickerFragment.class.getName(), Screens.fragmentOf(nextStarted()));
        assertEquals("the chat list is under it", KikConversationsFragment.class.getName(), Screens.fragmentOf(nextStarted()));

        Screens.open("lynx://gs/hikers");
        assertEquals(PublicGroupIntroFragment.class.getName(), Screens.fragmentOf(nextStarted()));
        Intent search = nextStarted();
        assertEquals(PublicGroupSearchFragment.class.getName(), Screens.fragmentOf(search));
        assertEquals("hikers", search.getStringExtra("hashtagSearch"));
    }
}
